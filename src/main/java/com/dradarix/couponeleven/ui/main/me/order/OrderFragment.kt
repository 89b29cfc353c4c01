/*
 * Shows a paged list of orders in a RecyclerView inside a pull-to-refresh layout. Pull-to-refresh
 * resets page to 1 and load-more keeps it; both then call lazyLoad, which asks MeViewModel for
 * that page through freshGetOrderList with a flag of true. The observer on orderList sends each
 * result to handleContent or handleError. These end the refresh or load-more animation and then
 * either pass records to the adapter or update the tip row at index 0. The shared fields page and
 * isRefresh decide which animation ends and how a failure is shown.
 */
package com.dradarix.couponeleven.ui.main.me.order

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoOrderBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.OrderListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.fragment_order.*

@Suppress("UNCHECKED_CAST")
class OrderFragment : LazyFragment() {
    // Next page to request. It grows only after a non-empty result, so a failed load-more asks for
    // the same page again.
    private var page = 1
    // True for pull-to-refresh, false for load-more; it picks which finish call runs on page 1.
    private var isRefresh = true
    // The value 3 means no status filter, because lazyLoad adds "status" only when type is not 3.
    private var type = 3

    private var mViewModel: MeViewModel? = null


    override fun initViews() {
        // Throws if no arguments bundle was set. getInt gives 0 when the key is absent.
        type = arguments!!.getInt("type")

        initRecyclerView()
        initRefreshLayout()
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The list starts with one PageTipBean placeholder at index 0, which handleError updates
        // to show first-page tips.
        mRecyclerView.adapter = OrderListAdapter(arrayListOf<Any>(PageTipBean("", 0, 0)), object : OnClickListener {
            override fun click(position: Int, item: Any) {
                // Order items have no click action
            }
        })
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)

        val headerView = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(context))

        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Page is left as it is, so load-more requests the page after the last non-empty
                // one.
                isRefresh = false
                lazyLoad()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                lazyLoad()
            }
        })
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // The hasObservers check stops a second observer being attached if initViewModel runs
        // again.
        if (!mViewModel!!.orderList.hasObservers()) {
            mViewModel!!.orderList.observe(this, object : Observer<ViewDataBean<RemoteResultBean<TaobaoOrderBean>>> {
                override fun onChanged(bean: ViewDataBean<RemoteResultBean<TaobaoOrderBean>>?) {
                    if (bean == null) {
                        handleError(parseErrorDate("数据出错啦"))
                        return
                    }
                    when (bean.status) {
                        PageStatus.Content -> {
                            // Each handled status first calls freshGetOrderList with an empty map
                            // and false before the result is processed.
                            mViewModel!!.freshGetOrderList(HashMap(), false)
                            // Content counts as success only when code is 200 and the inner data
                            // is not null.
                            if (bean.data!!.code == 200 && bean.data!!.data != null) {
                                handleContent(bean.data!!.data!!)
                            } else {
                                handleError(parseErrorDate("获取失败"))
                            }

                        }
                        PageStatus.Error -> {
                            mViewModel!!.freshGetOrderList(HashMap(), false)
                            handleError(parseErrorDate(bean.error!!.message))
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.freshGetOrderList(HashMap(), false)
                            handleError(parseErrorDate("数据出错啦"))
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    private fun handleContent(data: TaobaoOrderBean) {
        // Finishes refreshing only for a page-1 refresh; every other case finishes load-more.
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }
        if (data.records.isNotEmpty()) {
            // Example: the first load returns records, so page goes from 1 to 2 and setData
            // receives 2.
            page++
            (mRecyclerView.adapter as OrderListAdapter).setData(data.records, page)
        } else {
            val tip: String
            // The page is still 1 only if nothing has loaded since the last refresh, so the first
            // tip is the no-orders message and later ones say there are no more orders.
            if (page == 1) {
                tip = "暂时没有您的订单哦～"
            } else {
                tip = "暂时没有更多您的订单"
            }
            handleError(PageTipBean(tip, R.drawable.img_data_no, 1))
        }
    }

    private fun handleError(pageTipBean: PageTipBean) {
        // On page 1 a failure is shown in the tip row. On later pages the loaded items stay and
        // only a toast appears.
        if (page == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing()
            } else {
                mRefreshLayout.finishLoadmore()
            }
            // The existing tip object is changed in place, but only while index 0 still holds a
            // PageTipBean.
            if ((mRecyclerView.adapter as OrderListAdapter).list[0] is PageTipBean) {
                ((mRecyclerView.adapter as OrderListAdapter).list[0] as PageTipBean).tip = pageTipBean.tip
                ((mRecyclerView.adapter as OrderListAdapter).list[0] as PageTipBean).status = pageTipBean.status
                ((mRecyclerView.adapter as OrderListAdapter).list[0] as PageTipBean).src = pageTipBean.src
                (mRecyclerView.adapter as OrderListAdapter).notifyItemChanged(0)
            }
        } else {
            mRefreshLayout.finishLoadmore()
            showToastMsg(pageTipBean.tip)
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun lazyLoad() {
        val map = HashMap<String, String>()
        // The !! throws if AppUtils returns null for user_id.
        map["userId"] = AppUtils.getString("user_id", "")!!
        map["pageNo"] = page.toString()
        if (type != 3) {
            map["status"] = type.toString()
        }
        // The safe call means nothing is requested before initViewModel has created the view
        // model.
        mViewModel?.freshGetOrderList(map, true)
    }

    companion object {
        /**
         * Puts type in the arguments bundle that initViews reads.
         */
        fun newInstance(type: Int): OrderFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = OrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
