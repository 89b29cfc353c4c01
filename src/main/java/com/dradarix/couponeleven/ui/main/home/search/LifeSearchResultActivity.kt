/*
 * Shows a paged list of nearby shops that match a keyword, which arrives through the intent and
 * can be edited in the title search field. initViews reads the stored coordinates and search
 * history, sets up the pull-to-refresh listener and the adapter, then requests page one. Searches,
 * refreshes and load-more all call getShopList, which reads pageIndex and keyword and writes
 * shopList. The adapter is given that same shopList, so each response changes the list in place
 * and then notifies the adapter. Each keyword submitted here is pushed to the front of a JSON
 * history stored under "searchHistory".
 */
package com.dradarix.couponeleven.ui.main.home.search

import android.graphics.drawable.AnimationDrawable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.LifeShopBean
import com.dradarix.couponeleven.data.bean.LifeShopRecord
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchHistoryBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.LifeShopListAdapter
import com.dradarix.couponeleven.utils.AppUtils
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_lifesearch_result.*

import java.util.ArrayList
import java.util.HashMap

class LifeSearchResultActivity : BaseActivity() {
    private var mAdapter: LifeShopListAdapter? = null
    /**
     * One-based number of the next page to request. It is set back to 1 before a new search or a
     * refresh, and it goes up only after a page that returned rows.
     */
    private var pageIndex=1
    private var longitude=""
    private var latitude=""
    private var keyword=""
    /**
     * The same instance is handed to the adapter, so this list must be changed in place
     * (clear/addAll) and never reassigned.
     */
    private var shopList: ArrayList<LifeShopRecord> = ArrayList()
    /**
     * Holds the newest keyword first. setKey keeps it at ten entries at most.
     */
    private val historyList = ArrayList<String>()
    override fun getViewLayoutId() = R.layout.activity_lifesearch_result

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        longitude = AppUtils.getString("Longitude", "120.241910")
        latitude = AppUtils.getString("Latitude", "30.243370")
        // The launching intent must carry a "KeyWord" extra, because the !! throws if it is
        // absent.
        keyword = intent.getStringExtra("KeyWord")!!
        // New searches are added to the stored history, as the search screen keeps it.
        val history = AppUtils.getString("searchHistory", "")
        // An empty stored string means no history has been saved yet, so the parse is skipped.
        if (history.isNotEmpty()) historyList.addAll(Gson().fromJson(history, SearchHistoryBean::class.java).list)
        // The refresh listener is attached before the first request, so later pulls and load-more
        // reach getShopList.
        setRefresh()
        mAdapter = LifeShopListAdapter(this@LifeSearchResultActivity, shopList)
        lifesearch_result_rv.layoutManager = LinearLayoutManager(this@LifeSearchResultActivity)
        lifesearch_result_rv.adapter = mAdapter
        // isFirst=true shows the progress dialog; isRefresh=false because no pull-to-refresh is in
        // progress to finish.
        getShopList(false, true)
        //点击返回键返回上一级
        basetitle_llclose.setOnClickListener {
            finish()
        }
        //搜索关键词显示
        basetitle_edit.setText(keyword)
        //软键盘回车搜索
        basetitle_edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var flag = false
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = basetitle_edit.text.toString().trim()
                    flag = true
                    //设置搜索历史
                    if (keyword.isNotEmpty()) {
                        setKey(keyword)
                        // The page is reset so that the success path in getShopList clears the old
                        // results instead of appending to them.
                        pageIndex = 1
                        getShopList(false, true)
                    } else {
                        showToastMsg("请输入搜索内容！")
                    }
                }
                return flag
            }
        })
        //点击删除键，删除输入框内容
        basetitle_imag_delete.setOnClickListener {
            basetitle_edit.setText("")
        }
    }

    //存储搜索历史
    private fun setKey(keyWord: String) {
        // A keyword already in the history is neither moved nor duplicated, but the history is
        // still saved again below.
        if (!historyList.contains(keyWord)) {
            if (historyList.size >= 10) {
                // With ten entries, for example, index 9 (the oldest) is dropped and the new
                // keyword goes in at index 0, so the size stays at ten.
                historyList.removeAt(9)
                historyList.add(0, keyWord)
            } else {
                historyList.add(0, keyWord)
            }
        }
        AppUtils.setString("searchHistory", Gson().toJson(SearchHistoryBean(historyList)))
    }

    private fun setRefresh() {
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        val drawable = hotsale_refreshimg.drawable
        // The animation is captured once so that onHeaderReleased and onHeaderFinish start and
        // stop the same instance, even after the image is swapped for a static frame.
        val animationDrawable = drawable as AnimationDrawable
        lifesearch_result_smart.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
            }

            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                setAnima(percent)
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable.start()
            }

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()
            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses the current pageIndex, which was already moved past the last page that
                // loaded.
                getShopList(false, false)
            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Set to 1 before the call so the response replaces the rows and resets the
                // no-more-data state.
                pageIndex = 1
                getShopList(true, false)
            }
        })
    }

    //根据下拉进度缩放刷新图标
    private fun setAnima(vlaue: Float) {
        val params = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        // The header's drag percent scales the icon's height share of its constraint. At percent
        // 1.0 the height share is 0.5, and dragging past the header height goes above that.
        params.matchConstraintPercentHeight = vlaue / 2
        // Width to height is kept at 0.875:1 while the height changes.
        params.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = params
    }

    private fun getShopList(isRefresh: Boolean, isFirst: Boolean) {
        if (isFirst) {
            showProgressDialog("加载中...")
        }
        val map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["keyword"] = keyword
        map["Longitude"] = longitude
        map["Latitude"] = latitude
        map["distance"] = "60"
        // pageSize is fixed at 10, and pageNo, keyword and coordinates come from the fields. The
        // request runs on the IO scheduler and the result is delivered on the main thread, where
        // the views are touched.
        RetrofitWorker.getRetrofitWorker()
            .lifeGetShopPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RemoteResultBean<LifeShopBean>>() {
                override fun onNext(it: RemoteResultBean<LifeShopBean>) {
                    if (isFirst) {
                        dismissProgressDialog()
                    }
                    if (isRefresh) {
                        lifesearch_result_smart.finishRefresh()
                    }
                    // For any other code the rows and pageIndex stay the same.
                    if (it.code == 200) {
                        // A null data object and an empty records list both go to the empty branch
                        // below.
                        if (it.data != null && !(it.data!!.records.isNullOrEmpty())) {
                            if (pageIndex == 1) {
                                shopList.clear()
                                // This re-enables load-more after an earlier search or refresh had
                                // reached the end.
                                lifesearch_result_smart.resetNoMoreData()
                                lifesearch_result_llerror.visibility = View.GONE
                                lifesearch_result_rv.visibility = View.VISIBLE
                            }
                            shopList.addAll(it.data!!.records as ArrayList<LifeShopRecord>)
                            // Example with total 23: page 1 brings 10 (no finishLoadMore, since it
                            // is page 1). Page 2 brings 20 and calls finishLoadMore. Page 3 brings
                            // 23, which is at least 23, so no more data.
                            if (shopList.size >= it.data!!.total!!) {
                                //列表数据长度不小于总数据长度，提示数据加载完毕
                                lifesearch_result_smart.finishLoadMoreWithNoMoreData()
                            } else {
                                if (pageIndex > 1) {
                                    lifesearch_result_smart.finishLoadMore()
                                }
                            }
                            // Advanced only after a page with rows, so the next load-more asks for
                            // the following page.
                            pageIndex++
                            mAdapter!!.notifyDataSetChanged()
                        } else {
                            // An empty page 1 replaces the list with the empty view. An empty
                            // later page leaves the current rows visible.
                            if (pageIndex == 1) {
                                shopList.clear()
                                mAdapter!!.notifyDataSetChanged()
                                lifesearch_result_llerror.visibility = View.VISIBLE
                                lifesearch_result_rv.visibility = View.GONE
                            } else {
                                lifesearch_result_smart.finishLoadMore()
                                lifesearch_result_llerror.visibility = View.GONE
                                lifesearch_result_rv.visibility = View.VISIBLE
                            }
                        }
                    } else if (pageIndex > 1) {
                        lifesearch_result_smart.finishLoadMore()
                    }
                }

                // pageIndex is not changed here, so a retry requests the same page. On page 1 the
                // list is hidden but shopList keeps its old rows.
                override fun onError(e: Throwable) {
                    if (isFirst) {
                        dismissProgressDialog()
                    }
                    if (isRefresh) {
                        lifesearch_result_smart.finishRefresh()
                    }
                    if (pageIndex > 1) {
                        lifesearch_result_smart.finishLoadMore()
                    }
                    if (pageIndex == 1) {
                        lifesearch_result_llerror.visibility = View.VISIBLE
                        lifesearch_result_rv.visibility = View.GONE
                    } else {
                        lifesearch_result_llerror.visibility = View.GONE
                        lifesearch_result_rv.visibility = View.VISIBLE
                    }
                    // OtherException carries its own message for the toast. Any other error shows
                    // a generic network message.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the immersion bar that initViews set up.
        AppUtils.destroyImmersionBar(this)
    }
}
