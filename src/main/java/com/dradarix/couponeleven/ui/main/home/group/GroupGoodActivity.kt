/*
 * Shows a paged list of Taobao goods with pull-to-refresh and automatic load-more. Refresh and
 * load-more set isRefresh and page, then loadData asks HomeViewModel for that page. The LiveData
 * observer sends results to handleGoodsContent or handleError by status. The adapter starts with a
 * PageTipBean at position 0, which handleError turns into an empty-state tip. loadData skips the
 * request while mViewModel is null, so initViewModel must run first.
 */
package com.dradarix.couponeleven.ui.main.home.group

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
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.TaobaoTablePageBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.HomeTypeGoodAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.viewmodel.HomeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import kotlinx.android.synthetic.main.activity_group_good.*

class GroupGoodActivity : BaseActivity() {

    private var mViewModel: HomeViewModel? = null

    // Tells pull-to-refresh from load-more, so the right finish call ends the spinner.
    private var isRefresh = true
    // Next page to request: reset to 1 on refresh and raised only after a non-empty result.
    private var page = 1

    override fun initViews() {
        initToolBar()
        initRecyclerView()
        initRefreshLayout()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        tvToolBarTitle.text = "淘宝"
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The single PageTipBean seeds row 0 for handleError. Clicks cast data to TaobaoGoodBean,
        // so another item type would throw.
        mRecyclerView.adapter = HomeTypeGoodAdapter(arrayListOf(PageTipBean("", 0, 0)), object : OnClickListener {
            override fun click(id: Int, data: Any) {
                startActivity(Intent(this@GroupGoodActivity, GoodDetailActivity::class.java).putExtra("good", data as TaobaoGoodBean))
            }
        })
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true) //设置支持加载更多
        mRefreshLayout.setEnableOverScroll(false) //禁止越界滚动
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
                isRefresh = false
                loadData()
            }
        })
    }

    override fun initViewModel() {
        if (mViewModel == null) mViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // The guard keeps a second observer from being attached when one is already registered.
        if (!mViewModel!!.taobaoTablePage!!.hasObservers()) {
            mViewModel!!.taobaoTablePage!!.observe(this, object : Observer<ViewDataBean<RemoteResultBean<TaobaoTablePageBean>>> {
                override fun onChanged(res: ViewDataBean<RemoteResultBean<TaobaoTablePageBean>>?) {
                    if (res == null) {
                        handleError("数据出错啦")
                        return
                    }
                    when (res.status) {
                        PageStatus.Content -> {
                            // Each handled status first calls the view model with an empty map and
                            // false, unlike loadData's request, which passes true.
                            mViewModel!!.freshGetTaobaoTablePage(HashMap(), false)
                            handleGoodsContent(res.data!!.data!!.recordss)
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.freshGetTaobaoTablePage(HashMap(), false)
                            handleError(if (page == 1) "暂无相关商品" else "暂无更多商品")
                        }
                        PageStatus.Error -> {
                            mViewModel!!.freshGetTaobaoTablePage(HashMap(), false)
                            // This one server message counts as no goods, not as an error. Other
                            // messages go through parseErrorDate for a tip.
                            if (res.error!!.message == "调用出错，请重新尝试")
                                handleError(if (page == 1) "暂无相关商品" else "暂无更多商品")
                            else
                                handleError(parseErrorDate(res.error.message).tip)
                        }
                        else -> {}
                    }

                }

            })
        }
        loadData()
    }

    private fun handleGoodsContent(recordss: MutableList<TaobaoGoodBean>) {
        // Only a first-page pull-to-refresh ends the refresh spinner; every other case ends
        // load-more.
        if (page == 1 && isRefresh) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()

        if (recordss.isNotEmpty()) {
            // page rises before addData, so addData gets the next page number. Example: a first
            // refresh with 20 items sets page to 2, passes 2, and scrolls to the top.
            page ++
            (mRecyclerView.adapter as HomeTypeGoodAdapter).addData(recordss, page)
            if (page == 2) mRecyclerView.scrollToPosition(0)
        } else {
            // An empty list leaves page unchanged, so the next load-more asks for the same pageNo.
            handleError(if (page == 1) "暂无相关商品" else "暂无更多商品")
        }
    }

    private fun handleError(msg: String) {
        // Unlike handleGoodsContent, this checks only page and ignores isRefresh.
        if (page == 1) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()
        // While row 0 is still the placeholder, it becomes a tip with status 1 and the empty
        // drawable, and only that row is redrawn; otherwise the message is shown as a toast.
        if ((mRecyclerView.adapter as HomeTypeGoodAdapter).list[0] is PageTipBean) {
            ((mRecyclerView.adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).status = 1
            ((mRecyclerView.adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).tip = msg
            ((mRecyclerView.adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).src = R.drawable.ic_data_empty
            (mRecyclerView.adapter as HomeTypeGoodAdapter).notifyItemChanged(0)
        } else {
            showToastMsg(msg)
        }
    }

    private fun loadData() {
        val queryHomeParam = HashMap<String, String>()
        // A missing user id is sent as an empty string.
        queryHomeParam.put("userId", AppUtils.getString("user_id", ""))
        queryHomeParam.put("pageNo", page.toString())
        mViewModel?.freshGetTaobaoTablePage(queryHomeParam, true)
    }

    override fun getViewLayoutId() = R.layout.activity_group_good
}
