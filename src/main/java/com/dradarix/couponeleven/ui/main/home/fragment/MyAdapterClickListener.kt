/*
 * Click handler tied to one goods item; any click passes that captured item to the adapter
 * fragment's setIntent.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View

import com.dradarix.couponeleven.data.bean.TaobaoGoodBean

class MyAdapterClickListener(val adapter: HomeChoicenessFrag.MyAdapter, val taobaoGoodBean: TaobaoGoodBean) : View.OnClickListener {
   override fun onClick(view: View?) {
        adapter.frag.setIntent(taobaoGoodBean)
    }
}
