package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

import com.dradarix.couponeleven.data.bean.Label

class MyShopAdapterClickListener(val adapter: HomeChoicenessFrag.MyShopAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // position is read against shopList on click, so it must still be in range.
        var shopId = (adapter.frag.shopList[position] as Label).link
        // A null or empty link falls back to the id as text. A null name or type becomes an empty
        // string.
        if ((adapter.frag.shopList[position] as Label).link.isNullOrEmpty()) shopId = (adapter.frag.shopList[position] as Label).id.toString()
        adapter.frag.startShopIntent(shopId ?: "", (adapter.frag.shopList[position] as Label).name ?: "", (adapter.frag.shopList[position] as Label).type ?: "")
    }
}
