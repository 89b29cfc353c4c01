/*
 * Runs the local shop search screen, which switches between a search view (saved history plus hot
 * keywords) and a paged results list inside a pull-to-refresh layout. Any search, whether typed, a
 * tapped history row or a tapped hot keyword, goes through goSearchDetailPage, which records the
 * keyword, resets the results to one placeholder item and asks LocalViewModel for page 1. Two
 * LiveData observers registered in initViewModel route results into handleContent and handleError,
 * which share the page and isRefresh fields with the refresh callbacks. The history list is loaded
 * from preferences as JSON when the views are built and written back in every onStop.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.guluwa.yflowlayout.OnItemClickListener
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchHistoryBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.HistoryRecordListAdapter
import com.dradarix.couponeleven.ui.adapter.LocalShopsListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.viewmodel.LocalViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import kotlinx.android.synthetic.main.activity_local_shops_search.*

import java.util.HashMap

/**
 * 同城好店 --- 二级搜索页面
 */
class LocalShopsSearchActivity : BaseActivity() {
    /**
     * Created once in initViewModel and reused; the observers and request helpers assume it is set
     * before any request is made.
     */
    private var mViewModel: LocalViewModel? = null

    /**
     * Next page number to request; handleContent increments it only after a non-empty page
     * arrives, and a new search or a pull-to-refresh sets it back to 1.
     */
    private var page = 1
    /**
     * Decides whether a first-page reply ends the refresh header or the load-more footer.
     */
    private var isRefresh = true
    /**
     * True while the search view is shown and false while results are shown; onBackPressed uses it
     * to choose between finishing and going back to the search view.
     */
    private var isSearchPage = true

    /**
     * Most recent first, with no duplicates; this is the same list the history adapter displays,
     * so changes only need a notify call.
     */
    private val historyList = mutableListOf<String>()
    private val hotList = mutableListOf<String>()
    /**
     * Sent as the keyword parameter by loadData and placed back into the search box by
     * goSearchDetailPage.
     */
    private var keyWord = ""

    override fun getViewLayoutId(): Int {
        return R.layout.activity_local_shops_search
    }

    override fun initViews() {
        initRefreshLayout()
        initRecyclerView()
        initClickEvent()
    }


