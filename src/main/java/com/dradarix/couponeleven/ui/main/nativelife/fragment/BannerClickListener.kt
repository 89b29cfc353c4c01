/*
 * Opens the tapped banner's link in ShopWebActivity, passing it as the "url" extra. The banner is
 * looked up in the adapter's fragment's bannerList by the tapped position, so that position must
 * be a valid index into the list.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import android.content.Intent
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.youth.banner.listener.OnBannerListener

class BannerClickListener(private val adapter: LifeReferralsFragment.MyAdapter) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        // A null or empty link makes the tap do nothing, so no blank page opens.
        if (adapter.fragment.bannerList[position].link != null){
            if (adapter.fragment.bannerList[position].link!!.isNotEmpty()) {
                val intent = Intent(adapter.fragment.activity, ShopWebActivity::class.java)
                intent.putExtra("url", adapter.fragment.bannerList[position].link)
                adapter.fragment.startActivity(intent)
            }
        }
    }
}
