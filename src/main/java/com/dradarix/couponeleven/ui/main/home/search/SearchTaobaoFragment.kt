/*
 * Shows a two-column grid of search results for a keyword taken from HomeSearchActivity, fetched
 * ten at a time from a remote search call. initViews wires the pull-to-refresh layout and three
 * sort tabs. The first load, a tab change, refreshData, pull-down and load-more all go through
 * getGoodsList, which reads the shared paging and sort fields and handles the result on the main
 * thread. A sequence counter lets only the newest request change the list, while older responses
 * only close the refresh gesture they started.
 */
package com.dradarix.couponeleven.ui.main.home.search

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchTBGoodsListBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.GoodsSearchAdapter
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

import kotlinx.android.synthetic.main.fragment_searchtaobao.*

class SearchTaobaoFragment :LazyFragment(),View.OnClickListener{
    companion object {
        /**
         * Attaches an empty Bundle, so the fragment has an arguments object even though none are
         * read here.
         */
        fun newInstance(): SearchTaobaoFragment {
            val fragment = SearchTaobaoFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
    // Next page to request, starting at 1. It is reset to 1 for every new query and raised by one
    // after each non-empty page, and the value 1 decides whether results replace the list or are
    // appended.
    private var pageIndex = 1
    // Sent as orderByField; the tabs replace it with "", "total_sales" or "price".
    private var sortType = "0"
    private var catId = ""
    private var goodsList = arrayListOf<TaobaoGoodBean>()
    private var adapter: GoodsSearchAdapter?= null
    private var keyword = ""
    // Kept as a string because it is sent as is in the request map.
    private var isAsc = "true"
    private var isUp = false
    // Index of the highlighted sort tab (0, 1 or 2), so tapping the tab that is already active
    // does not reload.
    private var clickIndex = 0
    private val disposables = CompositeDisposable()
    // Raised once per request; a response whose captured value differs from this field is stale.
    private var requestSeq = 0

    // The cast requires the hosting activity to be HomeSearchActivity. The adapter is given
    // goodsList itself, so later clear and addAll calls only need notifyDataSetChanged to show.
    override fun initViews() {
        keyword = (activity as HomeSearchActivity).keyword
        setRefresh()
        adapter = GoodsSearchAdapter(activity!!, goodsList, "TB")
        fragment_searchtb_rv.layoutManager = GridLayoutManager(activity!!, 2)
        fragment_searchtb_rv.adapter = adapter
        getGoodsList(false)
        fragment_searchtb_zh.setOnClickListener(this)
        fragment_searchtb_xl.setOnClickListener(this)
        fragment_searchtb_textprice.setOnClickListener(this)
    }

    // Each tab highlights itself, blackens the other two, resets to page 1 and sets its sort field
    // and direction before reloading.
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.fragment_searchtb_zh -> {
                // For example, with sales active (clickIndex 1), tapping this tab reloads with
                // sortType "" ascending; tapping it again does nothing.
                if (clickIndex != 0){
                    fragment_searchtb_zh.setTextColor(ContextCompat.getColor(activity!!, R.color.act_main_bot_nav_select_text_color))
                    fragment_searchtb_xl.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    fragment_searchtb_textprice.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    pageIndex = 1
                    sortType = ""
                    isAsc = "true"
                    getGoodsList(false)
                }
                clickIndex = 0
            }
            R.id.fragment_searchtb_xl -> {
                if (clickIndex != 1){
                    fragment_searchtb_zh.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    fragment_searchtb_xl.setTextColor(ContextCompat.getColor(activity!!, R.color.act_main_bot_nav_select_text_color))
                    fragment_searchtb_textprice.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    pageIndex = 1
                    sortType = "total_sales"
                    isAsc = "false"
                    getGoodsList(false)
                }
                clickIndex = 1
            }
            R.id.fragment_searchtb_textprice -> {
                if (clickIndex != 2){
                    fragment_searchtb_zh.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    fragment_searchtb_xl.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    fragment_searchtb_textprice.setTextColor(ContextCompat.getColor(activity!!, R.color.act_main_bot_nav_select_text_color))
                    isUp = false
                    pageIndex = 1
                    sortType = "price"
                    isAsc = "true"
                    getGoodsList(false)
                }
                clickIndex = 2
            }
        }
    }

    // The AnimationDrawable is taken once from anim_refresh and reused for every pull, while the
    // header shows the static refresh_0 frame between pulls.
    private fun setRefresh(){
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        val animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
        fragment_searchtb_smartrefresh.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Grows the header image with the drag so it tracks the pull distance.
                setAnima(percent)
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable.start()
            }

