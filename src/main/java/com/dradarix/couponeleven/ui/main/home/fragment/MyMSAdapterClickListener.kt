/*
 * Forwards a goods tap to the fragment's setIntent only when the fragment's msClassType is 1;
 * other values ignore the tap.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean

class MyMSAdapterClickListener(
    private val adapter: ChoicenessFragment.MyMSAdapter,
    private val good: TaobaoGoodBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.fragment.msClassType == 1) {
            adapter.fragment.setIntent(good)
        }
    }

}
