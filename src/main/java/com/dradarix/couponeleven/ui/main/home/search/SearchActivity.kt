/*
 * Implements a goods search screen that shows two views in one activity: a search page with saved
 * history and hot keywords, and a results page with sort tabs, switched by isSearchPage. A keyword
 * from the edit box, a hot keyword chip or a history entry goes through goSearchDetailPage, which
 * updates the history and starts a page-1 request. loadData builds a signed parameter map and
 * hands it to HomeViewModel. Results come back through the LiveData observers registered in
 * initViewModel and are passed to handleGoodsContent or handleError, which share the page counter
 * with loadData. History is saved as JSON in onStop and read back in initRecyclerView.
 * initViewModel relies on the views and adapters that initViews sets up.
 */
package com.dradarix.couponeleven.ui.main.home.search

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.dradarix.couponeleven.data.bean.OptionalGoodBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.SearchHistoryBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.ActivitySearchBinding
import com.dradarix.couponeleven.ui.adapter.HistoryRecordListAdapter
import com.dradarix.couponeleven.ui.adapter.HomeTypeGoodAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.viewmodel.HomeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.activity_search.*
import java.util.TreeMap

class SearchActivity : BaseActivity() {

    /**
     * Created in initViewModel; loadData and getHotKeyword use safe calls, so before that they
     * send nothing.
     */
    private var mViewModel: HomeViewModel? = null
    /**
     * Next page to request. It is reset to 1 for a new keyword, a sort change or a pull refresh,
     * and raised only after a non-empty result, so load-more asks for the page after the last one
     * received: after page 1 arrives it becomes 2, and onLoadMore requests 2.
     */
    private var page = 1
    //历史记录
    private var historyList: MutableList<String> = ArrayList()
    //热词
    private var hotList: MutableList<String> = ArrayList()
    /**
     * Sent as "words"; set from the edit box, a hot keyword or a history entry.
     */
    private var keyWord: String = ""
    /**
     * sort and rank are sent only when both are non-empty; the order tabs set them and
     * clOrderTotal clears them.
     */
    private var sort: String = ""
    private var rank: String = ""
    //true表示搜索页，false表示结果页
    private var isSearchPage = true
    //是否是重新刷新数据，true刷新，false加载
    private var isRefresh = true

    /**
     * Text passed in the "SearchContent" extra; when non-empty, initViewModel starts a search with
     * it at once.
     */
    private var content: String = ""

    override fun getViewLayoutId(): Int = R.layout.activity_search

