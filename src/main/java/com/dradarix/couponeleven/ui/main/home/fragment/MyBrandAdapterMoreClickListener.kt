/*
 * Starts BrandSpecialActivity from the brand adapter's fragment; context!! throws when the
 * fragment has no context, such as after it is detached.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Intent
import android.view.View
import com.dradarix.couponeleven.ui.main.special.BrandSpecialActivity

class MyBrandAdapterMoreClickListener(private val adapter: ChoicenessFragment.MyBrandAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.startActivity(Intent(adapter.fragment.context!!, BrandSpecialActivity::class.java))
    }

}
