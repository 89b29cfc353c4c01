/*
 * On click, opens the banner favorites shop with the fixed type SDKLINK rather than bannerType,
 * and does nothing while bannerFavoritesID is empty.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolderClickListener1(val holder: HomeChoicenessFrag.MyTopHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.bannerFavoritesID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.bannerFavoritesID, holder.frag.bannerFavoritesName, "SDKLINK")
    }
}
