/*
 * Shows one paged goods list in a two-column grid, in which the first item spans the full width,
 * and loads each page from a favorites id held in the HomeClassBean passed in the arguments.
 * initViews reads that bean and sets up the grid, the adapter and the pull-to-refresh listener.
 * getGoodsList serves the first lazy load, pull-to-refresh and load-more alike. All three share
 * pageIndex and goodsList, and the adapter renders goodsList directly, so the list is changed in
 * place and then notifyDataSetChanged is called. The request subscriptions are collected so they
 * can be dropped when the view is destroyed.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.NewHomeUniversalAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_hotsale.*

import java.util.ArrayList
import java.util.HashMap

/**
 * 精选爆款
 */
class HotSaleFragment : LazyFragment(), OnClickListener {

    /**
     * 顶部刷新控件执行动画
     */
    private var animationDrawable: AnimationDrawable? = null

    /**
     * 顶部刷新控件是否刷新结束了
     */
    private var isHeaderFinish = false

    /**
     * Built around the same goodsList instance that getGoodsList fills, so it is only notified
     * after that list changes.
     */
    private var myAdapter: NewHomeUniversalAdapter? = null

    /**
     * 第一次加载
     */
    private var isFirst: Boolean = true

    /**
     * 接收的Fragmen数
     */
    private var myHomeClassBean: HomeClassBean? = null

    /**
     * 列表页数
     */
    private var pageIndex = 1

    /**
     * 接收传递过来的ID
     */
    private var favoritesID = ""

    /**
     * 商品列表数据
     */
    private var goodsList: ArrayList<TaobaoGoodBean> = ArrayList()

    /**
     * Holds every request subscription so that onDestroyView can clear them before a late response
     * touches views that no longer exist.
     */
    private val disposables = CompositeDisposable()

    /**
     * Does nothing unless initViews found a bean in the arguments. pageIndex is still 1 and
     * isRefresh is false here, so getGoodsList shows the progress dialog.
     */
    override fun lazyLoad() {
        if (myHomeClassBean != null) {
            getGoodsList(false)
        }
    }

    /**
     * Adapter click callback; nothing is handled here.
     */
    override fun click(position: Int, `object`: Any) {
    }

    override fun initViews() {
        // Throws if the fragment has no arguments; newInstance always sets them.
        val arguments = arguments!!
        myHomeClassBean = arguments.getParcelable("Data")
        if (myHomeClassBean != null) {

            // Converted to a string because every request parameter goes into a String map.
            favoritesID = myHomeClassBean!!.favoritesId.toString()

            // Checked first because "".split(",") returns a one-element list holding an empty
            // string, not an empty list.
            val imagesList: List<String> = if (myHomeClassBean!!.images.length > 0) {
                myHomeClassBean!!.images.split(",")
            } else {
                ArrayList()
            }

            var manager = GridLayoutManager(activity, 2)
            //第一项占满整行，其余每行两项
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 takes both spans. Positions 1 and 2 then share the next row, as do 3
                // and 4.
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 2 else 1
                }
            }
            // The list background starts fully transparent; the scroll listener below raises its
            // alpha.
            hotsale_rv.background.alpha = 0

            hotsale_rv.layoutManager = manager

