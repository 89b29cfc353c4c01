/*
 * Handles a tap on a coupon card in one of two ways. A card with no wxUserCard calls the
 * fragment's getWXExt with its cardId and wxId. Any other card passes its id to the fragment's
 * setShopIntent.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import android.view.View
import com.dradarix.couponeleven.data.bean.LifeWXCardBean

class CouponCardClickListener(private val adapter: LifeReferralsFragment.MyCouponAdapter,private val card: LifeWXCardBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (card.wxUserCard == null){
            adapter.fragment.getWXExt(card.cardId, card.wxId)
        }else{
            adapter.fragment.setShopIntent(card.id)
        }
    }
}
