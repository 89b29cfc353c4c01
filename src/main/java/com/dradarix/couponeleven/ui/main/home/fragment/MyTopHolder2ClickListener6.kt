/*
 * On click, opens the chFavorites shop by its ID and name as a PRODUCT entry, and ignores clicks
 * while chFavoritesID is empty.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolder2ClickListener6(val holder: HomeChoicenessFrag.MyTopHolder2) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.chFavoritesID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.chFavoritesID, holder.frag.chFavoritesName, "PRODUCT")
    }
}
