/*
 * Shows a paged list of records for a coupon value passed in by intent, fetched through
 * TribeViewModel behind a pull-to-refresh layout. initViews sets the header text, the adapter and
 * the refresh listeners. initViewModel then creates the view model, registers a single observer
 * and starts the first load. Each load sends the user id and the current page number, and the
 * observer routes each result to handleContent or handleError. The page counter and the isRefresh
 * flag are shared by the listeners and both handlers to decide which spinner to stop and whether a
 * tip goes into the list or into a toast.
 */
package com.dradarix.couponeleven.ui.main.tribe.force

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.CouponMoneyRecordBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.CouponMoneyForceRecordAdapter
import com.dradarix.couponeleven.ui.dialog.CouponMoneyIntroduceDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.TribeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.activity_coupon_force.*

class CouponForceActivity : BaseActivity() {

    // Starts null and is created on the first call to initViewModel.
    private var mViewModel: TribeViewModel? = null

    // Next page to request: it starts at 1, is reset to 1 on a pull-down refresh, and advances
    // only after a non-empty page arrives.
    private var page = 1
    private var force = "0"

    // True for a pull-down refresh and false for a load-more; it decides which animation the
    // handlers stop.
    private var isRefresh = true

    override fun getViewLayoutId(): Int {
        return R.layout.activity_coupon_force
    }

    override fun initViews() {
        // When the extra is missing, a toast is shown and the activity finishes, but "0" is still
        // assigned, so the rest of initViews still runs.
        force = if (intent.getStringExtra("force") != null) {
            intent.getStringExtra("force")
        } else {
            showToastMsg("数据错误，请退出重试")
            finish()
            "0"
        }

        tvCouponDiamond.text = "券力值：%s".format(force)

        ivBack.setOnClickListener {
            finish()
        }
        tvCouponDiamondIntroduce.setOnClickListener {
            CouponMoneyIntroduceDialog(this, R.style.DialogStyle, 2).show()
        }

        initRecyclerView()
        initRefreshLayout()
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)

        // The list starts with one PageTipBean at index 0, which handleError later rewrites in
        // place to show a page-1 tip.
        val list = arrayListOf<Any>(PageTipBean("", 0, 0))
        mRecyclerView.adapter = CouponMoneyForceRecordAdapter(list, object : OnClickListener {
            override fun click(index: Int, data: Any) {
                // Record items have no click action
            }
        })
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val progressLayout = ProgressLayout(this)
        progressLayout.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        mRefreshLayout.setHeaderView(progressLayout)
        mRefreshLayout.setBottomView(LoadingView(this))

        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = false
                loadData()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                page = 1
                isRefresh = true
                loadData()
            }
        })
    }

    override fun initViewModel() {
        mViewModel?.let {

        } ?: let {
            mViewModel = ViewModelProviders.of(this).get(TribeViewModel::class.java)
        }

        mViewModel?.let {

            // The hasObservers check keeps a second observer from being attached if initViewModel
            // runs again on the same view model.
            if (!it.getCouponForceRecordPage()!!.hasObservers()) it.getCouponForceRecordPage()!!
                .observe(this, object :
                    Observer<ViewDataBean<RemoteResultBean<CouponMoneyRecordBean>>> {
                    override fun onChanged(bean: ViewDataBean<RemoteResultBean<CouponMoneyRecordBean>>?) {
                        if (bean == null) {
                            handleError(parseErrorDate("数据出错啦"))
                            return
                        }
                        when (bean.status) {
                            PageStatus.Empty -> {
                                // Each branch first calls refreshGetCouponForceRecordPage with an
                                // empty map and false before it handles the result.
                                mViewModel!!.refreshGetCouponForceRecordPage(HashMap(), false)
                                handleError(parseErrorDate("数据出错啦"))
                            }
                            PageStatus.Error -> {
                                mViewModel!!.refreshGetCouponForceRecordPage(HashMap(), false)
                                handleError(parseErrorDate(bean.error!!.message))
                            }
                            PageStatus.Content -> {
                                mViewModel!!.refreshGetCouponForceRecordPage(HashMap(), false)
                                // A result counts as success only when the response code is 200
                                // and its data is non-null; anything else takes the failure path.
                                if (bean.data!!.code == 200) {
                                    bean.data?.data?.let { date ->
                                        handleContent(date)
                                    } ?: handleError(parseErrorDate("获取失败"))
                                } else {
                                    handleError(parseErrorDate("获取失败"))
                                }
                            }
                            else -> {}
                        }
                    }
                })

            loadData()
        }
    }

    private fun handleContent(data: CouponMoneyRecordBean) {
        // For example, the first pull-down has page 1 and isRefresh true, so the refresh header
        // stops, while a load-more stops the footer instead.
        if (page == 1 && isRefresh) mRefreshLayout.finishRefreshing()
        else mRefreshLayout.finishLoadmore()

        if (data.records.isNotEmpty()) {
            // page is incremented before setData, so once page 1 arrives, setData receives 2, the
            // number of the next page to fetch.
            page++
            val adapter = mRecyclerView.adapter as CouponMoneyForceRecordAdapter
            adapter.setData(data.records, page)
        } else {
            // An empty first page gives the no-records tip, and an empty later page gives the
            // no-more-records tip.
            handleError(parseErrorDate(if (page == 1) "暂无记录" else "暂无更多记录"))
        }
    }

    private fun handleError(pageTipBean: PageTipBean) {
        // On page 1 the tip replaces the placeholder row; on later pages the loaded rows stay and
        // the tip only appears as a toast.
        if (page == 1) {
            if (isRefresh) mRefreshLayout.finishRefreshing()
            else mRefreshLayout.finishLoadmore()

            val adapter = mRecyclerView.adapter as CouponMoneyForceRecordAdapter
            val list = adapter.list
            // Fields are copied onto the existing row and only position 0 is redrawn; if index 0
            // is not a PageTipBean, the list is left unchanged.
            if (list[0] is PageTipBean) {
                (list[0] as PageTipBean).tip = pageTipBean.tip
                (list[0] as PageTipBean).status = pageTipBean.status
                (list[0] as PageTipBean).src = pageTipBean.src
                adapter.notifyItemChanged(0)
            }
        } else {
            mRefreshLayout.finishLoadmore()
            showToastMsg(pageTipBean.tip)
        }
    }

    private fun loadData() {
        val map = hashMapOf<String, String>()
        // The user id is read through AppUtils.getString, with an empty string as the default.
        map["userId"] = AppUtils.getString(
            "user_id", ""
        )
        map["pageNo"] = page.toString()
        mViewModel?.refreshGetCouponForceRecordPage(map, true)
    }
}
