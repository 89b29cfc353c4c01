/*
 * Opens the shop at a fixed position of a fragment's shopList; ShopClickListener also works out
 * the id, name and type strings first.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

/**
 * position is fixed when the listener is made.
 */
class MyShopAdapterClickListener(
    private val adapter: ChoicenessFragment.MyShopAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.startShopIntent(adapter.fragment.shopList[position])
    }

}

class ShopClickListener(val adapter: HomeChoicenessFrag.MyShopAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        var shopId = adapter.frag.shopList[position].link
        // Uses the link as the shop id, or id.toString() when the link is null or empty: link ""
        // with id 42 gives "42".
        if (adapter.frag.shopList[position].link.isNullOrEmpty()) shopId = adapter.frag.shopList[position].id.toString()
        adapter.frag.startShopIntent(shopId ?: "", adapter.frag.shopList[position].name ?: "", adapter.frag.shopList[position].type ?: "")
    }
}
