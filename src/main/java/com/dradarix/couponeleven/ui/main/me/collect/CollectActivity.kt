/*
 * Shows the user's saved goods as a paged, pull-to-refresh list and lets them open, share or
 * remove an entry. A refresh resets the page to 1, while load-more keeps the current page. Both
 * call loadData, which asks MeViewModel for that page, and the collectList observer passes the
 * result to handleContent or handleError. The adapter starts with one PageTipBean placeholder at
 * index 0, which handleError rewrites in place on the first page. Removal goes through
 * cancelCollect and its observer, or through an RxBus "freshCancelCollect" event; both delete the
 * row at selectPosition and put a tip row back when the list empties.
 */
package com.dradarix.couponeleven.ui.main.me.collect

import android.content.Intent

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.CollectListBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.CollectListAdapter
import com.dradarix.couponeleven.ui.dialog.CollectCancelDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.listener.OnLongClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.home.good.GoodShareActivity
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import kotlinx.android.synthetic.main.activity_collect.*

class CollectActivity : BaseActivity() {
    // Created lazily in initViewModel; loadData and cancelCollect do nothing while it is still
    // null.
    private var mViewModel: MeViewModel? = null
    // Adapter index of the row last clicked or long-clicked. Both removal paths read it, so any
    // click made before a cancel reply arrives changes which row gets removed.
    var selectPosition = 0
    // Next page number to request. It starts at 1, is reset to 1 on refresh, and is advanced in
    // handleContent only when a page brings records; for example, after two non-empty pages it is
    // 3.
    private var page = 1
    // True for a pull-down refresh and false for load-more; together with page, it decides which
    // refresh animation gets finished.
    private var isRefresh = true

