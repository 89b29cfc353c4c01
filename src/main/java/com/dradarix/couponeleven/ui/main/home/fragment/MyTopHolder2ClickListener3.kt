/*
 * On click, opens the favorites20 shop by its ID and name as a PRODUCT entry, and ignores clicks
 * while favorites20ID is empty.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolder2ClickListener3(val holder: HomeChoicenessFrag.MyTopHolder2) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.favorites20ID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.favorites20ID, holder.frag.favorites20Name, "PRODUCT")
    }
}
