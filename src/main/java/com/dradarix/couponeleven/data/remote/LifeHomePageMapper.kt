/*
 * Turns relative banner values into full image URLs by prefixing each with a fixed image host,
 * storing them on bannerTop.images and bannerBot.images, and returns the result mutated.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.LifeHomePageBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import io.reactivex.functions.Function

object LifeHomePageMapper : Function<RemoteResultBean<LifeHomePageBean>, RemoteResultBean<LifeHomePageBean>> {
    override fun apply(it: RemoteResultBean<LifeHomePageBean>): RemoteResultBean<LifeHomePageBean> {
        val imagesTop: MutableList<String> = ArrayList()
        val imagesBot: MutableList<String> = ArrayList()
        // Runs only for a non-empty topBanner; a null topBanner makes the !! throw, and a null
        // bannerTop drops the list.
        if (it.data != null && !it.data?.topBanner?.isEmpty()!!){
            for (topbanner in it.data?.topBanner!!){
                imagesTop.add("http://images.example/app"+topbanner.value)
            }
            it.data?.bannerTop?.images = imagesTop
        }
        if (it.data != null && !it.data?.belowBanner?.isEmpty()!!){
            for (belowBanner in it.data?.belowBanner!!){
                imagesBot.add("http://images.example/app" + belowBanner.value)
            }
            it.data?.bannerBot?.images = imagesBot
        }
        return it
    }
}
