/*
 * Shows a paged, pull-to-refresh list of shops for one trading area that is passed in as a
 * parcelable argument. newInstance stores the area in the arguments, initViews reads it back,
 * binds the adapter to the shared shopList and installs the refresh listener, and lazyLoad starts
 * the first fetch. getShopList builds query parameters from pageIndex and the area's coordinates,
 * runs the request on an IO thread and handles the reply on the main thread. There it appends
 * records, advances pageIndex and tells the refresh layout whether more pages remain. Request
 * subscriptions are held in one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.LifeShopBean
import com.dradarix.couponeleven.data.bean.LifeShopRecord
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TradingArea
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.LifeSquareBaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class LifeSquareFragment1 : LazyFragment() {

    /**
     * Created in initViews only when a trading area is present; onNext dereferences it with !!.
     */
    private var mAdapter: LifeSquareBaseAdapter? = null
    /**
     * A null value makes initViews show an error toast and skip setup, and lazyLoad then fetches
     * nothing.
     */
    private var mTradingArea: TradingArea? = null
    private var longitude: String = ""
    private var latitude: String = ""
    /**
     * Advanced only after a non-empty page arrives, so a failed or empty page is requested again
     * on the next load-more. A value of 1 also decides whether the list is cleared and the error
     * view toggled.
     */
    private var pageIndex: Int = 1 // 当前页码
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private var shopList = ArrayList<LifeShopRecord>()
    private var tradingAreaId: String = ""
    /**
     * Lets onDestroyView dispose pending requests whose callbacks use view!!.
     */
    private val disposables = CompositeDisposable()

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_lifesquare1
    }

    override fun initViews() {
        // arguments!! throws unless the fragment was given arguments, as newInstance does.
        this.mTradingArea = arguments!!.getParcelable("Data")
        if (mTradingArea != null) {
            this.view!!.findViewById<RecyclerView>(R.id.lifesquare1_rv).layoutManager =
                LinearLayoutManager(context)
            this.mAdapter = LifeSquareBaseAdapter(context!!, this.shopList, this.mTradingArea!!)
            this.view!!.findViewById<RecyclerView>(R.id.lifesquare1_rv).adapter = this.mAdapter
            setRefresh()
            // Copied once here; getShopList reads these fields rather than the area itself.
            this.tradingAreaId = this.mTradingArea!!.id.toString()
            this.latitude = this.mTradingArea!!.latitude
            this.longitude = this.mTradingArea!!.longitude
        } else {
            this.showToastMsg("加载出错了！")
        }
    }


    /**
     * Routes pull-down and load-more into getShopList and drives the header image: scaled while
     * dragging, looping while refreshing, reset when finished.
     */
    private fun setRefresh() {
        this.view!!.findViewById<ImageView>(R.id.hotsale_refreshimg)
            .setImageResource(R.drawable.anim_refresh)
        val imgIcon: ImageView = this.view!!.findViewById(R.id.hotsale_refreshimg)
        // The cast relies on anim_refresh, set just above, being an animation drawable.
        val animationDrawable = imgIcon.drawable as AnimationDrawable
        this.view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
            .setOnMultiPurposeListener(object : OnMultiPurposeListener {
                override fun onHeaderMoving(
                    header: RefreshHeader,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    setAnima(percent)
                }

                override fun onHeaderStartAnimator(
                    header: RefreshHeader,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {

                }

                override fun onHeaderReleased(
                    header: RefreshHeader,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    // The drawable is set again because onHeaderFinish replaces the image with
                    // refresh_0, which would otherwise hide the animation on the next pull.
                    imgIcon.setImageDrawable(animationDrawable)
                    animationDrawable.start()
                }

                override fun onFooterStartAnimator(
                    footer: RefreshFooter,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {

                }

                override fun onFooterReleased(
                    footer: RefreshFooter,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {

                }

                override fun onFooterMoving(
                    footer: RefreshFooter,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {

                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Passes false, so if page 1 has not yet loaded (pageIndex still 1) this also
                    // shows the progress dialog.
                    getShopList(false)
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Reset before fetching so the reply clears shopList and refills it from page
                    // 1.
                    pageIndex = 1
                    getShopList(true)
                }

                override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
                    view!!.findViewById<ImageView>(R.id.hotsale_refreshimg)
                        .setImageResource(R.drawable.refresh_0)
                    animationDrawable.stop()
                }

                override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {

                }
            })
    }

    /**
     * Ties the image height to half the drag percent of the parent's height and keeps width to
     * height at 0.875:1; for example a percent of 0.6 gives a height of 30% of the parent.
     */
    private fun setAnima(vlaue: Float) {
        val imgIcon: ImageView = this.view!!.findViewById(R.id.hotsale_refreshimg)
        val params = imgIcon.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        this.view!!.findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    override fun lazyLoad() {
        if (this.mTradingArea != null) {
            // pageIndex starts at 1 and isRefresh is false, so the first load shows the progress
            // dialog.
            this.getShopList(false)
        }
    }

    private fun getShopList(isRefresh: Boolean) {
        // The dialog is only for non-refresh loads of page 1; a refresh relies on the header
        // animation instead.
        if (!isRefresh && pageIndex == 1) {
            this.showProgressDialog("加载中...")
        }
        val map = HashMap<String, String>()
        map["tradingAreaId"] = this.tradingAreaId
        map["pageNo"] = this.pageIndex.toString()
        // Page size is fixed at 10, which together with the server's total decides when load-more
        // stops.
        map["pageSize"] = 10.toString()
        map["Longitude"] = this.longitude
        map["Latitude"] = this.latitude
        map["distance"] = 60.toString()

        // Subscribing on IO and observing on the main thread lets the callbacks touch views
        // directly.
        disposables.add(RetrofitWorker.getRetrofitWorker().lifeGetShopPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<LifeShopBean>>() {
                override fun onNext(result: RemoteResultBean<LifeShopBean>) {
                    // Repeats the test at 176 to close the dialog opened there; pageIndex is
                    // unchanged until the increment further down.
                    if (!isRefresh && pageIndex == 1) {
                        dismissProgressDialog()
                    }
                    if (isRefresh) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                            .finishRefresh()
                    }
                    // A non-200 code leaves the list and pageIndex untouched and shows no message;
                    // it only closes a pending load-more.
                    if (result.code != 200) {
                        if (pageIndex > 1) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                                .finishLoadMore()
                        }
                        return
                    }
                    val data = result.data
                    // Null or empty records fall through to the else branch.
                    if (data?.records != null && data.records!!.isNotEmpty()) {
                        if (pageIndex == 1) {
                            shopList.clear()
                            view!!.findViewById<LinearLayout>(R.id.lifesquare1_llerror).visibility =
                                View.GONE
                            view!!.findViewById<RecyclerView>(R.id.lifesquare1_rv).visibility =
                                View.VISIBLE
                        }
                        // The cast assumes the records list is an ArrayList.
                        shopList.addAll(data.records as ArrayList<LifeShopRecord>)
                        // Example: with total 23, after page 2 the list holds 20, 20 < 23, so
                        // load-more stays open; after page 3 it holds 23, so the footer reports no
                        // more data. data.total!! throws if total is null.
                        if (shopList.size >= data.total!!) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                                .finishLoadMoreWithNoMoreData()
                        } else {
                            // Page 1 comes from the first load or a refresh, which has no footer
                            // to close, so only later pages finish load-more.
                            if (pageIndex > 1) {
                                view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                                    .finishLoadMore()
                            }
                        }
                        // Incremented only here, after records were added.
                        pageIndex++
                        mAdapter!!.notifyDataSetChanged()
                    } else {
                        // An empty first page shows the error view only when nothing is listed; if
                        // a refresh returns empty while shopList has items, the old items stay
                        // visible.
                        if (pageIndex == 1 && shopList.size == 0) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                                .finishLoadMoreWithNoMoreData()
                            view!!.findViewById<LinearLayout>(R.id.lifesquare1_llerror).visibility =
                                View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.lifesquare1_rv).visibility =
                                View.GONE
                        }
                        if (pageIndex > 1) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                                .finishLoadMore()
                        }
                    }

                }

                // On page 1 the list is hidden and the error view shown whether or not shopList
                // still holds items from earlier loads.
                override fun onError(e: Throwable) {
                    if (!isRefresh && pageIndex == 1) {
                        dismissProgressDialog()
                    }
                    if (isRefresh) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                            .finishRefresh()
                    }
                    if (pageIndex > 1) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                            .finishLoadMore()
                    }

                    if (pageIndex == 1) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.lifesquare1_smartrefresh)
                            .finishLoadMoreWithNoMoreData()
                        view!!.findViewById<LinearLayout>(R.id.lifesquare1_llerror).visibility =
                            View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.lifesquare1_rv).visibility =
                            View.GONE
                    }
                    // An OtherException carries its own message for the toast; any other error
                    // gets a generic network message.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {

                }
            }))
    }

    override fun onDestroyView() {
        // Disposing before super keeps late replies from reaching view!! once the view is gone;
        // clear() leaves the container usable for a recreated view.
        disposables.clear()
        super.onDestroyView()
    }


    companion object {
        /**
         * Stores the area under "Data", the key initViews reads.
         */
        fun newInstance(tradingArea: TradingArea): LifeSquareFragment1 {
            val fragment = LifeSquareFragment1()
            val bundle = Bundle()
            bundle.putParcelable("Data", tradingArea)
            fragment.arguments = bundle
            return fragment
        }
    }
}
