/*
 * Shows one favorites group's goods as a paged two-column grid, with a title and banner image
 * taken from the intent. initViews reads the extras, binds the adapter to goodsList, installs the
 * pull-to-refresh listener and requests the first page. Pulling down resets pageIndex to 1 and
 * requests again, and pulling up requests pageIndex as it stands. Each request runs on the io
 * scheduler, is mapped through DataUtils().taobaoData, and then updates goodsList, pageIndex and
 * the refresh layout on the main thread; disposables holds every request until onDestroy.
 */
package com.dradarix.couponeleven.ui.main.home.search

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.GoodsSearchAdapter
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * bannerUrl is open, so a subclass can change where the banner comes from and keep the list
 * behaviour.
 */
open class HQTGoodsListActivity : BaseActivity() {


    private var adapter: GoodsSearchAdapter? = null
    /**
     * The next page to request: it starts at 1, goes back to 1 on pull-down refresh and rises by
     * one only after a page with goods arrives, so a failed or empty request leaves it unchanged.
     */
    private var pageIndex = 1

    /**
     * The adapter is built with this list, so the list is changed in place with clear and addAll
     * and then notifyDataSetChanged is called.
     */
    private var goodsList = ArrayList<TaobaoGoodBean>()
    private var favoritesID = ""
    private var name=""
    private var imagUrl=""
    private val disposables = CompositeDisposable()

