package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View
import com.dradarix.couponeleven.data.bean.Label

/**
 * position is fixed when the listener is made; shopList[position] must be a Label or the cast
 * throws.
 */
class MyShopAdapterClickListener(
    private val adapter: ChoicenessFragment.MyShopAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.startShopIntent(adapter.fragment.shopList[position] as Label)
    }

}
