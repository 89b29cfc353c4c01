/*
 * On click, opens highFavoritesID under a fixed title as PRODUCT; an empty highFavoritesID makes
 * the click do nothing.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolder4ClickListener1(val holder: HomeChoicenessFrag.MyTopHolder4) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.highFavoritesID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.highFavoritesID, "高佣商品", "PRODUCT")
    }
}