    /**
     * 初始化点击事件
     */
    private fun initClickEvent() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        tvRightBtn.setOnClickListener {
            // 搜索
            searchEditTextContent()
        }
        // Returning false leaves the editor action unconsumed, so the IME can still run its
        // default handling after the search starts.
        etSearchWord.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEditTextContent()
            }
            false
        }

        ivDeleteSearchRecord.setOnClickListener {
            showDeleteDialog()
        }
    }

    /**
     * 搜索文字内容
     */
    private fun searchEditTextContent() {
        // A blank or whitespace-only entry shows a toast and starts no request.
        if (TextUtils.isEmpty(etSearchWord.text.toString().trim())) {
            showToastMsg("搜索内容不能为空")
            return
        }
        // The text is trimmed before the emptiness check.
        AppUtils.hideInputBoard(this@LocalShopsSearchActivity, etSearchWord)
        keyWord = etSearchWord.text.toString().trim()

        goSearchDetailPage()
    }

    /**
     * 初始化热搜FlowLayout
     */
    private fun initFlowLayout() {
        // 避免重复添加
        mSearchHistory.removeAllViews()

        // Each keyword becomes one inflated TextView, added in hotList order, so a view's position
        // in the flow layout matches its index in hotList.
        val inflater = LayoutInflater.from(this)
        hotList.forEach {
            val tvStatus = inflater.inflate(
                R.layout.hot_search_item,
                mSearchHistory,
                false
            ) as TextView

            tvStatus.text = it

            mSearchHistory.addView(tvStatus)
        }
        mSearchHistory.setListener(object : OnItemClickListener {
            override fun onClick(position: Int, v: View?) {
                // The click listener maps the tapped position straight back to hotList, which
                // relies on the order kept above.
                keyWord = hotList[position]
                goSearchDetailPage()
            }
        })

        // The hot section is only made visible here, which is reached only when a non-empty
        // keyword list has arrived.
        clHotSearch.visibility = View.VISIBLE
    }

    /**
     * 进入搜索结果页面
     */
    private fun goSearchDetailPage() {
        // Hides the search view and shows the results list; onBackPressed reverses this.
        isSearchPage = false
        mScrollView.visibility = View.GONE
        mRefreshLayout.visibility = View.VISIBLE

        // Keeps the search box in step with the keyword when it came from a history or hot tap,
        // and puts the cursor after the last character.
        etSearchWord.setText(keyWord)
        etSearchWord.setSelection(keyWord.length)

        // 加入历史记录
        if (historyList.contains(keyWord)) {
            historyList.remove(keyWord)
        }
        historyList.add(0, keyWord)

        if (historyList.isEmpty()) {
            clSearchHistory.visibility = View.GONE
        } else {
            clSearchHistory.visibility = View.VISIBLE
        }
        (mRecyclerViewHistorySearch.adapter as HistoryRecordListAdapter).notifyDataSetChanged()

        // 同城好店信息列表
        (mRecyclerView.adapter as LocalShopsListAdapter).setData(
            arrayListOf(
                PageTipBean("", 0, 0)
            )
            , 1
        )
        // The adapter was just reset to a single PageTipBean placeholder, which handleError later
        // fills with a tip if the first page fails or is empty.
        page = 1
        loadData()
    }

    /**
     * 初始化刷新相关的
     */
    private fun initRefreshLayout() {
        // Load-more runs automatically when the list reaches its end, and overscroll past the
        // edges is turned off.
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val progresslayout = ProgressLayout(this)
        progresslayout.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        val loadingView = LoadingView(this)
        mRefreshLayout.setHeaderView(progresslayout)
        mRefreshLayout.setBottomView(loadingView)
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            // Load-more keeps the current page, which handleContent already advanced past the last
            // page received.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = false

                loadData()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = true

                // Refresh restarts at page 1 without resetting the adapter, so new results go
                // through setData with the page number.
                page = 1
                loadData()
            }
        })
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // 初始化搜索记录
        val searchHistory = AppUtils.getString("searchHistoryLocalShop", "")
        // An empty stored string means no history was ever saved; a saved but empty list is caught
        // by the next check instead.
        if (searchHistory == "") {
            clSearchHistory.visibility = View.GONE
        } else {
            historyList.clear()
            historyList.addAll(
                Gson().fromJson(
                    searchHistory,
                    SearchHistoryBean::class.java
                ).list
            )
        }
        // Covers both an empty stored string and a stored JSON list with no entries, as saved
        // after the history was cleared.
        if (historyList.isEmpty()) {
            clSearchHistory.visibility = View.GONE
        } else {
            clSearchHistory.visibility = View.VISIBLE
        }
        mRecyclerViewHistorySearch.apply {
            // Vertical scrolling is disabled so the history list does not scroll on its own inside
            // the surrounding scroll view.
            layoutManager = object : LinearLayoutManager(this@LocalShopsSearchActivity) {
                override fun canScrollVertically() = false
            }

            adapter = HistoryRecordListAdapter(historyList, object : OnClickListener {
                override fun click(position: Int, item: Any) {
                    keyWord = item as String
                    goSearchDetailPage()
                }
            })
        }

        // 同城好店信息列表
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@LocalShopsSearchActivity)

            adapter = LocalShopsListAdapter(mutableListOf(), object : OnClickListener {
                override fun click(position: Int, item: Any) {
                    // 跳转到门店详情
                    if (AppUtils.checkUserLogin()) {
                        val intent = Intent(
                            this@LocalShopsSearchActivity,
                            LocalShopDetailActivity::class.java
                        )

                        intent.putExtra(
                            "shopId",
                            (item as LifeShopPageBean.RecordsBean).id
                        )

                        startActivity(intent)
                    } else { // 未登录进入登录页面
                        startActivity(
                            Intent(
                                this@LocalShopsSearchActivity,
                                NewLoginActivity::class.java
                            )
                        )
                    }
                }
            })
        }
    }


    /**
     * 再次确认清空浏览记录的dialog
     */
    private fun showDeleteDialog() {
        // Asks before clearing the history; only the positive button clears it.
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("是否清空搜索记录？")
        //为AlertDialog添加两个按钮
        builder.setNegativeButton("取消") { dialog, which ->
            // 当取消按钮被点击的时候，自动调用此方法
            dialog.dismiss()
        }
        builder.setPositiveButton("删除") { dialog, which ->
            // 当确定按钮被点击的时候，自动调用此方法

            historyList.clear()
            // Clearing changes only the in-memory list; the empty list reaches preferences in the
            // next onStop.
            clSearchHistory.visibility = View.GONE
            (mRecyclerViewHistorySearch.adapter as HistoryRecordListAdapter).notifyDataSetChanged()

            dialog.dismiss()

        }
        //设置是否可以通过点击Back键取消
        builder.setCancelable(false)
        // The buttons are fetched after show(), because AlertDialog creates them only when it is
        // shown; both are then set to black text.
        val alertDialog = builder.show()

        //更改按钮文字颜色
        val btnPositive =
            alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE) //负面按钮
        val btnNegative =
            alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE) //正面按钮
        btnPositive.setTextColor(Color.BLACK)
        btnNegative.setTextColor(Color.BLACK)
    }

    override fun onStop() {
        // Saved on every stop, so additions and clears made on this screen survive a restart of
        // the activity.
        val searchHistory = Gson().toJson(SearchHistoryBean(historyList))

        AppUtils.setString("searchHistoryLocalShop", searchHistory)
        super.onStop()
    }

    override fun onBackPressed() {
        // 搜索结果页面
        if (isSearchPage) {
            finish()
        } else {
            // Back from results returns to the search view without clearing the results, and a
            // second back finishes the activity.
            mScrollView.visibility = View.VISIBLE
            mRefreshLayout.visibility = View.GONE

            isSearchPage = true
        }

    }

    override fun initViewModel() {
        mViewModel =
            mViewModel ?: ViewModelProviders.of(this).get(LocalViewModel::class.java)

        // Both observers are registered together, so checking the shop-page LiveData keeps a
        // repeated call from adding them twice; the hot-keyword request below is sent on every
        // call.
        if (!mViewModel!!.getLifeShopPage().hasObservers()) {
            mViewModel!!.getLifeHotKeyword()
                .observe(this, Observer<ViewDataBean<RemoteResultBean<List<String>>>?> { it ->
                    if (it == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return@Observer
                    }

                    when (it.status) {
                        PageStatus.Loading -> {
                            // Only the hot-keyword request shows a blocking progress dialog; shop
                            // page requests rely on the refresh layout's own indicators.
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()

                            // Every final status of the hot-keyword request resets its own
                            // request with an empty map and false, so a search already under way
                            // keeps its reply. getLifeHotKeyword passes true instead.
                            mViewModel!!.freshGetLifeHotKeyword(hashMapOf(), false)

                            showToastMsg(parseErrorDate(it.error!!.message).tip)
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()

                            mViewModel!!.freshGetLifeHotKeyword(hashMapOf(), false)

                            // The flow layout is rebuilt only for code 200 with a non-empty list;
                            // any other reply just prints a line and leaves the hot section as it
                            // was.
                            if (it.data!!.code == 200 && it.data?.data != null && it.data?.data!!.isNotEmpty()) {
                                hotList.clear()
                                hotList.addAll(it.data!!.data!!)

                                initFlowLayout()
                            } else {
                                println("暂无热搜关键字")
                            }
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()

                            mViewModel!!.freshGetLifeHotKeyword(hashMapOf(), false)

                            showToastMsg("暂无数据")
                        }
                        else -> {

                        }
                    }
                })

            mViewModel!!.getLifeShopPage()
                .observe(this, Observer<ViewDataBean<RemoteResultBean<LifeShopPageBean>>?> { it ->
                    if (it == null) {
                        // A null value is treated like an error, so the refresh indicator still
                        // stops and the tip or toast appears.
                        handleError(parseErrorDate("数据出错啦"))
                        return@Observer
                    }

                    when (it.status) {
                        PageStatus.Error -> {
                            mViewModel!!.freshGetLifeShopPage(hashMapOf(), false)

                            handleError(parseErrorDate(it.error!!.message))
                        }
                        PageStatus.Content -> {
                            mViewModel!!.freshGetLifeShopPage(hashMapOf(), false)

                            // A reply with a code other than 200 or with no data is shown as a
                            // failure rather than as an empty result.
                            if (it.data!!.code == 200 && it.data?.data != null) {
                                handleContent(it.data?.data!!)
                            } else {
                                handleError(parseErrorDate("请求失败"))
                            }
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.freshGetLifeShopPage(hashMapOf(), false)

                            handleError(parseErrorDate("暂无数据"))
                        }
                        else -> {

                        }
                    }
                })
        }

        getLifeHotKeyword()
    }

    /**
     * 处理内容
     */
    private fun handleContent(data: LifeShopPageBean) {
        // Only a first-page request started as a refresh ends the refresh header; all other
        // replies end the load-more footer.
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }

        // 返回的数据不为空时
        if (data.records.isNotEmpty()) {
            // 页码加一
            page++

            (mRecyclerView.adapter as LocalShopsListAdapter).setData(
                data.records
                , page
            )
        } else { // 没有数据时,判断是首页还是分页查询无数据
            // The tip depends on whether any page has loaded yet: with page still 1 the
            // placeholder says there are no shops, while a later empty page ends load-more with a
            // toast.
            handleError(
                PageTipBean(
                    tip = if (page == 1) "暂无相关商家～" else "暂无更多商家"
                    , src = R.drawable.ic_no_shop
                    , status = 1
                )
            )
        }
    }

    /**
     * 错误或者空数据处理
     */
    private fun handleError(pageTipBean: PageTipBean) {
        // On page 1 the tip is written into the placeholder at index 0 and that row is redrawn; on
        // later pages the loaded results stay and only a toast is shown.
        if (page == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing()
            } else {
                mRefreshLayout.finishLoadmore()
            }
            // If the first item is a shop record rather than the placeholder, as after a
            // pull-to-refresh over loaded results, no tip is shown.
            if ((mRecyclerView.adapter as LocalShopsListAdapter).list[0] is PageTipBean) {
                ((mRecyclerView.adapter as LocalShopsListAdapter).list[0] as PageTipBean).tip = pageTipBean.tip
                ((mRecyclerView.adapter as LocalShopsListAdapter).list[0] as PageTipBean).status = pageTipBean.status
                ((mRecyclerView.adapter as LocalShopsListAdapter).list[0] as PageTipBean).src = pageTipBean.src

                (mRecyclerView.adapter as LocalShopsListAdapter).notifyItemChanged(0)
            }
        } else {
            mRefreshLayout.finishLoadmore()

            showToastMsg(pageTipBean.tip)
        }
    }

    /**
     * 获取热门关键词
     */
    private fun getLifeHotKeyword() {
        val params = HashMap<String, String>()
        // Sends num as 10 with the hot-keyword request.
        params["num"] = "10"

        mViewModel?.freshGetLifeHotKeyword(params, true)
    }
    /**
     * 请求数据
     */
    private fun loadData() {
        val params = HashMap<String, String>()
        params["keyword"] = keyWord
        // The stored coordinates are used when present, otherwise the fixed fallback strings.
        params["Longitude"] = AppUtils.getString("Longitude", "120.241910")
        params["Latitude"] = AppUtils.getString("Latitude", "30.243370")
        params["distance"] = "10000"
        // Sends the current page, which is 1 for a new search or refresh and the advanced value
        // for load-more.
        params["pageNo"] = page.toString()

        mViewModel?.freshGetLifeShopPage(params, true)
    }
}
