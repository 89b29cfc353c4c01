/*
 * Shows one category's goods as a paged two-column grid, using the category name as the search
 * keyword. newInstance packs the category into the arguments, initViews reads it back, wires the
 * pull-to-refresh listener and binds the adapter to the shared goodsList, and lazyLoad triggers
 * the first fetch. Pull-to-refresh resets pageIndex to 1 before fetching, while load-more fetches
 * whatever page pageIndex already points to. getGoodsList requests ten items per page, converts
 * the response on the io thread, then on the main thread replaces or extends goodsList, advances
 * pageIndex and switches between the list and the error view. Every request is held in
 * compositeDisposable, which is cleared when the view is destroyed.
 */
package com.dradarix.couponeleven.ui.main.shop.jdfragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.JDGoodsListBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.GoodsSearchAdapter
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

import kotlinx.android.synthetic.main.fragment_jdgoodslist.*

/**
 * Function:京东分类商品列表
 */
class JDGoodsListFrag : LazyFragment() {

    /**
     * 动画
     */
    private var animationDrawable: AnimationDrawable? = null

    /**
     * 分类类型
     */
    private var homeClassBean: HomeClassBean? = null

    // Created in initViews only when the category argument is present; the response handler calls
    // it with !!.
    private var adapter: GoodsSearchAdapter? = null

    // Next page to request, starting at 1; it is incremented after each page that has records and
    // reset to 1 on refresh. The callbacks also test it to tell a first-page response from a
    // load-more one.
    private var pageIndex = 1

    // Filled from the category name in initViews and sent as the search term on every request.
    private var keyword = ""

    // Backing list handed to the adapter by reference, so it is changed in place and then
    // announced with notifyDataSetChanged.
    private var goodsList: ArrayList<TaobaoGoodBean> = ArrayList()

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        // Disposes pending requests so their callbacks do not touch the views after they are gone;
        // clear, unlike dispose, leaves the container usable if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_jdgoodslist
    }

    companion object {
        /**
         * The category is stored under the key "Data", which initViews reads back.
         */
        fun newInstance(homeClassBean: HomeClassBean): JDGoodsListFrag {
            val frag = JDGoodsListFrag()
            val bundle = Bundle()
            bundle.putParcelable("Data", homeClassBean)
            frag.arguments = bundle
            return frag
        }
    }

    override fun initViews() {
        // The !! means the fragment must be built through newInstance, or arguments is null and
        // this throws.
        homeClassBean = this.arguments!!.getParcelable("Data") as HomeClassBean?
        setRefresh()
        homeClassBean?.let {
            keyword = it.name
            adapter = GoodsSearchAdapter(activity!!, goodsList, "JD")
            jdgoodslist_rv.layoutManager = GridLayoutManager(activity!!, 2)
            jdgoodslist_rv.adapter = adapter
        }

    }

    override fun lazyLoad() {
        // The first load passes isRefresh false, so the progress dialog shows while pageIndex is
        // 1.
        getGoodsList(false)
    }

    /**
     * 下拉刷新
     */
    private fun setRefresh() {
        // Loads the animation list and caches it so the release and finish callbacks can start and
        // stop the same drawable.
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        animationDrawable = hotsale_refreshimg?.drawable as AnimationDrawable
        jdgoodslist_smart.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Resizes the header icon as the drag grows.
                setAnima(percent)
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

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

            override fun onHeaderReleased(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Puts the animation back, since onHeaderFinish swaps in a static frame.
                hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable!!.start()

            }

            override fun onFooterReleased(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex already holds the next page, because each successful page incremented
                // it.
                getGoodsList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The reset must come first so the response is treated as page 1 and replaces the
                // list.
                pageIndex = 1
                getGoodsList(true)
            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {


            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animationDrawable!!.stop()
            }
        })
    }

    private fun setAnima(vlaue: Float) {
        val params = hotsale_refreshimg.layoutParams as
                ConstraintLayout.LayoutParams
        // The icon height is half the drag fraction: a drag of 0.6 gives 0.3 of the parent height,
        // and the ratio sets the width to 0.875 of that height.
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = params
    }

    private fun getGoodsList(isRefresh: Boolean) {
        if (!isRefresh) {
            if (pageIndex == 1) {
                // A refresh already shows the header animation, so the dialog appears only for a
                // non-refresh first page.
                showProgressDialog("加载中...")
            }
        }
        val map: MutableMap<String, String> = HashMap()
        map["pageNo"] = pageIndex.toString()
        // The size 10 must match the short-page check in onNext.
        map["pageSize"] = "10"
        map["keyword"] = keyword
        compositeDisposable.add(RetrofitWorker.getRetrofitWorker()
            .getJDGoodsList(map)
            .subscribeOn(Schedulers.io())
            .map {
                // Runs on the io thread, turning the raw response into a RemoteResultBean before
                // it reaches the main thread.
                DataUtils().jdData(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<JDGoodsListBean>>() {
                override fun onComplete() {
                }

                override fun onNext(it: RemoteResultBean<JDGoodsListBean>) {
                    if (!isRefresh) {
                        if (pageIndex == 1) {
                            dismissProgressDialog()
                        }
                    }
                    if (it.data != null && it.data!!.recordss.isNotEmpty()) {
                        if (pageIndex == 1) {
                            // Clearing on page 1 makes a refresh replace the old items rather than
                            // append to them.
                            goodsList.clear()
                            if (isRefresh) {
                                jdgoodslist_llerror.visibility = View.GONE
                                jdgoodslist_rv.visibility = View.VISIBLE
                                jdgoodslist_smart.finishRefresh()
                            }
                        } else {
                            jdgoodslist_smart.finishLoadMore()
                        }
                        goodsList.addAll(it.data!!.recordss)
                        // A short page marks the end: for example, 7 records means no further
                        // load-more.
                        if (it.data!!.recordss.size < 10) {
                            jdgoodslist_smart.finishLoadMoreWithNoMoreData()
                        }
                        // pageIndex advances only when records came back, so an empty or failed
                        // page is requested again next time.
                        pageIndex++
                        adapter!!.notifyDataSetChanged()
                    } else {
                        if (isRefresh) {
                            jdgoodslist_smart.finishRefresh()
                        }
                        // A first-page response with no records shows the error view only when
                        // nothing is listed, so a refresh that returns nothing keeps the old
                        // items.
                        if (pageIndex == 1) {
                            if (goodsList.size == 0) {
                                jdgoodslist_smart.finishLoadMoreWithNoMoreData()
                                jdgoodslist_llerror.visibility = View.VISIBLE
                                jdgoodslist_rv.visibility = View.GONE
                            }
                        } else {
                            // An empty later page only ends the load-more animation, without the
                            // no-more-data flag.
                            jdgoodslist_smart.finishLoadMore()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (!isRefresh) {
                        if (pageIndex == 1) {
                            dismissProgressDialog()
                        }
                    }
                    if (isRefresh) {
                        jdgoodslist_smart.finishRefresh()
                    }
                    // After an error the page counter is left unchanged, so the same page is
                    // requested again.
                    if (pageIndex > 1) {
                        jdgoodslist_smart.finishLoadMore()
                    }
                    if (pageIndex == 1) {
                        jdgoodslist_smart.finishLoadMoreWithNoMoreData()
                        jdgoodslist_llerror.visibility = View.VISIBLE
                        jdgoodslist_rv.visibility = View.GONE
                    }
                    // OtherException gets no toast; any other error shows the network message.
                    if (e is OtherException) {
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

            }))
    }

}
