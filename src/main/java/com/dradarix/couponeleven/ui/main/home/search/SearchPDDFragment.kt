/*
 * Shows a two-column grid of goods search results for the host activity's keyword, loaded page by
 * page and re-sorted by three tabs. Tab clicks, pull-to-refresh, load-more, the lazy first load
 * and refreshData all funnel into getGoodsList. It subscribes to RetrofitWorker, converts the
 * response with DataUtils().pddData and mutates goodsList in place for the adapter. pageIndex,
 * sortType and keyword are shared state read when each request is built, so callers set them
 * before calling. Pending requests are cleared in onDestroyView so no callback touches the
 * destroyed views.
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
import com.dradarix.couponeleven.data.bean.PDDGoodsListBean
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
import kotlinx.android.synthetic.main.fragment_searchpdd.*
import java.util.HashMap

class SearchPDDFragment : LazyFragment() ,View.OnClickListener{
    /**
     * Created in initViews and used with !! in the result callback, so a response can only be
     * handled after initViews has run.
     */
    private var adapter: GoodsSearchAdapter? = null
    /**
     * Next page to request. It is reset to 1 before each new query and advanced only after a
     * non-empty page arrives, so after two full pages it holds 3.
     */
    private var pageIndex = 1
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place and
     * then notifyDataSetChanged is called; assigning a new list would leave the adapter showing
     * the old one.
     */
    private var goodsList = arrayListOf<TaobaoGoodBean>()

    /**
     * Filled from the host activity in initViews and replaced by refreshData.
     */
    private var keyword = ""

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so requests can
     * still be added if the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun initViews() {
        // The host must be a HomeSearchActivity, or this cast throws.
        keyword = (activity as HomeSearchActivity).keyword
        setRefresh()
        adapter = GoodsSearchAdapter(activity!!, goodsList,"PDD")
        fragment_searchpdd_rv.layoutManager = GridLayoutManager(activity!!, 2)
        fragment_searchpdd_rv.adapter = adapter
        fragment_searchpdd_zh.setOnClickListener(this)
        fragment_searchpdd_xl.setOnClickListener(this)
        fragment_searchpdd_textprice.setOnClickListener(this)
    }

    /**
     * Index of the highlighted tab (0, 1 or 2). It starts at 0 to match the initial sortType "0",
     * and tapping the already active tab does nothing.
     */
    private var clickIndex = 0

    // Sort tabs: each one highlights itself and reloads the first page with its sort type
    override fun onClick(v: View?) {
        when (v?.id) {
            com.pqhapp.android.R.id.fragment_searchpdd_zh -> {
                if (clickIndex != 0) {
                    fragment_searchpdd_zh.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.act_main_bot_nav_select_text_color
                        )
                    )
                    fragment_searchpdd_xl.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        )
                    )
                    fragment_searchpdd_textprice.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        )
                    )
                    // Resetting to page 1 with isRefresh false makes the response replace the list
                    // and shows the progress dialog.
                    pageIndex = 1
                    sortType = "0"
                    getGoodsList(false)
                }
                clickIndex = 0

            }
            com.pqhapp.android.R.id.fragment_searchpdd_xl -> {
                if (clickIndex != 1) {
                    fragment_searchpdd_zh.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        )
                    )
                    fragment_searchpdd_xl.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.act_main_bot_nav_select_text_color
                        )
                    )
                    fragment_searchpdd_textprice.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        )
                    )
                    pageIndex = 1
                    sortType = "6"
                    getGoodsList(false)
                }
                clickIndex = 1
            }
            com.pqhapp.android.R.id.fragment_searchpdd_textprice -> {
                if (clickIndex != 2) {
                    fragment_searchpdd_zh.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        )
                    )
                    fragment_searchpdd_xl.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        )
                    )
                    fragment_searchpdd_textprice.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.act_main_bot_nav_select_text_color
                        )
                    )
                    pageIndex = 1
                    sortType = "3"
                    getGoodsList(false)
                }
                clickIndex = 2
            }
        }
    }

    private fun setRefresh() {
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        // The drawable set from anim_refresh must be an AnimationDrawable, or this cast fails.
        // This single instance is captured by the listener below for both start and stop.
        val animation = hotsale_refreshimg.drawable as AnimationDrawable
        fragment_searchpdd_smartrefresh.setOnMultiPurposeListener(object :
            OnMultiPurposeListener {
            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh reloads page 1 with isRefresh true, which skips the dialog and
                // makes the response call finishRefresh.
                pageIndex = 1
                getGoodsList(true)
            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter,
                headerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
                // Swaps back to a static frame, so onHeaderReleased must set the animation again
                // before starting it.
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animation.stop()
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests whatever page pageIndex already points to, because the previous
                // successful page advanced it.
                getGoodsList(false)
            }

            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // The drag fraction drives the image size while the header is pulled.
                setAnima(percent)
            }

            override fun onFooterReleased(
                footer: RefreshFooter,
                headerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onHeaderReleased(
                header: RefreshHeader,
                headerHeight: Int,
                extendHeight: Int
            ) {
                // Reinstates the animation that onHeaderFinish replaced with the static frame.
                hotsale_refreshimg.setImageDrawable(animation)
                animation.start()
            }

            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {

            }
        })


    }

    private fun setAnima(vlaue: Float) {
        val params = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        // Height is half the drag fraction of the parent: a drag percent of 0.5 gives 25% and 1.0
        // gives 50%. The fixed 0.875:1 ratio then derives the width from that height.
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = params
    }


    override fun lazyLoad() {
        // The first load uses the initial pageIndex 1 and sortType "0".
        getGoodsList(false)
    }

    private var isUp = false
    private var sortType = "0"
    private var catId = ""

    /**
     * Starts a new search on page 1 with the new keyword. It keeps the current sortType and tab
     * highlight.
     */
    fun refreshData(keywd: String) {
        pageIndex = 1
        this.keyword = keywd
        getGoodsList(false)
    }

    /**
     * isRefresh separates pull-to-refresh, which has no dialog and must end the header with
     * finishRefresh, from tab, lazy and keyword loads, which show a dialog on page 1. The page
     * size of 10 set here is the threshold the response checks to detect the last page.
     */
    private fun getGoodsList(isRefresh: Boolean) {
        if (!isRefresh && pageIndex == 1)
            showProgressDialog("加载中...")
        val map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString() + ""
        map["pageSize"] = "10"
        map["keyword"] = keyword
        map["sortType"] = sortType
        // Because observeOn comes before map, pddData runs on the main thread together with the
        // callbacks.
        disposables.add(RetrofitWorker.getRetrofitWorker().getPDDGoodsList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { DataUtils().pddData(it) }
            .subscribeWith(object :
                DisposableObserver<RemoteResultBean<PDDGoodsListBean>>() {
                override fun onComplete() {
                }

                override fun onNext(it: RemoteResultBean<PDDGoodsListBean>) {
                    // Mirrors the condition that showed the dialog. pageIndex has not been
                    // advanced yet, so both checks see the same value.
                    if (!isRefresh && pageIndex == 1)
                        dismissProgressDialog()
                    if (it.data != null && it.data!!.recordss!!.isNotEmpty()) {
                        // Page 1 clears the old results so a new sort or keyword replaces them.
                        // resetNoMoreData re-enables load-more after an earlier last-page or empty
                        // state disabled it.
                        if (pageIndex == 1) {
                            goodsList.clear()
                            fragment_searchpdd_smartrefresh.resetNoMoreData()
                            fragment_searchpdd_llerror.visibility = View.GONE
                            fragment_searchpdd_rv.visibility = View.VISIBLE
                            if (isRefresh) {
                                fragment_searchpdd_smartrefresh.finishRefresh()
                            }
                        } else {
                            fragment_searchpdd_smartrefresh.finishLoadMore()
                        }

                        goodsList.addAll(it.data!!.recordss!!)

                        // Fewer than a full page means there is nothing left to load
                        if (it.data!!.recordss!!.size < 10) {
                            fragment_searchpdd_smartrefresh.finishLoadMoreWithNoMoreData()
                        }
                        // Advanced only after items were added. A full first page of 10 moves it
                        // to 2 and leaves load-more enabled.
                        pageIndex++
                        adapter!!.notifyDataSetChanged()
                        return
                    }
                    // Empty result: the refresh spinner is ended either way. An empty page 1
                    // replaces the list with the error view.
                    if (isRefresh) {
                        fragment_searchpdd_smartrefresh.finishRefresh()
                    }
                    if (pageIndex == 1) {
                        goodsList.clear()
                        adapter!!.notifyDataSetChanged()
                        fragment_searchpdd_smartrefresh.finishLoadMoreWithNoMoreData()
                        fragment_searchpdd_llerror.visibility = View.VISIBLE
                        fragment_searchpdd_rv.visibility = View.GONE
                    } else {
                        fragment_searchpdd_smartrefresh.finishLoadMore()
                    }
                }

                // pageIndex is left unchanged, so a retry asks for the same page. On page 1 the
                // error view replaces the grid, and goodsList keeps its old items hidden behind
                // it.
                override fun onError(e: Throwable) {
                    if (!isRefresh && pageIndex == 1)
                        dismissProgressDialog()
                    if (isRefresh) {
                        fragment_searchpdd_smartrefresh.finishRefresh()
                    }
                    if (pageIndex > 1) {
                        fragment_searchpdd_smartrefresh.finishLoadMore()
                    }
                    if (pageIndex == 1) {
                        fragment_searchpdd_smartrefresh.finishLoadMoreWithNoMoreData()
                        fragment_searchpdd_llerror.visibility = View.VISIBLE
                        fragment_searchpdd_rv.visibility = View.GONE
                    }
                    // OtherException failures skip the toast and the log line.
                    if (e !is OtherException) {
                        showToastMsg("网络加载出错了！")
                        Log.e("eeee", "----->" + e.toString())
                    }
                }
            }))
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_searchpdd
    }

    /**
     * The arguments bundle is empty; the keyword comes from the host activity in initViews
     * instead.
     */
    companion object {
        fun newInstance(): SearchPDDFragment {
            val fragment =
                SearchPDDFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
