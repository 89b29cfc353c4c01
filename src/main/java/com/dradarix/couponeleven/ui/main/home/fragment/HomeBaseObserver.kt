/*
 * Consumes the home base-data response and fills the fragment's shop labels, top banner images and
 * ms class list, redrawing each one. It then asks the fragment for the goods of msClassID3 and for
 * the favorite whose name contains 今日. Success and error both dismiss the progress dialog, and
 * when the observer was built for a pull-to-refresh they also finish the refresh layout.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.HomeBaseBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

import io.reactivex.observers.DisposableObserver

class HomeBaseObserver(val fragment: ChoicenessFragment, private val refresh: Boolean) :
    DisposableObserver<RemoteResultBean<HomeBaseBean>>() {
    override fun onNext(it: RemoteResultBean<HomeBaseBean>) {
        fragment.dismissProgressDialog()
        if (refresh) {
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).finishRefresh()
        }

        val data = it.data
        if (data != null) {
            // A missing link is stored as an empty string, so later reads of xsjcLink never see
            // null.
            fragment.xsjcLink = data.understandLink ?: ""

            // Each list is cleared before it is refilled, so a reload replaces entries instead of
            // appending to them.
            fragment.shopList.clear()
            fragment.shopList.addAll(data.labels!!)
            fragment.myShopAdapter!!.notifyDataSetChanged()

            fragment.bannerImgList.clear()
            fragment.bannerImgList.addAll(data.topBanner!!)
            // The banner is rebuilt from the refilled image list, and its clicks go through a
            // HomeBannerClickListener that is given this observer.
            fragment.view!!.findViewById<Banner>(R.id.choiceness_mBanner)
                .setImageLoader(fragment.GlideImageLoader())
                .setImages(fragment.bannerImgList)
                .setIndicatorGravity(7)
                .setOnBannerListener(HomeBannerClickListener(this))
                .start()

            fragment.msClassList.clear()
            fragment.msClassList.addAll(data.explosiveSpikeLabels)
            fragment.setMSClassData()
            fragment.getMsGoods(fragment.msClassID3)

            // With null or empty favorites the method returns early, which leaves the previous
            // favoriteList contents in place.
            if (data.favorites == null)
                return
            if (data.favorites!!.isEmpty())
                return
            fragment.favoriteList.clear()
            fragment.favoriteList.addAll(data.favorites!!)
            // Every favorite whose name contains 今日 starts a load; with several matches,
            // favoritesID ends up holding the last one's ID.
            for (i in 0 until fragment.favoriteList.size) {
                val favorite = fragment.favoriteList[i]
                if (favorite.name!!.contains("今日")) {
                    fragment.pageIndex = 1
                    fragment.favoritesID = favorite.favoritesId.toString()
                    fragment.getFavorites(refresh, fragment.favoritesID)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        fragment.dismissProgressDialog()
        if (refresh) {
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).finishRefresh()
        }
        // An OtherException supplies its own message, and any other error shows the generic
        // network text.
        if (e is OtherException) {
            fragment.showToastMsg(e.msg)
        } else {
            fragment.showToastMsg("网络加载出错了！")
        }
    }

    override fun onComplete() {

    }
}