    /**
     * 初始化控件
     */
    override fun initViews() {

        AppUtils.initImmersionBar(this, true)
        setRefresh()

        // Sent as favoritesId with every page request.
        favoritesID= intent.getStringExtra("FavoritesID")

        // A missing Name or ImagUrl becomes an empty string, so the title is blank and the banner
        // URL is only the fixed prefix.
        name= intent.getStringExtra("Name") ?:""
        imagUrl= intent.getStringExtra("ImagUrl") ?:""
        val title = findViewById<TextView>(R.id.basetitle_title)
        title.text=name
        adapter = GoodsSearchAdapter(this, goodsList,"TB")
        val jdgoodslistRv = findViewById<RecyclerView>(R.id.jdgoodslist_rv)
        jdgoodslistRv.layoutManager = GridLayoutManager(this, 2)
        val jdgoodslistRv1 = findViewById<RecyclerView>(R.id.jdgoodslist_rv)
        jdgoodslistRv1.adapter = adapter
        // isRefresh is false and pageIndex is 1, so this first load shows the progress dialog.
        getGoodsList(false)

        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })


        // If the banner fails to load, the error drawable is shown in its place.
        Glide.with(this)
                .asBitmap()
                .apply(RequestOptions().error(R.drawable.ic_app_place_holder2))
                .load(bannerUrl())
                .into(findViewById<ImageView>(R.id.jdgoodslist_ivBanner))

    }

    /** The banner's link: "ImagUrl" is a path on the picture host. */
    open fun bannerUrl() = "http://img.example/revision" + imagUrl

    private fun setRefresh() {

        findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        // The cast only holds because the line above has just set the animated refresh drawable
        // on this view.
        val animationDrawable = findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
//开启刷新回调
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart)
        refreshLayout.setOnMultiPurposeListener(object :MyMultiPurposeListener{

            // The animation drawable from above is set back on the view and started, because
            // headerFinish replaces it with a still frame.
            override fun headerReleased() {
                //头部被释放
                findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                animationDrawable.start()
            }

            // The header's pull fraction resizes the refresh image as the user drags.
            override fun headerMoving(percent: Float) {
                //头部获取拉动的百分比
                setAnima(percent)//动画
            }

            override fun headerFinish() {
                //刷新完成
                findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()
            }

            override fun loadMore() {
                // The next page is whatever pageIndex holds now, already advanced by the last page
                // that had goods.
                getGoodsList(false)
            }
            override fun refresh() {
                // Reset before the request, so the response replaces the list instead of appending
                // to it.
                pageIndex = 1
                getGoodsList(true)
            }
        })

    }

    /**
     * 刷新动画
     * @param percent
     */
    private fun setAnima(percent: Float) {
        val params = findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        // The image height is half the pull fraction of its constraint height: a pull of 0.6 gives
        // 0.3, and the width follows from the 0.875:1 ratio.
        params.matchConstraintPercentHeight = percent / 2
        params.dimensionRatio = "0.875:1"
        findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    /**
     * 获取商品列表
     */
    private fun getGoodsList(isRefresh: Boolean) {
        // Only a non-refresh load of page 1 shows the dialog. Pull-down refresh has its own header
        // animation, and later pages use the footer.
        if (!isRefresh && pageIndex == 1) {
            showProgressDialog("加载中...")
        }
        val params = HashMap<String, String>()
        params["pageNo"] = pageIndex.toString()
        // Must match the 10 in the short-page check in onNext.
        params["pageSize"] = "10"
        params["userId"] = AppUtils.getString("user_id", "")
        params["favoritesId"] =favoritesID
        disposables.add(RetrofitWorker
                .getRetrofitWorker()
                .getFavoritesItemPage(params)
                .subscribeOn(Schedulers.io())
                .map {

                    // Runs on the io thread, before the switch to the main thread.
                    DataUtils().taobaoData(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<HomeChiocenGoodsBean>>() {
                    override fun onNext(it: RemoteResultBean<HomeChiocenGoodsBean>) {
                        if (!isRefresh && pageIndex == 1) {
                            dismissProgressDialog()
                        }
                        // A page with at least one item: page 1 replaces the list and later pages
                        // add to it.
                        if (it.data!=null && !it.data!!.recordss.isEmpty()) {
                            if (pageIndex == 1) {
                                goodsList.clear()
                                if (isRefresh) {
                                    // A refresh that returns goods hides any error view left by an
                                    // earlier empty or failed load.
                                    findViewById<LinearLayout>(R.id.jdgoodslist_llerror).visibility =View.GONE
                                    findViewById<RecyclerView>(R.id.jdgoodslist_rv).visibility =View.VISIBLE
                                    findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishRefresh()
                                }
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishLoadMore()
                            }
                            goodsList.addAll(it.data!!.recordss)
                            // A short page ends the list: 7 items when 10 were asked for means no
                            // further pages, so load-more is switched off.
                            if (it.data!!.recordss.size < 10) {
                                findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishLoadMoreWithNoMoreData()
                            }
                            pageIndex += 1
                            adapter!!.notifyDataSetChanged()
                        } else {
                            // No data or an empty page: a refresh empties the shown list, and
                            // pageIndex is not advanced.
                            if (isRefresh) {
                                goodsList.clear()
                                adapter!!.notifyDataSetChanged()
                                findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishRefresh()
                            }
                            if (pageIndex > 1) {
                                findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishLoadMoreWithNoMoreData()
                            }
                            // Nothing was ever loaded, so the error view is shown in place of the
                            // grid.
                            if (pageIndex == 1 && goodsList.size == 0) {
                                findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishLoadMoreWithNoMoreData()
                                findViewById<LinearLayout>(R.id.jdgoodslist_llerror).visibility =View.VISIBLE
                                findViewById<RecyclerView>(R.id.jdgoodslist_rv).visibility =View.GONE
                            }
                        }
                    }

                    // pageIndex is left as it was, so the next pull asks for the same page again.
                    override fun onError(e: Throwable) {
                        if (!isRefresh && pageIndex == 1) {
                            dismissProgressDialog()
                        }
                        if (isRefresh) {
                            findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishRefresh()
                        }
                        if (pageIndex > 1) {
                            findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishLoadMore()
                        }
                        if (pageIndex == 1) {
                            // A failure on page 1 stops load-more and shows the error view, even
                            // if an earlier refresh had shown goods.
                            findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).finishLoadMoreWithNoMoreData()
                            findViewById<LinearLayout>(R.id.jdgoodslist_llerror).visibility =View.VISIBLE
                            findViewById<RecyclerView>(R.id.jdgoodslist_rv).visibility =View.GONE
                        }
                        // An OtherException gets no toast here; every other error shows the
                        // network error message.
                        if (e !is OtherException) {
                            showToastMsg("网络加载出错了！")
                        }
                    }

                    override fun onComplete() {}
                }))
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so no response arrives later to change views of a
        // destroyed activity.
        disposables.dispose()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_hqt
    }


}
