/*
 * On click, opens the favorites99 shop by ID and name as a PRODUCT entry, and ignores clicks while
 * favorites99ID is empty.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

class MyTopHolderClickListener2(val holder: HomeChoicenessFrag.MyTopHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.frag.favorites99ID.isNotEmpty())
            holder.frag.startShopIntent(holder.frag.favorites99ID, holder.frag.favorites99Name, "PRODUCT")
    }
}
