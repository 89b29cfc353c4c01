/*
 * Shows a two-column grid of goods found by a keyword search and pages through the results inside
 * a pull-to-refresh layout. initViews reads the keyword from the intent, loads the saved search
 * history from stored JSON, sets up the refresh listeners and the adapter, and then fetches page
 * 1. getGoodsList is the one fetch path for the first load, new searches, pull-to-refresh and
 * load-more. It shares pageIndex, keyword and goodsList with its callers, and those callers set
 * pageIndex to 1 before a new search or refresh. Each non-empty page is appended and advances
 * pageIndex, while an empty or failed page 1 replaces the grid with the error view.
 */
package com.dradarix.couponeleven.ui.main.home.search

import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.JDGoodsListBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchHistoryBean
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
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_jdsearchgoods.*

/**
 *@Description: JD搜索关键字商品列表页面
 */
class JDSearchGoodsListActivity : BaseActivity() {


    override fun initViews() {
        AppUtils.initImmersionBar(this,true)
        keyword = intent.getStringExtra("KeyWord")
        basetitle_edit.hint = "搜索您感兴趣的商品"
        basetitle_edit.setText(keyword)
        // Puts the cursor at the end of the prefilled keyword.
        basetitle_edit.setSelection(keyword.length)
        // History is stored under "searchKey" as SearchHistoryBean JSON; an empty stored value
        // means nothing was saved, so parsing is skipped.
        val key = AppUtils.getString("searchKey", "")
        // Clearing first keeps entries from being duplicated if initViews runs again.
        historyList.clear()
        if (key.length > 0) {
            val history = Gson().fromJson(key, SearchHistoryBean::class.java)
            historyList.addAll(history.list)
        }
        setRefresh()
        // The adapter holds the same goodsList instance, so later code changes that list and then
        // calls notifyDataSetChanged; onNext also dereferences adapter with !!.
        adapter = GoodsSearchAdapter(this@JDSearchGoodsListActivity, goodsList,"JD")
        jdgoodslist_rv.layoutManager = GridLayoutManager(this, 2)
        jdgoodslist_rv.adapter = adapter
        // pageIndex is still 1 and isRefresh is false here, so this first load shows the progress
        // dialog.
        getGoodsList(false)

        //事件
        basetitle_llclose.setOnClickListener {
            finish()
        }
        // Returning true marks the search action as handled; any other action returns false so the
        // default editor handling still runs.
        basetitle_edit.setOnEditorActionListener { _, actionId, event ->
            var bl = false
            when(actionId){

                EditorInfo.IME_ACTION_SEARCH->{
                    val str = basetitle_edit.text.toString().trim()
                    // Blank or whitespace-only input only shows a toast and sends no request.
                    if (str.length>0) {
                        setKey(str)
                        keyword = str
                        // With pageIndex set back to 1, getGoodsList replaces the list instead of
                        // appending to it.
                        pageIndex = 1
                        getGoodsList(false)
                    }else{
                        showToastMsg("请输入搜索内容！")
                    }
                    bl = true
                }
            }
            bl
        }

        basetitle_imag_delete.setOnClickListener { basetitle_edit.setText("") }
    }



    // New keywords go to the front. A keyword already in the list keeps its position. With 10
    // entries, index 9 is dropped and the new one is added at 0, so the count stays 10. The
    // history is saved again even when nothing changed.
    private fun setKey(keyWord: String) {
        if (!historyList.contains(keyWord)) {
            if (historyList.size >= 10) {
                historyList.removeAt(9)
                historyList.add(0, keyWord)
            } else {
                historyList.add(0, keyWord)
            }
        }
        AppUtils.setString("searchKey",Gson().toJson(SearchHistoryBean(historyList)))
    }


