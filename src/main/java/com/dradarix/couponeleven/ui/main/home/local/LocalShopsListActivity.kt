/*
 * Shows a paged list of nearby shops, optionally filtered by a keyword or class id from the
 * launching Intent, with pull-to-refresh and automatic load-more. Every request goes through
 * loadData, which sends the current page and filters to LocalViewModel. The observer registered in
 * initViewModel passes each result to handleContent or handleError. The page and isRefresh fields
 * are shared by the refresh listener and these handlers: page advances only after a non-empty
 * result, and together they decide which refresh indicator to close and whether a failure rewrites
 * the placeholder row or shows a toast.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.LocalShopsListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.viewmodel.LocalViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.activity_local_shops_list.*

class LocalShopsListActivity : BaseActivity() {

    private var mViewModel: LocalViewModel? = null
    // Next page number to request. It starts at 1, is reset to 1 on pull-to-refresh and grows only
    // in handleContent, so a failed load-more retries the same page.
    private var page = 1
    // True for the first load and for pull-to-refresh, false for load-more. The handlers use it to
    // choose between finishRefreshing and finishLoadmore.
    private var isRefresh = true
    private var keyword = ""
    private var classId = ""

    override fun getViewLayoutId() = R.layout.activity_local_shops_list
    override fun initViews() {
        // A missing extra leaves its filter empty, and loadData then leaves that key out of the
        // request.
        if (intent.getStringExtra("keyword") != null) {
            keyword = intent.getStringExtra("keyword")!!
        }
        if (intent.getStringExtra("classId") != null) {
            classId = intent.getStringExtra("classId")!!
        }
        ivBack.setOnClickListener {
            finish()
        }
        clSearchBar.setOnClickListener {
            startActivity(Intent(this, LocalShopsSearchActivity::class.java))
        }
        initRefreshLayout()
        initRecyclerView()
    }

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
                isRefresh = true
                page = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // The page is not changed here because handleContent already advanced it after the
                // previous successful page.
                isRefresh = false
                loadData()
            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The list starts with one PageTipBean placeholder row. While page is still 1, handleError
        // rewrites that row in place to show an empty or error tip.
        mRecyclerView.adapter = LocalShopsListAdapter(arrayListOf(PageTipBean("", 0, 0)), object : OnClickListener {
            override fun click(arg1: Int, arg2: Any) {
                // Opening a shop needs a logged-in user; otherwise the login screen opens instead.
                // The clicked item is cast to a shop record to read its id.
                if (AppUtils.checkUserLogin()) {
                    //跳转到商家详情
                    val intent = Intent(this@LocalShopsListActivity, LocalShopDetailActivity::class.java)
                    intent.putExtra("shopId", (arg2 as LifeShopPageBean.RecordsBean).id)
                    startActivity(intent)
                } else {
                    startActivity(Intent(this@LocalShopsListActivity, NewLoginActivity::class.java))
                }
            }

        })
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(LocalViewModel::class.java)
        }
        // The hasObservers check stops a repeated initViewModel call from attaching a second
        // observer, which would handle each result twice.
        if (!mViewModel!!.getLifeShopPage().hasObservers()) {
            mViewModel!!.getLifeShopPage().observe(this, Observer<ViewDataBean<RemoteResultBean<LifeShopPageBean>>> {
                if (it != null) {
                    when (it.status) {
                        PageStatus.Empty -> {
                            mViewModel!!.freshGetLifeShopPage(HashMap(), false)
                            handleError(parseErrorDate("暂无数据"))
                        }
                        PageStatus.Error -> {
                            mViewModel!!.freshGetLifeShopPage(HashMap(), false)
                            handleError(parseErrorDate(it.error!!.message))
                        }
                        PageStatus.Content -> {
                            mViewModel!!.freshGetLifeShopPage(HashMap(), false)
                            if (it.data!!.code == 200 && it.data!!.data != null) {
                                handleContent(it.data!!.data!!)
                            } else {
                                handleError(parseErrorDate("请求失败"))
                            }
                        }
                        else -> {}
                    }
                } else {
                    handleError(parseErrorDate("数据出错啦"))
                }
            })
        }
        // The first load runs with page 1 and isRefresh true, so its result closes the refresh
        // header.
        loadData()
    }

    private fun handleContent(data: LifeShopPageBean) {
        // For example, the first page arrives with page 1 and isRefresh true, so the refresh
        // header closes. Any later page closes the load-more footer.
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }
        if (data.records.isNotEmpty()) {
            // page is incremented before setData, so after page 1 loads the adapter receives 2.
            // That is also the pageNo the next load-more sends.
            page++
            (mRecyclerView.adapter as LocalShopsListAdapter).setData(data.records, page)
        } else {
            // An empty result on page 1 means there are no shops at all, shown in the placeholder
            // row. On a later page it means the list has run out, and handleError reports that as
            // a toast.
            handleError(PageTipBean(if (page == 1) "暂无相关商家～" else "暂无更多商家", R.drawable.ic_no_shop, 1))
        }
    }

    private fun handleError(pageTipBean: PageTipBean) {
        // While page is 1 nothing has loaded yet, so the tip goes into the placeholder row. After
        // that, the loaded rows stay and only a toast appears.
        if (page == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing()
            } else {
                mRefreshLayout.finishLoadmore()
            }
            // The tip is copied field by field into the existing first row, and only that row is
            // redrawn.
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

    private fun loadData() {
        val map = HashMap<String, String>()
        if (keyword!="") {
            map["keyword"] = keyword
        }
        if (classId!="") {
            map["classId"] = classId
        }
        // Stored coordinates are sent when present; otherwise fixed default values are used.
        map["Longitude"] = AppUtils.getString("Longitude", "120.241910")
        map["Latitude"] = AppUtils.getString("Latitude", "30.243370")
        map["distance"] = "10000"
        map["pageNo"] = page.toString()
        mViewModel?.freshGetLifeShopPage(map, true)
    }
}
