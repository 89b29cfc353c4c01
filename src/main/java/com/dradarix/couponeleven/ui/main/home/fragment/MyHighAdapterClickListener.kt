/*
 * Click handler tied to one high goods item; any click passes the captured item to the adapter
 * fragment's setIntent.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

import com.dradarix.couponeleven.data.bean.TaobaoGoodBean

class MyHighAdapterClickListener(val adapter: HomeChoicenessFrag.MyHighAdapter, val taobaoGoodBean: TaobaoGoodBean) : View.OnClickListener {
   override fun onClick(view: View?) {
        adapter.frag.setIntent(taobaoGoodBean)
    }
}
