/*
 * On click, opens the banner favorites shop using its stored name and the fragment's bannerType,
 * and does nothing while bannerFavoritesID is empty.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolder2ClickListener1(val holder: HomeChoicenessFrag.MyTopHolder2) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.bannerFavoritesID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.bannerFavoritesID, holder.frag.bannerFavoritesName, holder.frag.bannerType)
    }
}
