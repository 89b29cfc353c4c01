/*
 * Opens the goods detail screen for a tapped broadcast marquee entry, building a minimal goods
 * bean from the broadcast record at the same position.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Intent
import android.widget.TextView
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.view.MarqueeView
import java.io.Serializable

class BroadcastItemClickListener(private val observer: BroadcastObserver) :
    MarqueeView.OnItemClickListener {
    override fun onItemClick(position: Int, textView: TextView) {
        // Relies on BroadcastObserver filling boboDataList in the same order as the marquee text
        // list, so position maps to the matching record.
        val bean = observer.fragment.boboDataList[position]
        val good = TaobaoGoodBean()
        good.item_id = bean.itemId ?: ""
        good.volume = "0"
        good.goodsSource1 = "好单库"
        good.small_images = ""
        good.pict_url = ""
        val intent = Intent(observer.fragment.context, GoodDetailActivity::class.java)
        intent.putExtra("good", good as Serializable)
        observer.fragment.startActivity(intent)
    }

}
