/*
 * Receives the home broadcast feed, copies its records into the fragment's boboDataList and turns
 * each into a display line in broadcastList. It then attaches the marquee's click listener and
 * starts the marquee on those lines. Null or empty data leaves the lists and the marquee
 * unchanged.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.HomeBroadcastBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.ui.view.MarqueeView
import io.reactivex.observers.DisposableObserver

class BroadcastObserver(
    val fragment: ChoicenessFragment
) : DisposableObserver<RemoteResultBean<MutableList<HomeBroadcastBean>>>() {
    override fun onNext(it: RemoteResultBean<MutableList<HomeBroadcastBean>>) {
        if (it.data != null && !it.data!!.isEmpty()) {
            fragment.let {fg ->
                //刷新数据
                fg.boboDataList.clear()
                fg.boboDataList.addAll(it.data!!)
                //renovate
                fg.broadcastList.clear()
                var buyerStr: String
                var wholeInfoStr: String
                var productStr: String
                var incomeStr: String
                // Lines are built in record order, which keeps broadcastList index i matched to
                // boboDataList index i for the click listener.
                for (i in it.data!!.indices) {
                    val itemName = it.data!![i].itemName ?: ""
                    buyerStr = it.data!![i].sellerName ?: ""
                    val income =  it.data!![i].commission ?: "0.0"
                    wholeInfoStr = ""
                    incomeStr = "获得预估佣金<font color=\"#FF0038\">￥" + income + "</font>"
                    // Masks the seller name to its first character: "Alice" becomes "A**  ", "B"
                    // becomes "B**  ", and an empty name stays empty.
                    if (buyerStr.isNotEmpty() && buyerStr.length > 1) {
                        buyerStr = buyerStr.substring(0, 1) + "**  "
                    } else if (buyerStr.isNotEmpty()) {
                        buyerStr += "**  "
                    }
                    // Item names longer than 16 characters are cut to their first 16 and followed
                    // by "..."; shorter names are used whole.
                    productStr = if (itemName.isNotEmpty() && itemName.length > 16) {
                        "购买了" + itemName.substring(0, 16) + "...  "
                    } else {
                        "购买了$itemName  "
                    }
                    wholeInfoStr += "$buyerStr$productStr$incomeStr >>"
                    fg.broadcastList.add(wholeInfoStr)
                }
                // requireView throws if the fragment has no view when the data arrives.
                fg.requireView().findViewById<MarqueeView>(R.id.choiceness_marqueeView).setOnItemClickListener(BroadcastItemClickListener(this))
                fg.requireView().findViewById<MarqueeView>(R.id.choiceness_marqueeView).startWithList( fg.broadcastList)
            }
        }
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

}
