package com.dradarix.couponeleven.ui.main.nativelife.fragment

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.dradarix.couponeleven.data.bean.LifeTopBanner
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity

/**
 * A tap on a local-life banner: opens its link in the in-app web page. A banner without a link
 * does nothing.
 */
class LifeWebBannerClick(activity: FragmentActivity?, fragment: LifeReferralsFragment, banner: LifeTopBanner) {
    init {
        if (activity != null && banner.link.isNotEmpty()) {
            val intent = Intent(activity, ShopWebActivity::class.java)
            intent.putExtra("url", banner.link)
            intent.putExtra("name", "")
            activity.startActivity(intent)
        }
    }
}
