/*
 * Lists a shop's coupon cards one per row, showing the amount or discount, the usage rule and
 * whether the card can still be received. Taps on a row go to the listener.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.databinding.LocalShopDetailCouponListItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import java.math.BigDecimal

class LocalShopDetailCouponAdapter(
    val list: List<LifeShopPageBean.CardsBean>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val databinding: LocalShopDetailCouponListItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        /**
         * The handler is attached once per holder and reads adapterPosition at tap time, so a
         * recycled holder reports the card it currently shows.
         */
        init {
            databinding.root.setOnClickListener {
                // Every row sends code 0 and the tapped coupon's card id.
                listener.click(0, list[adapterPosition].cardId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.local_shop_detail_coupon_list_item, parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        holder as ViewHolder
        // Only a cardType of exactly CASH gets the amount title; every other type gets the generic
        // discount title.
        holder.databinding.tvTitle.text = if (bean.cardType == "CASH") String.format("￥%s", bean.reduceMoney) else "折扣券"
        // Cash cards read as "spend X, save Y". Other cards show 100 minus discount, rounded half
        // up to one decimal, so a discount of 15 shows 85.0.
        holder.databinding.tvContent.text = if (bean.cardType == "CASH") String.format("满%s减%s", bean.leastMoneyToUse, bean.reduceMoney)
        else String.format("%s折优惠券", BigDecimal(100).subtract((BigDecimal(bean.discount))).setScale(1, BigDecimal.ROUND_HALF_UP).toString())
        // isAllowToReceive must be non-null; true shows the receive label and false the
        // already-received label.
        holder.databinding.tvCouponStatus.text = if (bean.isAllowToReceive!!) "领 取" else "已 领"
    }
}
