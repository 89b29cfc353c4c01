/*
 * Passes the bound LifeShopRecord's id to the fragment's setShopIntent when an item in MyAdapter
 * is tapped.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import android.view.View
import com.dradarix.couponeleven.data.bean.LifeShopRecord

class LifeCardShopClickListener(private val adapter: LifeReferralsFragment.MyAdapter, private val lifeCardBean: LifeShopRecord) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.setShopIntent(lifeCardBean.id)
    }
}
