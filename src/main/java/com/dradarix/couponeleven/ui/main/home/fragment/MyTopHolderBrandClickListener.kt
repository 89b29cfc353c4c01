/*
 * Starts BrandSpecialActivity from the top holder's fragment; context!! throws when the fragment
 * has no context, for example once detached.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Intent
import android.view.View
import com.dradarix.couponeleven.ui.main.special.BrandSpecialActivity

class MyTopHolderBrandClickListener(private val holder: ChoicenessFragment.MyTopHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.fragment.startActivity(
            Intent(
                holder.fragment.context!!,
                BrandSpecialActivity::class.java
            )
        )
    }

}
