/*
 * Forwards a tap on a goods item to the fragment's setIntent with the goods bean fixed at
 * construction.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean

class MyAdapterGoodClickListener(
    private val adapter: ChoicenessFragment.MyAdapter,
    private val good: TaobaoGoodBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.setIntent(good)
    }

}
