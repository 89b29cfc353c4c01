/*
 * Shows a paged list of shops for one class passed in through the intent, fetched from the remote
 * shop-page endpoint with the stored coordinates. initViews reads the coordinates and intent
 * extras, wires the pull-to-refresh layout, binds the adapter to shopList and requests the first
 * page. getShopList is the single entry point for loading: refresh resets pageIndex to 1 before
 * calling it, and load-more calls it with the current pageIndex. Each response appends to
 * shopList, advances pageIndex and tells the refresh layout whether more pages remain. Pending
 * requests are kept in a CompositeDisposable that is cleared when the activity is destroyed.
 */
package com.dradarix.couponeleven.ui.main.nativelife.activity

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.LifeShopBean
import com.dradarix.couponeleven.data.bean.LifeShopRecord
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.LifeShopListAdapter
import com.dradarix.couponeleven.utils.AppUtils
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

class LifeClassListActivity : BaseActivity() {


    /**
     * Created in initViews before the first request is sent, which the non-null assertion in
     * onNext relies on.
     */
    private var mAdapter: LifeShopListAdapter? = null

    /**
     * Next page number to request, starting at 1. It advances only after a non-empty page is
     * appended, and page 1 is the signal to clear the list and toggle the error view.
     */
    private var pageIndex = 1

    /**
     * Longitude and latitude are read once from stored settings as strings and sent unchanged in
     * every request.
     */
    private var longitude: String = ""

    private var latitude: String = ""

    /**
     * Class id and name come from the ClassID and ClassName intent extras; the id filters the
     * request and the name becomes the screen title.
     */
    private var classId: String = ""

    private var className: String = ""

    //商店集合
    private var shopList = ArrayList<LifeShopRecord>()

