/*
 * On click, opens the tjFavorites shop by ID and name as a PRODUCT entry, and ignores clicks while
 * tjFavoritesID is empty.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolderClickListener5(val holder: HomeChoicenessFrag.MyTopHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.tjFavoritesID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.tjFavoritesID, holder.frag.tjFavoritesName, "PRODUCT")
    }
}
