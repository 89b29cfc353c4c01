/*
 * Starts DaylongHotSellActivity from the top holder's fragment; context!! throws when the fragment
 * has no context, such as after it is detached.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Intent
import android.view.View
import com.dradarix.couponeleven.ui.main.shop.DaylongHotSellActivity

class MyTopHolderDaylongClickListener(private val holder: ChoicenessFragment.MyTopHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.fragment.startActivity(
            Intent(
                holder.fragment.context!!,
                DaylongHotSellActivity::class.java
            )
        )
    }

}
