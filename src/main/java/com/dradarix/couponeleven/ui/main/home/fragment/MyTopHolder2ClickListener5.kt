/*
 * On click, opens the tjFavorites shop by its ID and name as a PRODUCT entry, and ignores clicks
 * while tjFavoritesID is empty.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolder2ClickListener5(val holder: HomeChoicenessFrag.MyTopHolder2) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.tjFavoritesID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.tjFavoritesID, holder.frag.tjFavoritesName, "PRODUCT")
    }
}
