/*
 * Opens the goods detail screen for the hot-list item fixed at construction, passing the bean
 * under the "good" extra.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Intent
import android.view.View
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import java.io.Serializable

class MyHotAdapterItemClickListener(
    private val adapter: ChoicenessFragment.MyHotAdapter,
    private val good: TaobaoGoodBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.fragment.context, GoodDetailActivity::class.java)
        // The cast selects the Serializable overload of putExtra, so the bean is serialized into
        // the intent.
        intent.putExtra("good", good as Serializable)
        adapter.fragment.startActivity(intent)
    }

}