    //设置刷新
    private fun setRefresh(){
        // The AnimationDrawable reference is kept, so onHeaderReleased can show it again after
        // onHeaderFinish has switched to a static frame.
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        animationDrawable =  hotsale_refreshimg.drawable as AnimationDrawable
        //刷新
        jdgoodslist_smart.setOnMultiPurposeListener(object : OnMultiPurposeListener {

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animationDrawable!!.stop()
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {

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

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {

            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable!!.start()
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

            }

            // The drag percent drives the size of the refresh image while the header is pulled.
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                setAnima(percent)
            }

            // Uses the current pageIndex, which onNext has already moved past the last loaded
            // page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getGoodsList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Passing true skips the progress dialog and tells the response handlers to call
                // finishRefresh.
                pageIndex = 1
                getGoodsList(true)
            }
        })

    }

    //设置动画根据高度
    private fun setAnima(vlaue:Float){
        val parmas = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        // The height becomes a fraction of the parent: a percent of 1.0 gives 0.5, and an
        // over-drag of 1.2 gives 0.6. The ratio then sets the width to 0.875 of that height.
        parmas.matchConstraintPercentHeight = vlaue/2
        parmas.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = parmas
    }

    //获取商品列表
    private fun getGoodsList(isRefresh:Boolean){
        // Only a non-refresh page-1 load shows the dialog; onNext and onError check the same
        // condition before dismissing it.
        if (pageIndex == 1&&!isRefresh) {
            showProgressDialog("加载中...")
        }
        val map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString()
        // The page size of 10 matches the size check that detects the last page in onNext.
        map["pageSize"] = "10"
        map["keyword"] = keyword
        // The request and the DataUtils conversion run on the io scheduler; results come back on
        // the main thread, where the views are updated.
        RetrofitWorker.getRetrofitWorker().getJDGoodsList(map).subscribeOn(Schedulers.io())
            .map {
                DataUtils().jdData(it)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<RemoteResultBean<JDGoodsListBean>>() {
                override fun onNext(it: RemoteResultBean<JDGoodsListBean>) {
                    if (pageIndex == 1 && !isRefresh) {
                        dismissProgressDialog()
                    }
                    if (it.data != null&&it.data!!.recordss!!.isNotEmpty()) {
                        if (pageIndex == 1) {
                            goodsList.clear()
                            // Clears an earlier no-more-data state so a new search or refresh can
                            // page again.
                            jdgoodslist_smart.resetNoMoreData()
                            jdgoodslist_llerror.visibility = View.GONE
                            jdgoodslist_rv.visibility = View.VISIBLE
                            if (isRefresh) {
                                jdgoodslist_smart.finishRefresh()
                            }

                        } else {
                            jdgoodslist_smart.finishLoadMore()
                        }
                        goodsList.addAll(it.data!!.recordss!!)
                        // A short page is the last one: with 7 records the footer switches to
                        // no-more-data and load-more stops.
                        if (it.data!!.recordss!!.size < 10) {
                            jdgoodslist_smart.finishLoadMoreWithNoMoreData()
                        }
                        // pageIndex only advances on a non-empty page, so an empty or failed
                        // load-more asks for the same page next time.
                        pageIndex++
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // An empty page 1 replaces the list with the error view. An empty later
                        // page leaves the current list as it is.
                        if (pageIndex == 1) {
                            if (isRefresh) {
                                jdgoodslist_smart.finishRefresh()
                            }
                            goodsList.clear()
                            adapter!!.notifyDataSetChanged()
                            // Load-more is turned off because there is nothing to page after an
                            // empty first page.
                            jdgoodslist_smart.finishLoadMoreWithNoMoreData()
                            jdgoodslist_llerror.visibility = View.VISIBLE
                            jdgoodslist_rv.visibility = View.GONE
                        } else {
                            jdgoodslist_smart.finishLoadMore()
                        }

                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    if (pageIndex == 1&&!isRefresh) {
                        dismissProgressDialog()
                    }
                    if(isRefresh){
                        jdgoodslist_smart.finishRefresh()
                    }
                    // pageIndex above 1 means a load-more failed; it is not advanced, so the next
                    // pull asks for the same page again.
                    if(pageIndex>1) {
                        jdgoodslist_smart.finishLoadMore()
                    }
                    // A failed first page hides the grid and shows the error view, and load-more
                    // stays off.
                    if (pageIndex == 1) {
                        jdgoodslist_smart.finishLoadMoreWithNoMoreData()
                        jdgoodslist_llerror.visibility = View.VISIBLE
                        jdgoodslist_rv.visibility = View.GONE
                    }
                    // An OtherException gets no toast or log entry; any other error shows a
                    // generic network message and is logged.
                    if (e !is OtherException) {
                        showToastMsg("网络加载出错了！")
                        Log.e("eeee","----->"+e.toString())
                    }
                }

            })
    }



    private var animationDrawable: AnimationDrawable? = null
    private var adapter: GoodsSearchAdapter? = null
    //页码
    private var pageIndex = 1
    // Keyword sent with every request; initViews sets it from the intent and a search action
    // replaces it.
    private var keyword = "" //我们搜索关键字

    private var goodsList = ArrayList<TaobaoGoodBean>()
    // Newest first; setKey adds entries and writes the list back under "searchKey".
    private var historyList = ArrayList<String>()//搜索历史记录
    override fun getViewLayoutId(): Int {
        return R.layout.activity_jdsearchgoods
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the immersion bar set up at the start of initViews.
        AppUtils.destroyImmersionBar(this)
    }
}