            // Uses pageIndex as left by the last successful page, which is already the next page
            // number.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getGoodsList(false)
            }

            // Passes true so no progress dialog is shown, because the header animation is the
            // loading indicator.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                getGoodsList(true)
            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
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
        })
    }

    // Sets the image height to half the drag fraction of the parent; for example, percent 0.6
    // gives 0.3 of the parent height, and the 0.875:1 ratio then derives the width from that
    // height.
    private fun setAnima(vlaue: Float) {
        val params = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = params
    }

    // Starts a fresh search from page 1 with the new keyword, keeping the current sort.
    fun refreshData(keywd: String){
        pageIndex = 1
        this.keyword = keywd
        getGoodsList(false)
    }

    private fun getGoodsList(isRefresh: Boolean){
        // The blocking dialog appears only for a first page that was not started by a pull-down.
        if (!isRefresh && pageIndex == 1){
            showProgressDialog("加载中...")
        }
        val map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["userId"] = AppUtils.getString("user_id","")
        map["keyword"] = this.keyword
        map["orderByField"] = sortType
        map["isAsc"] = isAsc
        // seq and startPage are captured so the callbacks can tell whether this request is still
        // the newest and which gesture it began.
        val seq = ++requestSeq
        val startPage = pageIndex
        disposables.add(RetrofitWorker.getRetrofitWorker().getTBGoodsList(map)
            .subscribeOn(Schedulers.io())
            .map{
                DataUtils().taobaoSearchData(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :DisposableObserver<RemoteResultBean<SearchTBGoodsListBean>>(){
                override fun onComplete() {

                }

                override fun onNext(it: RemoteResultBean<SearchTBGoodsListBean>) {
                    // A newer request has since been issued, so this result must not touch the
                    // list; it only ends its own refresh or load-more animation.
                    if (seq != requestSeq){
                        endStaleGesture(isRefresh, startPage)
                        return
                    }
                    if (!isRefresh && pageIndex == 1){
                        dismissProgressDialog()
                    }
                    val data = it.data
                    if (data != null && data.recordss.isNotEmpty()){
                        // A first page replaces the list and clears any earlier no-more-data state
                        // so load-more works again.
                        if (pageIndex == 1){
                            goodsList.clear()
                            fragment_searchtb_smartrefresh.resetNoMoreData()
                            fragment_searchtb_llerror.visibility = View.GONE
                            fragment_searchtb_rv.visibility = View.VISIBLE
                            if (isRefresh){
                                fragment_searchtb_smartrefresh.finishRefresh()
                            }
                        }else{
                            fragment_searchtb_smartrefresh.finishLoadMore()
                        }
                        goodsList.addAll(data.recordss)
                        // A page shorter than the page size of 10 is taken as the last one; for
                        // example, 7 records disables further loading.
                        if (data.recordss.size < 10){
                            fragment_searchtb_smartrefresh.finishLoadMoreWithNoMoreData()
                        }
                        // Advanced only after a non-empty page, so an empty or failed load-more
                        // retries the same page.
                        pageIndex += 1

                        adapter!!.notifyDataSetChanged()
                    }else{
                        // An empty first page replaces the list with the error view.
                        if (pageIndex == 1){
                            if (isRefresh){
                                fragment_searchtb_smartrefresh.finishRefresh()
                            }
                            goodsList.clear()
                            adapter!!.notifyDataSetChanged()
                            // Stops load-more so the footer cannot request page 2 of an empty
                            // result.
                            fragment_searchtb_smartrefresh.finishLoadMoreWithNoMoreData()
                            fragment_searchtb_llerror.visibility = View.VISIBLE
                            fragment_searchtb_rv.visibility = View.GONE
                        }else{
                            fragment_searchtb_smartrefresh.finishLoadMore()
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    if (seq != requestSeq){
                        endStaleGesture(isRefresh, startPage)
                        return
                    }
                    if (!isRefresh && pageIndex == 1){
                        dismissProgressDialog()
                    }
                    if (isRefresh){
                        fragment_searchtb_smartrefresh.finishRefresh()
                    }
                    // A failed load-more closes the footer and keeps the items already shown.
                    if (pageIndex > 1){
                        fragment_searchtb_smartrefresh.finishLoadMore()
                    }
                    // A failed first page hides the list and shows the error view, as an empty
                    // first page does.
                    if (pageIndex == 1){
                        fragment_searchtb_smartrefresh.finishLoadMoreWithNoMoreData()
                        fragment_searchtb_llerror.visibility = View.VISIBLE
                        fragment_searchtb_rv.visibility = View.GONE
                    }
                    // Errors of type OtherException get no log line or toast here.
                    if (e !is OtherException){
                        Log.e("eee","---->"+e.toString())
                        showToastMsg("网络加载出错了！")
                    }
                }

            }))
    }

    // Closes the gesture started by a superseded request so the header or footer does not keep
    // spinning. A first-page load that was not a pull-down started no gesture, so nothing is
    // closed for it.
    private fun endStaleGesture(isRefresh: Boolean, startPage: Int){
        if (isRefresh){
            fragment_searchtb_smartrefresh.finishRefresh()
        }else if (startPage > 1){
            fragment_searchtb_smartrefresh.finishLoadMore()
        }
    }

    // Clearing before the views are destroyed stops pending responses from reaching the synthetic
    // view references afterwards, and clear keeps the container usable if the view is created
    // again.
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun getViewLayoutId(): Int = R.layout.fragment_searchtaobao

    // Left empty because loading starts from initViews.
    override fun lazyLoad() {

    }
}
