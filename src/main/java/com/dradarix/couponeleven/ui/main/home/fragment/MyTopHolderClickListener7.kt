/*
 * On click, opens womenFavoritesID under a fixed title as PRODUCT; while that ID is empty the
 * click does nothing.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolderClickListener7(val holder: HomeChoicenessFrag.MyTopHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.womenFavoritesID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.womenFavoritesID, "女装尖货", "PRODUCT")
    }
}
