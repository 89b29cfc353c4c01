/*
 * Shows one category of goods from a remote PDD goods-list request as a two-column grid, loaded
 * ten items per page. The category id comes from the HomeClassBean that newInstance puts in the
 * arguments, and three header tabs pick the sortType sent with each request. Every load goes
 * through getGoodsList, which reads pageIndex, sortType and catId and advances pageIndex after a
 * non-empty page: the first lazy load, a tab switch, a pull-down refresh and a load-more. The
 * pull-down listener also resizes and animates a refresh image, and pending requests are dropped
 * in onDestroyView.
 */
package com.dradarix.couponeleven.ui.main.shop.pddfragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.PDDGoodsListBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.GoodsSearchAdapter
import com.dradarix.couponeleven.utils.DataUtils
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

class PDDGoodsListFrag : LazyFragment(), View.OnClickListener {

    companion object {
        /**
         * Builds the fragment with the bean stored under the "Data" key. initViews reads that key
         * through requireArguments, so a fragment created without arguments would throw there.
         */
        fun newInstance(homeClassBean: HomeClassBean):PDDGoodsListFrag{
            val frag = PDDGoodsListFrag()
            val bundle = Bundle()
            bundle.putParcelable("Data",homeClassBean)
            frag.arguments = bundle
            return frag
        }
    }

    private var animationDrawable: AnimationDrawable? = null

    /**
     * Index of the selected sort tab: 0, 1 or 2. A click on the tab that is already selected does
     * not reload.
     */
    private var clickIndex = 0
    /**
     * Category id sent with each request. It stays empty if no bean was passed.
     */
    private var catId = ""
    /**
     * Sort code sent as sortType. Each tab sets its own value, and the first tab uses "0", which
     * matches this default.
     */
    private var sortType = "0"

    /**
     * Next page to request, counting from 1. It is reset to 1 before any fresh load and
     * incremented only after a non-empty page is appended. An empty or failed page therefore
     * requests the same number again on the next load-more.
     */
    private var pageIndex: Int = 1

    private var isUp = false

    private var totalDy: Int = 0

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private var goodsList: ArrayList<TaobaoGoodBean> = ArrayList()
    private var adapter: GoodsSearchAdapter? = null
    private var homeClassBean:HomeClassBean? = null

    private var isHeaderFinish: Boolean = false

    /**
     * Collects every request subscription so they can all be disposed together when the view is
     * destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_searchtaobao
    }

    override fun initViews() {
        // setRefresh runs before the bean check, so pull-down handling is wired even without a
        // bean. The grid and its adapter are set up only when a bean was passed.
        homeClassBean = requireArguments().getParcelable("Data")
        setRefresh()
        if(homeClassBean != null){
            catId = homeClassBean!!.value
            adapter = GoodsSearchAdapter(requireActivity(), goodsList,"PDD")
            requireView().findViewById<RecyclerView>(R.id.fragment_searchtb_rv).layoutManager = GridLayoutManager(requireActivity(), 2)
            requireView().findViewById<RecyclerView>(R.id.fragment_searchtb_rv).adapter = adapter
        }
        requireView().findViewById<TextView>(R.id.fragment_searchtb_zh).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.fragment_searchtb_xl).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.fragment_searchtb_textprice).setOnClickListener(this)
    }

    /**
     * A tab switch recolours the three labels so only the chosen one uses the highlight colour. It
     * then resets to page 1 and reloads with isRefresh false, which shows the progress dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.pqhapp.android.R.id.fragment_searchtb_zh -> {
                if (clickIndex != 0) {
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_zh).setTextColor(ContextCompat.getColor(requireActivity(), R.color.act_main_bot_nav_select_text_color))
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_xl).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_textprice).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    pageIndex = 1
                    sortType = "0"
                    getGoodsList(false)
                }
                // Assigned after the check so repeated taps on the active tab do nothing.
                clickIndex = 0
            }
            com.pqhapp.android.R.id.fragment_searchtb_xl -> {
                if (clickIndex != 1) {
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_zh).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_xl).setTextColor(ContextCompat.getColor(requireActivity(), R.color.act_main_bot_nav_select_text_color))
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_textprice).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    pageIndex = 1
                    sortType = "6"
                    getGoodsList(false)
                }
                clickIndex = 1
            }
            com.pqhapp.android.R.id.fragment_searchtb_textprice -> {
                if (clickIndex != 2) {
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_zh).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_xl).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    requireView().findViewById<TextView>(R.id.fragment_searchtb_textprice).setTextColor(ContextCompat.getColor(requireActivity(), R.color.act_main_bot_nav_select_text_color))
                    pageIndex = 1
                    sortType = "3"
                    getGoodsList(false)
                }
                clickIndex = 2
            }

        }
    }

    /**
     * Loads the animation frames into the refresh image and keeps the drawable so the header
     * callbacks can start and stop it.
     */
    private fun setRefresh() {
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        animationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).setOnMultiPurposeListener(object : OnMultiPurposeListener {
            // When the header closes, the static frame replaces the animation and the animation is
            // stopped.
            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                animationDrawable!!.stop()
            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, headerHeight: Int, extendHeight: Int) {

            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
            }

            // percent is the pull progress, which setAnima turns into the image size.
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                setAnima(percent)
            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {
            }

            override fun onFooterReleased(footer: RefreshFooter?, headerHeight: Int, extendHeight: Int) {
            }

            // onHeaderFinish swaps in a static image, so the animation drawable is put back here
            // before it is started.
            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                animationDrawable!!.start()
            }