    override fun initViews() {
        //获取传递过来的数据
        content = intent.getStringExtra("SearchContent")
        // Prefills the box and puts the cursor after the last character.
        if (content.isNotEmpty()) {
            etSearchWord.setText(content)
            etSearchWord.setSelection(content.length)
        }
        ivBack.setOnClickListener {
            onBackPressed()
        }
        tvRightBtn.setOnClickListener {
            searchEditTextContent()
        }
        etSearchWord.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEditTextContent()
            }
            // Returning false leaves the editor's own handling of the action in place.
            false
        }
        initRecyclerView()
        initRefreshLayout()
        initClickEvent()
    }

    /**
     * 搜索框中的内容查询
     */
    private fun searchEditTextContent() {
        // Whitespace-only input counts as empty: a toast is shown and no request is made.
        if (TextUtils.isEmpty(etSearchWord.text.toString().trim())) {
            showToastMsg("搜索内容不能为空")
        } else {
            AppUtils.hideInputBoard(this, etSearchWord)
            // The text is trimmed both for the emptiness check and for the keyword.
            keyWord = etSearchWord.text.toString().trim()
            goSearchDetailPage()
        }
    }

    /**
     * Rebuilds the hot keyword chips from hotList; removeAllViews first keeps repeated calls from
     * stacking duplicates, and chips are added in list order, so a click position indexes hotList
     * directly.
     */
    private fun initFlowLayout() {
        mSearchHistory.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (key in hotList) {
            val tv =
                inflater.inflate(R.layout.hot_search_item, mSearchHistory, false) as TextView
            tv.text = key
            mSearchHistory.addView(tv)
        }
        mSearchHistory.setListener(object : OnItemClickListener {
            override fun onClick(position: Int, view: View?) {
                keyWord = hotList[position]
                goSearchDetailPage()
            }
        })
        // The hot section becomes visible only once keywords have arrived.
        clHotSearch.visibility = View.VISIBLE
    }

    private fun initRecyclerView() {
        //初始化历史搜索记录数据
        val list = AppUtils.getString("searchHistory", "")
        // An empty stored string means nothing was saved yet, so parsing is skipped.
        if (list == "") {
            clSearchHistory.visibility = View.GONE
        } else {
            historyList.clear()
            historyList.addAll(Gson().fromJson(list, SearchHistoryBean::class.java).list)
        }
        // Checked after parsing too, because the saved list can be empty, as after clearing the
        // history.
        if (historyList.isEmpty()) {
            clSearchHistory.visibility = View.GONE
        } else {
            clSearchHistory.visibility = View.VISIBLE
        }

        // The history list never scrolls by itself, since canScrollVertically returns false.
        var manager1: LinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mRecyclerViewHistorySearch.layoutManager  = manager1
        mRecyclerViewHistorySearch.adapter =
            HistoryRecordListAdapter(historyList, object : OnClickListener {
                override fun click(position: Int, obj: Any) {
                    keyWord = obj as String
                    goSearchDetailPage()
                }
            })
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter =
            HomeTypeGoodAdapter(ArrayList(), object : OnClickListener {
                override fun click(position: Int, obj: Any) {
                    val intent = Intent(this@SearchActivity, GoodDetailActivity::class.java)
                    intent.putExtra("good", obj as TaobaoGoodBean)
                    startActivity(intent)
                }
            })
    }

    /**
     * 跳转搜索结果页
     */
    private fun goSearchDetailPage() {
        // onBackPressed reads this flag to go back to the search page instead of closing.
        isSearchPage = false
        mScrollView.visibility = View.GONE
        clSearchResultContainer.visibility = View.VISIBLE
        etSearchWord.setText(keyWord)
        etSearchWord.setSelection(keyWord.length)
        // Moves the keyword to the front without duplicates: with history ["a", "b"], searching
        // "b" removes it and reinserts it, giving ["b", "a"].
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
        (mRecyclerView.adapter as HomeTypeGoodAdapter).addData(arrayListOf(PageTipBean("", 0, 0)), 2)
        // The PageTipBean added above is what handleError looks for at index 0 to show a tip in
        // place. page is reset so the new keyword starts at the first page.
        page = 1
        loadData()
    }

    /**
     * Pull-to-refresh restarts at page 1; auto load-more requests whatever page currently holds.
     */
    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(this)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(this))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                page = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // No reset here: page already points to the page after the last one received.
                loadData()
            }
        })
    }

    /**
     * The signature is computed by AppUtils.getMapString before "sign" and "param" are added. It
     * therefore covers pageNo, adzoneid, words, the optional sort and rank, iscoupon and
     * timestamp.
     */
    private fun loadData() {
        val map = HashMap<String, String>()
        map["pageNo"] = page.toString()
        // Uses the value stored under "adzond_id", falling back to a fixed literal when that is
        // empty.
        map["adzoneid"] = if (AppUtils.getString("adzond_id", "") == "") {
            "YOUR_ADZONE_ID"
        } else {
            AppUtils.getString("adzond_id", "")
        }
        //关键字
        map["words"] = keyWord
        if (sort != "" && rank != "") {
            map["sort"] = sort
            map["rank"] = rank
        }
        map["iscoupon"] = "1"
        // Seconds, not milliseconds: 12345678 ms becomes "12345".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        val signaturePwd = AppUtils.getMapString(map)
        map["sign"] = signaturePwd
        // The map, now including sign, is serialized with keys in descending order. With every key
        // present the order is words, timestamp, sort, sign, rank, pageNo, iscoupon, adzoneid. The
        // result is stored under "param" next to the individual entries.
        val str = Gson().toJson(TreeMap<String, String>(map).descendingMap())
        map["param"] = str
        // The true flag pairs with the empty-map, false calls the search observer makes after each
        // non-loading result.
        mViewModel?.refreshOptionalSearch(map, true)
    }

    /**
     * Observers are registered only while optionalSearch has none, so a second call adds no
     * duplicates. The hot keyword observer sits in the same block and is guarded by the search
     * LiveData's check. The hot keyword request and the optional auto-search run on every call.
     */
    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        }
        if (!mViewModel!!.optionalSearch()!!.hasObservers()) {
            //获取热搜词
            mViewModel!!.getHotKeyword()!!
                .observe(this@SearchActivity, Observer<ViewDataBean<RemoteResultBean<List<String>>>?> {
                    // A null value is treated as an error: the dialog is closed and a toast is
                    // shown.
                    if (it == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return@Observer
                    }
                    when (it.status) {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            // After each Content, Empty or Error result, this observer calls
                            // freshGetHotKeyword with an empty map and false.
                            mViewModel!!.freshGetHotKeyword(HashMap<String, String>(), false)
                            val result = it.data!!
                            val data = result.data
                            // hotList and the chips are replaced only for code 200 with non-empty
                            // data; otherwise a line is printed and the old keywords stay.
                            if (result.code == 200 && data != null && data.isNotEmpty()) {
                                hotList.clear()
                                hotList.addAll(data)
                                initFlowLayout()
                            } else {
                                println("暂无热搜关键字")
                            }
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetHotKeyword(HashMap<String, String>(), false)
                            showToastMsg("暂无数据")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetHotKeyword(HashMap<String, String>(), false)
                            // The error message goes through parseErrorDate, and only its tip is
                            // shown.
                            showToastMsg(parseErrorDate(it.error!!.message).tip)
                        }
                    }
                })
            //搜索结果内容
            mViewModel!!.optionalSearch()!!
                .observe(this@SearchActivity, Observer<ViewDataBean<ResultBean<OptionalGoodBean>>?> {
                    if (it == null) {
                        handleError("数据出错啦")
                        return@Observer
                    }
                    when (it.status) {
                        // Loading needs no action for the search results.
                        PageStatus.Loading -> {
                        }
                        PageStatus.Content -> {
                            mViewModel!!.refreshOptionalSearch(HashMap<String, String>(), false)
                            // The goods list is read from the nested path
                            // data.list.result_list.map_data of the result body.
                            val result = it.data!!.data!!
                            handleGoodsContent(result.list.result_list.map_data)
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.refreshOptionalSearch(HashMap<String, String>(), false)
                            handleError(if (page == 1) "暂无相关商品" else "暂无更多商品")
                        }
                        PageStatus.Error -> {
                            mViewModel!!.refreshOptionalSearch(HashMap<String, String>(), false)
                            // This exact message ("call failed, please retry") is shown as no
                            // results, page-dependent like Empty, instead of being parsed.
                            if (it.error!!.message == "调用出错，请重新尝试") {
                                handleError(if (page == 1) "暂无相关商品" else "暂无更多商品")
                            } else {
                                handleError(parseErrorDate(it.error!!.message).tip)
                            }
                        }
                    }
                })
        }
        //热搜列表
        getHotKeyword()
        // Runs after the observers are registered, so the request it makes has listeners.
        if (content.isNotEmpty()) {
            searchEditTextContent()
        }
    }

    /**
     * Asks for 10 hot keywords through the "num" entry.
     */
    private fun getHotKeyword() {
        val map = HashMap<String, String>()
        map["num"] = "10"
        mViewModel?.freshGetHotKeyword(map, true)
    }

    /**
     * 处理搜索商品内容
     */
    private fun handleGoodsContent(list: List<TaobaoGoodBean>) {
        // Stops the indicator that matches the request: page 1 ends a refresh, while for example
        // page 3 ends a load-more.
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }
        if (list.isNotEmpty()) {
            // page is raised before addData, so addData receives the next page number. page == 2
            // means the first page just arrived, so the list scrolls to the top.
            page++
            (mRecyclerView.adapter as HomeTypeGoodAdapter).addData(list, page)
            if (page == 2) {
                mRecyclerView.scrollToPosition(0)
            }
        } else {
            // An empty list gets the same page-dependent message as the Empty status.
            handleError(if (page == 1) "暂无相关商品" else "暂无更多商品")
        }
    }

    /**
     * 处理错误信息
     */
    private fun handleError(msg: String) {
        // Stops the matching indicator by the same page rule as handleGoodsContent.
        if (page == 1) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }
        // When the first result item is the tip placeholder, it is updated in place with status 1,
        // the message and the empty-data image, and only item 0 is redrawn. Otherwise the message
        // is shown as a toast.
        if ((mRecyclerView.adapter as HomeTypeGoodAdapter).list[0] is PageTipBean) {
            ((mRecyclerView.adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).status = 1
            ((mRecyclerView.adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).tip = msg
            ((mRecyclerView.adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).src =
                R.drawable.ic_data_empty
            (mRecyclerView.adapter as HomeTypeGoodAdapter).notifyItemChanged(0)
        } else {
            showToastMsg(msg)
        }
    }

    /**
     * A single data-binding listener serves every clickable view and branches on the view id.
     */
    private fun initClickEvent() {
        (getMViewDataBinding() as ActivitySearchBinding).listener =
            View.OnClickListener { view ->
                when (view.id) {
                    R.id.ivDeleteSearchRecord -> {
                        showDeleteDialog()
                    }
                    // Clearing sort and rank drops both parameters from the next request; both
                    // arrows go back to the down image.
                    R.id.clOrderTotal -> {
                        sort = ""
                        rank = ""
                        tvOrderTotal.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_main_bot_nav_select_text_color
                            )
                        )
                        tvOrderVolume.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_login_edit_text_text_color
                            )
                        )
                        tvOrderProfitRatio.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_login_edit_text_text_color
                            )
                        )
                        ivOrderVolume.setImageResource(R.drawable.ic_order_down)
                        ivOrderProfitRatio.setImageResource(R.drawable.ic_order_down)
                        page = 1
                        loadData()
                    }
                    R.id.clOrderVolume -> {
                        // 再次点击同一排序项时切换方向
                        if (rank == "1" && sort == "1") {
                            sort = "2"
                        } else {
                            sort = "1"
                        }
                        rank = "1"
                        tvOrderTotal.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_login_edit_text_text_color
                            )
                        )
                        tvOrderVolume.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_main_bot_nav_select_text_color
                            )
                        )
                        tvOrderProfitRatio.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_login_edit_text_text_color
                            )
                        )
                        if (sort == "1") {
                            ivOrderVolume.setImageResource(R.drawable.ic_order_down)
                        } else {
                            ivOrderVolume.setImageResource(R.drawable.ic_order_up)
                        }
                        ivOrderProfitRatio.setImageResource(R.drawable.ic_order_down)
                        // Each sort change reloads from page 1.
                        page = 1
                        loadData()
                    }
                    R.id.clOrderProfitRatio -> {
                        // 再次点击同一排序项时切换方向
                        if (rank == "2" && sort == "1") {
                            sort = "2"
                        } else {
                            sort = "1"
                        }
                        rank = "2"
                        tvOrderTotal.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_login_edit_text_text_color
                            )
                        )
                        tvOrderVolume.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_login_edit_text_text_color
                            )
                        )
                        tvOrderProfitRatio.setTextColor(
                            ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.act_main_bot_nav_select_text_color
                            )
                        )
                        ivOrderVolume.setImageResource(R.drawable.ic_order_down)
                        if (sort == "1") {
                            ivOrderProfitRatio.setImageResource(R.drawable.ic_order_down)
                        } else {
                            ivOrderProfitRatio.setImageResource(R.drawable.ic_order_up)
                        }
                        page = 1
                        loadData()
                    }
                }
            }
    }

    /**
     * 删除提示框，提示是否清空历史记录
     */
    private fun showDeleteDialog() {
        // Clearing only empties the in-memory list; the empty list reaches storage when onStop
        // saves it. The dialog is not cancelable, so one of the two buttons must be chosen.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("是否清空搜索记录？")
        builder.setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton("删除") { dialog, _ ->
            historyList.clear()
            clSearchHistory.visibility = View.GONE
            (mRecyclerViewHistorySearch.adapter as HistoryRecordListAdapter).notifyDataSetChanged()
            dialog.dismiss()
        }
        builder.setCancelable(false)
        val dialog = builder.show()
        // Buttons are recolored after show(), because AlertDialog.getButton returns null before
        // the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    }

    override fun onStop() {
        // Saved on every stop as SearchHistoryBean JSON under the same "searchHistory" key that
        // initRecyclerView reads.
        AppUtils.setString("searchHistory", Gson().toJson(SearchHistoryBean(historyList)))
        super.onStop()
    }

    override fun onBackPressed() {
        // On the results page, back returns to the search page without finishing, and the result
        // list is left as it is.
        if (isSearchPage) {
            finish()
        } else {
            mScrollView.visibility = View.VISIBLE
            clSearchResultContainer.visibility = View.GONE
            isSearchPage = true
        }
    }

}
