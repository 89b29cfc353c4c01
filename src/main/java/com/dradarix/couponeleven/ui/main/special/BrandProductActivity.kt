package com.dradarix.couponeleven.ui.main.special

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * The goods of one brand: "BrandName" is the title, "ImagUrl" the banner, and the goods are the
 * favourites list "FavoritesID", ten per page.
 */
class BrandProductActivity : BaseActivity() {

    private var adapter: GoodsSearchAdapter? = null
    private var pageIndex = 1
    private val goodsList = ArrayList<TaobaoGoodBean>()
    private var favoritesID = ""

    override fun getViewLayoutId(): Int = R.layout.activity_hqt

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        favoritesID = intent.getStringExtra("FavoritesID") ?: ""
        findViewById<TextView>(R.id.basetitle_title).text = intent.getStringExtra("BrandName") ?: ""
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener { finish() }
        Glide.with(this)
                .asBitmap()
                .apply(RequestOptions().error(R.drawable.ic_app_place_holder2))
                .load(intent.getStringExtra("ImagUrl") ?: "")
                .into(findViewById<ImageView>(R.id.jdgoodslist_ivBanner))

        adapter = GoodsSearchAdapter(this, goodsList, "TB")
        findViewById<RecyclerView>(R.id.jdgoodslist_rv).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.jdgoodslist_rv).adapter = adapter

        findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart).setOnMultiPurposeListener(object : MyMultiPurposeListener {
            override fun headerFinish() {}
            override fun headerReleased() {}
            override fun headerMoving(percent: Float) {}

            override fun refresh() {
                pageIndex = 1
                getGoodsList(true)
            }

            override fun loadMore() {
                getGoodsList(false)
            }
        })

        getGoodsList(false)
    }

    private fun getGoodsList(isRefresh: Boolean) {
        if (!isRefresh && pageIndex == 1) {
            showProgressDialog("加载中...")
        }
        val params = HashMap<String, String>()
        params["pageNo"] = pageIndex.toString()
        params["pageSize"] = "10"
        params["userId"] = AppUtils.getString("user_id", "")
        params["favoritesId"] = favoritesID
        RetrofitWorker.getRetrofitWorker()
                .getFavoritesItemPage(params)
                .subscribeOn(Schedulers.io())
                .map { DataUtils().taobaoData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<HomeChiocenGoodsBean>>() {
                    override fun onNext(it: RemoteResultBean<HomeChiocenGoodsBean>) {
                        dismissProgressDialog()
                        val smart = findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart)
                        if (isRefresh) smart.finishRefresh() else smart.finishLoadMore()
                        val records = it.data?.recordss ?: mutableListOf()
                        if (records.isNotEmpty()) {
                            // Page 1 replaces the list, later pages are appended.
                            if (pageIndex == 1) goodsList.clear()
                            goodsList.addAll(records)
                            if (records.size < 10) smart.finishLoadMoreWithNoMoreData()
                            pageIndex += 1
                            adapter!!.notifyDataSetChanged()
                        } else if (pageIndex == 1) {
                            goodsList.clear()
                            adapter!!.notifyDataSetChanged()
                            smart.finishLoadMoreWithNoMoreData()
                        }
                        showList(goodsList.isNotEmpty())
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        val smart = findViewById<SmartRefreshLayout>(R.id.jdgoodslist_smart)
                        if (isRefresh) smart.finishRefresh() else smart.finishLoadMore()
                        showList(goodsList.isNotEmpty())
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * The list when there are goods, otherwise the empty view.
     */
    private fun showList(hasGoods: Boolean) {
        findViewById<LinearLayout>(R.id.jdgoodslist_llerror).visibility = if (hasGoods) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.jdgoodslist_rv).visibility = if (hasGoods) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
