/*
 * Passes the tapped banner, looked up by position in the fragment's bannerImgList, to the
 * fragment's setBannerClic handler.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.dradarix.couponeleven.data.bean.TopBanner
import com.youth.banner.listener.OnBannerListener

class HomeBannerClickListener(private val observer: HomeBaseObserver) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        val banner: TopBanner = observer.fragment.bannerImgList[position]
        observer.fragment.setBannerClic(banner)
    }

}
