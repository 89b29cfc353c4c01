/*
 * Shows a paged list of withdrawal records with pull-to-refresh and automatic load-more.
 * initViewModel subscribes once to the view model's withdrawRecords stream and starts the first
 * load. loadData sends the current page and the stored user id to the view model, and the observer
 * passes each result to handleContent or handleError. The page and isRefresh fields are shared by
 * the refresh callbacks and these handlers: page is the next page to request, and isRefresh
 * decides which indicator gets closed.
 */
package com.dradarix.couponeleven.ui.main.me.profit.record

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.WithdrawRecordsBean
import com.dradarix.couponeleven.ui.adapter.WithdrawRecordListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.activity_withdraw_record.*

/**
 * Description: <提现记录页>
 */
class WithdrawRecordActivity : BaseActivity() {

    private var mViewModel: MeViewModel? = null

    // The next page number to request. It starts at 1, goes back to 1 on pull-to-refresh, and only
    // advances after a page with records arrives.
    private var page = 1
    // True when the pending request came from a refresh or the first load, so the handlers close
    // the header rather than the footer.
    private var isRefresh = true

    override fun initViews() {
        initToolBar()
        initRecyclerView()
        initRefreshLayout()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        "提现记录".also { tvToolBarTitle.text = it }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with a single PageTipBean placeholder at index 0, which handleError
        // rewrites in place to show first-page tips; item clicks do nothing.
        mRecyclerView.adapter =
            WithdrawRecordListAdapter(arrayListOf(PageTipBean("", 0, 0)),
                object : OnClickListener {
                    override fun click(index: Int, item: Any) {

                    }
                })
    }

    private fun initRefreshLayout() {
        //悬浮刷新条
        mRefreshLayout.setFloatRefresh(true)
        //设置是否自动加载
        mRefreshLayout.setAutoLoadMore(true)
        //设置是否开启上拉加载功能
        mRefreshLayout.setEnableLoadmore(true)
        //是否开启越界回弹功能
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(this)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        mRefreshLayout.setHeaderView(headerView)
        val loadingView = LoadingView(this)
        mRefreshLayout.setBottomView(loadingView)

        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // page is left unchanged here because handleContent has already moved it past the
                // last page that loaded.
                isRefresh = false
                loadData()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                page = 1
                isRefresh = true
                loadData()
            }

        })
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_withdraw_record
    }

    override fun initViewModel() {
        if (null == mViewModel) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // Both mViewModel and withdrawRecords are force-unwrapped, and the hasObservers check
        // stops a repeated call from adding a second observer.
        mViewModel!!.withdrawRecords!!.let {
            if (!it.hasObservers()) {
                it.observe(this, Observer { bean ->

                    if (null == bean) {
                        handleError(parseErrorDate("数据出错啦"))
                        return@Observer
                    }
                    when (bean.status) {
                        PageStatus.Error -> {
                            // Every Error, Empty and Content result first calls
                            // freshGetWithdrawRecords with an empty map and false, the opposite of
                            // the true that loadData passes.
                            mViewModel!!.freshGetWithdrawRecords(HashMap(), false)
                            handleError(parseErrorDate(bean.error!!.message))
                        }

                        PageStatus.Empty -> {
                            mViewModel!!.freshGetWithdrawRecords(HashMap(), false)
                            handleError(parseErrorDate(
                                "数据出错啦"
                            ))
                        }
                        PageStatus.Content -> {
                            mViewModel!!.freshGetWithdrawRecords(HashMap(), false)
                            // A Content result only counts as success when the inner code is 200
                            // and its data is non-null; anything else is shown as a failure.
                            if (bean.data!!.code == 200 && null != bean.data!!.data) {
                                handleContent(bean.data!!.data!!)
                            } else {
                                handleError(parseErrorDate("获取失败"))
                            }
                        }
                        else -> {

                        }
                    }
                })
            }
        }

        loadData()
    }

    private fun handleContent(data: WithdrawRecordsBean) {

        // On the first load, page is 1 and isRefresh is true, so the header closes. After that
        // load succeeds, page is 2 and load-more sets isRefresh to false, so the footer closes.
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }

        if (null != data.records && data.records!!.isNotEmpty()) {
            // page is incremented before setData, so records from request 1 reach the adapter
            // together with the value 2.
            page++
            val adapter = mRecyclerView.adapter as WithdrawRecordListAdapter
            adapter.setData(data.records!!, page)
        } else {
            // An empty or null record list counts as an error: on page 1 it shows "no records" in
            // the placeholder, and on later pages it shows "no more records".
            handleError(parseErrorDate(if (page == 1) {
                "暂无记录"
            } else {
                "暂无更多记录"
            }))
        }
    }

    private fun handleError(pageTipBean: PageTipBean) {
        // On page 1 the tip overwrites the placeholder row, but only while index 0 still holds a
        // PageTipBean. Past page 1 the message is shown as a toast and the list is kept.
        if (page == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing()
            } else {
                mRefreshLayout.finishLoadmore()
            }
            val adapter = mRecyclerView.adapter as WithdrawRecordListAdapter
            if (adapter.list[0] is PageTipBean) {
                (adapter.list[0] as PageTipBean).tip = pageTipBean.tip
                (adapter.list[0] as PageTipBean).status = pageTipBean.status
                (adapter.list[0] as PageTipBean).src = pageTipBean.src
                adapter.notifyItemChanged(0)
            }
        } else {
            mRefreshLayout.finishLoadmore()
            showToastMsg(pageTipBean.tip)
        }
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        // The user id is read from AppUtils with an empty default, and pageNo carries the current
        // page as text.
        map["userId"] = AppUtils.getString("user_id", "")
        map["pageNo"] = page.toString()
        mViewModel?.freshGetWithdrawRecords(map, true)
    }

}
