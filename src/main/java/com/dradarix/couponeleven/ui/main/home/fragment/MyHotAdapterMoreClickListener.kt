/*
 * Starts DaylongHotSellActivity from the hot adapter's fragment; context!! throws when the
 * fragment has no context, such as after it is detached.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Intent
import android.view.View
import com.dradarix.couponeleven.ui.main.shop.DaylongHotSellActivity

class MyHotAdapterMoreClickListener(
    private val adapter: ChoicenessFragment.MyHotAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.startActivity(
            Intent(
                adapter.fragment.context!!,
                DaylongHotSellActivity::class.java
            )
        )
    }

}