    // Sets up the status bar, toolbar, list and refresh layout only; the first request is sent
    // from initViewModel.
    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        initToolBar()
        initRecyclerView()
        initRefreshLayout()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        tvToolBarTitle.text = "我的收藏"
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The seed list holds one placeholder tip, so handleError's index-0 check finds a
        // PageTipBean before any data arrives.
        mRecyclerView.adapter =
            CollectListAdapter(arrayListOf(PageTipBean("", 0, 0)), object : OnLongClickListener {
                // arg1 is the row position and arg2 its item, cast to TaobaoGoodBean. A short
                // click opens the detail screen, and a long click opens the cancel/share dialog.
                override fun click(isLong: Boolean, arg1: Int, arg2: Any) {
                    selectPosition = arg1
                    val bean = arg2 as TaobaoGoodBean
                    if (!isLong) {
                        val intent = Intent(this@CollectActivity, GoodDetailActivity::class.java)
                        intent.putExtra("good", bean)
                        startActivity(intent)
                    } else {
                        val dialog = CollectCancelDialog(
                            this@CollectActivity,
                            R.style.DialogStyle,
                            object : OnClickListener {
                                override fun click(arg1: Int, arg2: Any) {
                                    // Dialog choice 0 removes the favourite; any other value opens
                                    // the share screen with the same good.
                                    if (arg1 == 0) {
                                        cancelCollect(bean.collectId)
                                    } else {
                                        val intent = Intent(
                                            this@CollectActivity,
                                            GoodShareActivity::class.java
                                        )
                                        intent.putExtra("good", bean)
                                        startActivity(intent)
                                    }
                                }

                            }
                        )
                        dialog.show()
                    }

                }

            })
    }

    private fun initRefreshLayout() {
        // Load-more fires automatically when the list reaches the bottom, and overscroll is turned
        // off.
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)

        val headerView = ProgressLayout(this)

        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)

        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(this))

        // onLoadMore leaves page as handleContent last advanced it, so it requests the next page;
        // onRefresh restarts from page 1.
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                loadData()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                loadData()
            }
        })
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_collect
    }

    // The hasObservers guard registers both observers only once, and loadData then requests the
    // current page. Calling this again simply loads again.
    override fun initViewModel() {
        if (mViewModel == null)
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        if (!mViewModel!!.collectList!!.hasObservers()) {
            mViewModel!!.collectList!!.observe(
                this,
                Observer<ViewDataBean<RemoteResultBean<CollectListBean>>> { bean ->
                    if (bean == null) {
                        dismissProgressDialog()
                        handleError(parseErrorDate("数据出错啦"))
                        return@Observer
                    }
                    when (bean.status) {
                        // Loading needs no action, and each of the other three states first
                        // dismisses the progress dialog and calls freshGetCollectList with an
                        // empty map and false before handling its result.
                        PageStatus.Loading -> {
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetCollectList(HashMap(), false)

                            handleError(parseErrorDate("数据出错啦"))
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetCollectList(HashMap(), false)

                            handleError(parseErrorDate(bean.error!!.message))
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetCollectList(HashMap(), false)

                            // Content counts as success only when the response code is 200 and the
                            // data is non-null; anything else is shown as a "获取失败" error.
                            if (bean.data!!.code == 200 && bean.data!!.data != null) {
                                handleContent(bean.data!!.data!!)
                            } else {
                                handleError(parseErrorDate("获取失败"))
                            }
                        }
                    }

                })

            // Follows the same pattern as the list observer, but for the cancel request it reports
            // every outcome through toasts and never touches the tip row.
            mViewModel!!.cancelCollect()!!.observe(this, Observer<ViewDataBean<RemoteResultBean<Any>>> { bean ->

                if (bean == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (bean.status) {
                    PageStatus.Loading -> {
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshCancelCollect(HashMap(), false)

                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshCancelCollect(HashMap(), false)

                        showToastMsg(parseErrorDate(bean.error!!.message).tip)
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()

                        mViewModel!!.freshCancelCollect(HashMap(), false)

                        if (bean.data!!.code == 200) {
                            // The size check skips removal when selectPosition is out of range,
                            // but the success toast is still shown.
                            if ((mRecyclerView.adapter as CollectListAdapter).list.size > selectPosition) {
                                (mRecyclerView.adapter as CollectListAdapter).list.removeAt(
                                    selectPosition
                                )
                                // When the last row goes, a tip row is added so the list keeps an
                                // index 0 that handleError can rewrite. The full notify is used
                                // here because a row was removed and another added.
                                if ((mRecyclerView.adapter as CollectListAdapter).list.size == 0) {
                                    (mRecyclerView.adapter as CollectListAdapter).list.add(
                                        PageTipBean(
                                            "暂时没有您的任何收藏哦～", R.drawable.ic_collect_empty, 1
                                        )
                                    )
                                    (mRecyclerView.adapter as CollectListAdapter).notifyDataSetChanged()
                                } else {
                                    (mRecyclerView.adapter as CollectListAdapter).notifyItemRemoved(
                                        selectPosition
                                    )
                                }
                            }
                            showToastMsg("取消收藏成功")
                        } else {
                            showToastMsg("取消收藏失败")
                        }
                    }
                }

            })

        }
        loadData()
    }


    // On page 1 during a refresh, the header animation is finished; in every other case, the
    // footer is. Non-empty records advance page before it is handed to setData: on the first load,
    // page becomes 2 and setData receives 2. Empty records show the no-favourites tip on page 1
    // and "暂无更多收藏记录" after that.
    private fun handleContent(data: CollectListBean) {
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }
        if (data.recordss.isNotEmpty()) {
            page++
            (mRecyclerView.adapter as CollectListAdapter).setData(data.recordss, page)
        } else {
            handleError(
                PageTipBean(
                    if (page == 1)
                        "暂时没有您的任何收藏哦～" else "暂无更多收藏记录",
                    R.drawable.ic_collect_empty,
                    1
                )
            )
        }
    }

    // On page 1, the index-0 row is updated in place only if it is still a PageTipBean, so a
    // refresh error over existing goods changes no row. On later pages, the tip text is shown as a
    // toast instead.
    private fun handleError(pageTipBean: PageTipBean) {
        if (page == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing()
            } else {
                mRefreshLayout.finishLoadmore()
            }
            if ((mRecyclerView.adapter as CollectListAdapter).list[0] is PageTipBean) {
                ((mRecyclerView.adapter as CollectListAdapter).list[0] as PageTipBean).tip =
                    pageTipBean.tip
                ((mRecyclerView.adapter as CollectListAdapter).list[0] as PageTipBean).status =
                    pageTipBean.status
                ((mRecyclerView.adapter as CollectListAdapter).list[0] as PageTipBean).src =
                    pageTipBean.src
                (mRecyclerView.adapter as CollectListAdapter).notifyItemChanged(0)
            }
        } else {
            mRefreshLayout.finishLoadmore()
            showToastMsg(pageTipBean.tip)
        }
    }

    // The request carries the userId read through AppUtils, defaulting to empty, and the current
    // page as a string.
    private fun loadData() {
        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        map["pageNo"] = "$page"
        mViewModel?.freshGetCollectList(map, true)
    }

    // An empty collectId is refused with a toast before any request is sent.
    internal fun cancelCollect(collectId: String) {
        if (collectId == "") {
            showToastMsg("数据错误，请退出重试")
            return
        }
        val map = HashMap<String, String>()
        map["collectId"] = collectId
        mViewModel?.freshCancelCollect(map, true)
    }

    // Handles the RxBus "freshCancelCollect" event on the main thread. The position argument is
    // not used; the row at selectPosition is removed with the same empty-tip handling as the
    // cancel observer.
    @Subscribe(tags = [Tag("freshCancelCollect")], thread = EventThread.MAIN_THREAD)
    fun receiveData(position: String) {
        if ((mRecyclerView.adapter as CollectListAdapter).list.size > selectPosition) {
            (mRecyclerView.adapter as CollectListAdapter).list.removeAt(selectPosition)
            if ((mRecyclerView.adapter as CollectListAdapter).list.size == 0) {
                (mRecyclerView.adapter as CollectListAdapter).list.add(
                    PageTipBean(
                        "暂时没有您的任何收藏哦～",
                        R.drawable.ic_collect_empty,
                        1
                    )
                )
                (mRecyclerView.adapter as CollectListAdapter).notifyDataSetChanged()
            } else {
                (mRecyclerView.adapter as CollectListAdapter).notifyItemRemoved(selectPosition)
            }
        }
    }

    // Releases the immersion bar set up in initViews.
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