    /**
     * Holds every shop-page subscription so that onDestroy can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    override fun initViews() {

        AppUtils.initImmersionBar(this, true)

        longitude = AppUtils.getString("Longitude", "120.241910")

        latitude = AppUtils.getString("Latitude", "30.243370")

        classId = intent.getStringExtra("ClassID")
        className = intent.getStringExtra("ClassName")

        findViewById<TextView>(R.id.basetitle_title).text = className

        setRefresh()

        // The adapter is given the same shopList instance that getShopList fills, so onNext only
        // has to append and call notifyDataSetChanged to show new rows.
        mAdapter = LifeShopListAdapter(this@LifeClassListActivity, shopList)
        findViewById<RecyclerView>(R.id.lifeclasslist_rv).layoutManager =
            LinearLayoutManager(this@LifeClassListActivity)
        findViewById<RecyclerView>(R.id.lifeclasslist_rv).adapter = mAdapter

        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener {
            finish()
        }

        // Initial load: isFirst shows the progress dialog, and isRefresh false leaves the refresh
        // header alone.
        getShopList(false, true)

    }

    override fun getViewLayoutId(): Int {

        return R.layout.activity_lifeclasslist
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops in-flight requests from delivering onNext or
        // onError to the views of a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    private fun setRefresh() {

        // The image is given the animation drawable first, so the cast on the next line reads it
        // back as the AnimationDrawable that the header callbacks start and stop.
        findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        var animationDrawable = findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable

        // Only the header-moving, header-released, header-finish, load-more and refresh callbacks
        // do work; the rest are empty overrides the interface requires.
        findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).setOnMultiPurposeListener(object :
            OnMultiPurposeListener {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {

                // Dragging the header resizes the refresh image in proportion to how far it has
                // been pulled.
                setAnima(percent)
            }

            override fun onHeaderReleased(
                header: RefreshHeader?,
                headerHeight: Int,
                extendHeight: Int
            ) {

                // The frame animation runs from release until onHeaderFinish stops it.
                animationDrawable.start()

            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader?,
                headerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                animationDrawable.stop()
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onFooterReleased(
                footer: RefreshFooter?,
                footerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter?,
                footerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

                // Load-more keeps the current pageIndex, which already points past the last
                // appended page.
                getShopList(false, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

                // Resetting to page 1 first makes the response clear shopList before appending,
                // instead of adding the same shops again.
                pageIndex = 1
                getShopList(true, false)

            }
        })
    }
    private fun setAnima(vlaue: Float) {

        val hotSaleRefreshimg = findViewById<ImageView>(R.id.hotsale_refreshimg)
        val params = hotSaleRefreshimg.getLayoutParams() as ConstraintLayout.LayoutParams//取刷新图片当前的布局参数
        // Height tracks half the drag percent: at percent 0.6 the image gets 0.3 of the constraint
        // height, and the 0.875:1 ratio ties its width to 0.875 of that height.
        params.matchConstraintPercentHeight = vlaue / 2 //控制高度
        params.dimensionRatio = "0.875:1"

        // Reassigning layoutParams makes the view request a new layout with the changed values.
        findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    private fun getShopList(isRefresh: Boolean, isFirst: Boolean) {

        // Only the initial load shows the dialog. The same flag gates the dismiss in onNext and
        // onError, so a refresh or load-more never dismisses a dialog it did not show.
        if (isFirst)
            showProgressDialog("加载中...")

        // Request parameters: the current page, a fixed page size of 10, the class id, the stored
        // coordinates and a fixed distance value.
        var map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["classId"] = classId
        map["Longitude"] = longitude
        map["Latitude"] = latitude
        map["distance"] = "60"

        // The request runs on the IO scheduler and its callbacks run on the main thread, because
        // they touch views. The observer stays in disposables until onDestroy.
        disposables.add(RetrofitWorker.getRetrofitWorker().lifeGetShopPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<LifeShopBean>>() {
                override fun onComplete() {
                }

                override fun onNext(t: RemoteResultBean<LifeShopBean>) {
                    // The dialog and the refresh header are closed before the code is checked, so
                    // they close whatever the response holds.
                    if (isFirst)
                        dismissProgressDialog()

                    if (isRefresh) {

                        findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishRefresh()
                    }
                    // For any other code nothing below runs, so shopList and pageIndex stay
                    // unchanged.
                    if (t.code == 200) {

                        if (t.data != null) {

                            if (null != t.data!!.records && t.data!!.records!!.isNotEmpty()) {

                                // A non-empty first page replaces the list and swaps the error
                                // layout for the list.
                                if (pageIndex == 1) {

                                    shopList.clear()

                                    findViewById<LinearLayout>(R.id.lifeclasslist_llerror).visibility =
                                        View.GONE
                                    findViewById<RecyclerView>(R.id.lifeclasslist_rv).visibility =
                                        View.VISIBLE
                                }

                                shopList.addAll(t.data!!.records as ArrayList<LifeShopRecord>)

                                // Compares the running count with the server total. For a total of
                                // 25 and pages of 10, page 1 gives 10 < 25 and page 2 gives 20 <
                                // 25, so both keep load-more open. Page 3 gives 25, which is not
                                // below 25, so load-more is closed with no more data.
                                if (shopList.size < t.data!!.total!!) {

                                    // The first page comes from the initial load or a refresh, not
                                    // a load-more, so the footer is only finished from page 2 on.
                                    if (pageIndex > 1) {

                                        findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishLoadMore()
                                    }
                                } else {

                                    findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishLoadMoreWithNoMoreData()

                                }
                                // Advances only after records were appended, so an empty page is
                                // requested again on the next load-more.
                                pageIndex++

                                mAdapter!!.notifyDataSetChanged()

                            } else {

                                // An empty page after page 1 only ends the load-more animation and
                                // keeps the rows already shown.
                                if (pageIndex > 1) {

                                    findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishLoadMore()
                                }

                                // An empty first page with no rows shows the error layout and
                                // stops the footer from offering more pages.
                                if (pageIndex == 1 && shopList.size == 0) {

                                    findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishLoadMoreWithNoMoreData()
                                    findViewById<LinearLayout>(R.id.lifeclasslist_llerror).visibility =
                                        View.VISIBLE
                                    findViewById<RecyclerView>(R.id.lifeclasslist_rv).visibility =
                                        View.GONE

                                }
                            }
                        } else {

                            // The same empty-state handling applies when data itself is null.
                            if (pageIndex == 1 && shopList.size == 0) {

                                findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishLoadMoreWithNoMoreData()
                                findViewById<LinearLayout>(R.id.lifeclasslist_llerror).visibility =
                                    View.VISIBLE
                                findViewById<RecyclerView>(R.id.lifeclasslist_rv).visibility =
                                    View.GONE

                            }
                        }

                    }

                }

                override fun onError(e: Throwable) {

                    if (isFirst)
                        dismissProgressDialog()

                    // Refresh and footer states are closed on failure, as on success, so neither
                    // animation is left running.
                    if (isRefresh) {

                        findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishRefresh()
                    }

                    if (pageIndex > 1) {

                        findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishLoadMore()
                    }

                    // A failure on page 1, from the initial load or from a refresh, hides the list
                    // even if rows were shown before, and shows the error layout.
                    if (pageIndex == 1) {

                        findViewById<SmartRefreshLayout>(R.id.lifeclasslist_smart).finishLoadMoreWithNoMoreData()
                        findViewById<LinearLayout>(R.id.lifeclasslist_llerror).visibility =
                            View.VISIBLE
                        findViewById<RecyclerView>(R.id.lifeclasslist_rv).visibility = View.GONE
                    }

                    // OtherException carries a message that is shown as is; any other throwable
                    // gets a fixed network-error text.
                    if (e is OtherException) {

                        showToastMsg(e.msg)

                    } else {

                        showToastMsg("网络加载出错了！")
                    }
                }
            }))


    }
}