            // Load-more keeps the current pageIndex, which already points past the last page that
            // was loaded.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getGoodsList(false)
            }

            // Refresh restarts at page 1 with isRefresh true. No progress dialog is shown, and
            // finishRefresh is called when the result arrives.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                getGoodsList(true)
            }
        })
    }

    // Scales the refresh image with the pull-down progress
    private fun setAnima(vlaue: Float) {
        val params = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        // Image height is half the pull progress as a fraction of the parent. For example, percent
        // 1.0 gives 0.5 of the constraint height, and the fixed ratio keeps the width at 0.875 of
        // the height.
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    /**
     * First load runs when LazyFragment calls lazyLoad, using the default sort and page 1.
     */
    override fun lazyLoad() {
        getGoodsList(false)
    }

    override fun onDestroyView() {
        // Clearing first disposes pending requests, so late responses cannot call requireView
        // after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    private fun getGoodsList(isRefresh:Boolean) {
        // The progress dialog is shown only for a first-page load that is not a refresh. The same
        // condition in onNext and onError dismisses it.
        if (!isRefresh && pageIndex == 1) showProgressDialog("加载中...")
        val map: MutableMap<String, String> = HashMap()
        map["pageNo"] = pageIndex.toString()
        // Page size is fixed at 10. onNext compares the returned count against the same 10 to
        // decide that no more data remains.
        map["pageSize"] = "10"
        map["sortType"] = sortType
        map["catId"] = catId
        // The request runs on the IO scheduler, and DataUtils.pddData converts the raw response
        // off the main thread. Results are delivered on the main thread, where the views are
        // changed.
        disposables.add(RetrofitWorker.retrofitWorker.getPDDGoodsList(map)
            .subscribeOn(Schedulers.io())
            .map {
                DataUtils().pddData(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<PDDGoodsListBean>>() {
                override fun onComplete() {
                }

                override fun onNext(it: RemoteResultBean<PDDGoodsListBean>) {
                    if (!isRefresh && pageIndex == 1) dismissProgressDialog()
                    // A page counts as loaded only when data is present and its record list is
                    // non-empty. Any other result goes to the else branch.
                    if (it.data != null && it.data!!.recordss!!.isNotEmpty()) {
                        // Page 1 replaces the list and shows the grid instead of the error view.
                        // Later pages only end the load-more footer.
                        if (pageIndex == 1) {
                            goodsList.clear()
                            requireView().findViewById<LinearLayout>(R.id.fragment_searchtb_llerror).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.fragment_searchtb_rv).visibility = View.VISIBLE
                            if (isRefresh) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishRefresh()
                            }
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishLoadMore()
                        }
                        goodsList.addAll(it.data!!.recordss!!)
                        // Fewer than 10 records marks the end: a page of 7 stops further
                        // load-more. Exactly 10 lets another request go out, even if that page
                        // turns out to be empty.
                        if (it.data!!.recordss!!.size < 10) requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishLoadMoreWithNoMoreData()
                        pageIndex++
                        adapter!!.notifyDataSetChanged()
                    } else {
                        if (isRefresh) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishRefresh()
                        }
                        if (pageIndex > 1) requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishLoadMore()
                        // The error view appears only when nothing has been loaded. If a tab
                        // switch or refresh returns an empty first page while items are listed,
                        // the old items stay shown.
                        if (pageIndex == 1 && goodsList.size == 0) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishLoadMoreWithNoMoreData()
                            requireView().findViewById<LinearLayout>(R.id.fragment_searchtb_llerror).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.fragment_searchtb_rv).visibility = View.GONE
                        }
                    }
                }

                // Failures follow the empty-result path, except that on page 1 the error view is
                // shown even if items were already listed.
                override fun onError(e: Throwable) {
                    if (!isRefresh && pageIndex == 1) dismissProgressDialog()
                    if (isRefresh) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishRefresh()
                    }
                    if (pageIndex > 1) requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishLoadMore()
                    if (pageIndex == 1) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.fragment_searchtb_smartrefresh).finishLoadMoreWithNoMoreData()
                        requireView().findViewById<LinearLayout>(R.id.fragment_searchtb_llerror).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.fragment_searchtb_rv).visibility = View.GONE
                    }
                    // An OtherException skips the toast. Any other failure shows a network error
                    // message.
                    if (e !is OtherException) {
                        showToastMsg("网络加载出错了！")
                    }
                }

            }))
    }

}
