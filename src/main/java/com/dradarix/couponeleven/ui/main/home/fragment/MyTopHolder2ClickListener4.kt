/*
 * On click, opens the qqFavorites shop by its ID and name as a PRODUCT entry, and ignores clicks
 * while qqFavoritesID is empty.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolder2ClickListener4(val holder: HomeChoicenessFrag.MyTopHolder2) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.qqFavoritesID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.qqFavoritesID, holder.frag.qqFavoritesName, "PRODUCT")
    }
}
