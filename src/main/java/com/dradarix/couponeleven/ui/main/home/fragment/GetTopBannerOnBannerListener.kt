/*
 * Maps a banner click position to its bannerImgList entry and hands that entry to the fragment's
 * setBannerClic.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.youth.banner.listener.OnBannerListener

class GetTopBannerOnBannerListener(private val observer: GetTopBannerObserver) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        observer.frag.setBannerClic(observer.frag.bannerImgList[position])
    }
}