            myAdapter = NewHomeUniversalAdapter(activity!!, goodsList, imagesList, this)
            hotsale_rv.adapter = myAdapter
        }

        //设置滚动事件，按滑动距离调整列表背景透明度
        hotsale_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Sums the negated scroll deltas, so scrolling down pushes it below zero.
            private var totalDy = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy -= dy
                // For example, after 100 px of downward scrolling totalDy is -100 and alpha
                // becomes 100. Beyond 255 px it is clamped to 255. A positive total also gives
                // 255, and only a total of exactly 0 gives full transparency.
                if (totalDy >= 1 || totalDy <= -255) {
                    hotsale_rv.background.alpha = 255
                } else {
                    hotsale_rv.background.alpha = 0 - totalDy
                }
            }

        })

        setRefresh()
    }

    //根据下拉比例设置刷新图片大小
    private fun setAnima(vlaue: Float) {
        // percent is the header drag ratio. A ratio of 1.0 makes the image 50% of the parent's
        // height, and its width then follows from the 0.875:1 ratio.
        val params = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        //已知图片的高度 宽高比例 求宽
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = params
    }

    /**
     * 设置刷新控件
     */
    private fun setRefresh() {

        hotsale_rv.post {
        }

        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)

        // The cast requires anim_refresh to be an animation drawable. It is kept here because
        // onHeaderFinish swaps the view's image for a static frame, and onHeaderReleased must put
        // this drawable back before starting it.
        animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
        hotsale_smartrefresh.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Resizes the refresh image continuously while the header is dragged.
                setAnima(percent)
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                // Restores the animation drawable, which onHeaderFinish replaced with a static
                // frame.
                hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable!!.start()
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                // Replaces the running animation with a still frame and stops it, ready for the
                // next pull.
                isHeaderFinish = true
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animationDrawable!!.stop()
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {

            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex is above 1 once a page has loaded, so no progress dialog is shown for
                // load-more.
                getGoodsList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before the request so that the first page of the response replaces
                // goodsList instead of being appended to it.
                pageIndex = 1
                getGoodsList(true)
            }
        })
    }

    /**
     *    Description: 获取商品列表
     */
    @SuppressLint("CheckResult")
    private fun getGoodsList(isRefresh: Boolean) {
        // Only the initial lazy load shows a dialog; pull-to-refresh already shows its own header.
        if (!isRefresh && pageIndex == 1) {
            showProgressDialog("加载中...")
        }

        var map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString()
        // The size 10 must match the "< 10" check in onNext, which ends load-more.
        map["pageSize"] = "10"
        // An empty user id is sent when none is stored.
        map["userId"] = AppUtils.getString("user_id", "")

        map["favoritesId"] = favoritesID


        val searchObservable = RetrofitWorker.retrofitWorker.getFavoritesItemPage(map)
        // The request and the DataUtils conversion run on the io scheduler, and the results are
        // delivered on the main thread because onNext and onError update views.
        disposables.add(searchObservable.subscribeOn(Schedulers.io())
            .map {
                return@map DataUtils().taobaoData(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<HomeChiocenGoodsBean>>() {

                override fun onNext(it: RemoteResultBean<HomeChiocenGoodsBean>) {
                    // Dismisses the dialog under the same condition that showed it.
                    if (!isRefresh && pageIndex == 1) {
                        dismissProgressDialog()
                    }
                    if (it.data != null && it.data!!.recordss.isNotEmpty()) {
                        if (pageIndex == 1) {
                            // A first page, whether from refresh or from the initial load,
                            // replaces the whole list.
                            goodsList.clear()

                            if (isRefresh) {
                                // Restores the list in case an earlier failed first page had
                                // replaced it with the error view.
                                lifesquare1_llerror.visibility = View.GONE
                                hotsale_rv.visibility = View.VISIBLE
                                hotsale_smartrefresh.finishRefresh()
                            }
                        } else {
                            hotsale_smartrefresh.finishLoadMore()
                        }
                        goodsList.addAll(it.data!!.recordss)

                        //禁止后续刷新   总个数 小于 下拉刷新最大加载值
                        if (it.data!!.recordss.size < 10) {
                            // For example, 10 items on page 1 leave load-more enabled, while 7
                            // items on page 2 end it.
                            hotsale_smartrefresh.finishLoadMoreWithNoMoreData()
                        }
                        // Advanced only after a non-empty page, so an empty or failed load
                        // requests the same page again.
                        pageIndex++

                        myAdapter!!.notifyDataSetChanged()
                    } else {
                        // An empty or missing page ends the refresh, or ends load-more for good
                        // when it was a later page.
                        if (isRefresh) {
                            hotsale_smartrefresh.finishRefresh()
                        } else if (pageIndex > 1) {
                            hotsale_smartrefresh.finishLoadMoreWithNoMoreData()
                        }
                        // The error view appears only when there is nothing at all to show.
                        if (pageIndex == 1 && goodsList.size == 0) {
                            hotsale_smartrefresh.finishLoadMoreWithNoMoreData()
                            lifesquare1_llerror.visibility = View.VISIBLE
                            hotsale_rv.visibility = View.GONE
                        }
                    }

                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Each branch undoes whatever UI state the matching request started.
                    if (!isRefresh && pageIndex == 1) {
                        dismissProgressDialog()
                    }
                    if (isRefresh) {
                        hotsale_smartrefresh.finishRefresh()
                    }
                    if (pageIndex > 1) {
                        hotsale_smartrefresh.finishLoadMore()
                    }
                    // A refresh has already reset pageIndex to 1. A failed refresh therefore hides
                    // the existing list and shows the error view.
                    if (pageIndex == 1) {
                        hotsale_smartrefresh.finishLoadMoreWithNoMoreData()
                        lifesquare1_llerror.visibility = View.VISIBLE
                        hotsale_rv.visibility = View.GONE
                    }
                    // OtherException gets no network-error toast.
                    if (e !is OtherException)
                        showToastMsg("网络加载出错了！")
                }
            }))
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_hotsale
    }

    companion object {
        /**
         * @param homeClassBean 传递数据
         * @return fragment实例对象
         */
        fun newInstance(homeClassBean: HomeClassBean): HotSaleFragment {
            // The "Data" key must match the one initViews reads.
            val GoodsListFragment = HotSaleFragment()
            val args = Bundle()
            args.putParcelable("Data", homeClassBean)
            GoodsListFragment.setArguments(args)
            return GoodsListFragment
        }
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down so that pending callbacks never reach views that
        // have been destroyed.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
