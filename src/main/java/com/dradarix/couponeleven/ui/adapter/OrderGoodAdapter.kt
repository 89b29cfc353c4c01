/*
 * Binds the goods rows for an order: each row shows one TaobaoOrderBean.RowsBean from the list
 * given at construction. Glide loads the item image as a rounded bitmap, and text views show the
 * title, creation time, price and estimated income. The orderstatus string decides what else
 * shows: "2" adds a settle time line, "0" greys the title and hides the four money views, and any
 * other value shows them. The adapter reads the list but never changes it.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.TaobaoOrderBean
import com.dradarix.couponeleven.databinding.ActivityOrderItemSettlementBinding

/**
 * The list is held by reference, so the item count and bound values follow whatever the caller's
 * list holds; OrderListAdapter builds one of these per order with a one-element list.
 */
class OrderGoodAdapter(private val list: List<TaobaoOrderBean.RowsBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        val itemBinding: ActivityOrderItemSettlementBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.activity_order_item_settlement, parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Glide is tied to the row view, so the request follows that view's lifecycle. The
            // placeholder shows until itemurl loads, and RoundedCorners(10) rounds the bitmap with
            // a 10 pixel radius.
            Glide.with(holder.itemView)
                .asBitmap()
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_good_place_holder)
                        .transform(RoundedCorners(10))
                )
                .load(list[position].itemurl)
                .into(holder.databinding.ivOrderImage)
            holder.databinding.tvOrderName.text = list[position].title
            // createTime must hold at least 11 characters; only indices 0 to 10 are kept, so a
            // 19-character timestamp loses its last 8.
            holder.databinding.tvOrderCreateTime.text = String.format(
                "创建时间 %s",
                list[position].createTime.substring(
                    0,
                    11
                )
            )
            holder.databinding.tvOrderMoney.text = String.format("%s元", list[position].price)
            holder.databinding.tvEvaluateProfit.text =
                String.format("%s元", list[position].estimatecome)
            // Both branches set visibility because a recycled holder keeps the previous row's
            // state. INVISIBLE rather than GONE keeps the row height the same whether or not a
            // settle time shows.
            if (list[position].orderstatus == "2") {
                holder.databinding.tvOrderSettleTime.text = String.format(
                    "结算时间 %s",
                    list[position].settleTime.substring(0, 11)
                )
                holder.databinding.tvOrderSettleTime.visibility = View.VISIBLE
            } else {
                holder.databinding.tvOrderSettleTime.visibility = View.INVISIBLE
            }
            // Status "0" greys the title and hides the amount labels and values. Any other status
            // restores the normal text colour and shows them again, undoing a greyed-out state
            // left by a recycled row.
            if (list[position].orderstatus == "0") {
                holder.databinding.tvOrderName.setTextColor(
                    holder.itemView.context.resources.getColor(
                        R.color.gray99
                    )
                )
                holder.databinding.textView5.visibility = View.INVISIBLE
                holder.databinding.tvOrderMoney.visibility = View.INVISIBLE
                holder.databinding.estimateReward.visibility = View.INVISIBLE
                holder.databinding.tvEvaluateProfit.visibility = View.INVISIBLE
            } else {
                holder.databinding.tvOrderName.setTextColor(
                    holder.itemView.context.resources.getColor(
                        R.color.act_login_edit_text_text_color
                    )
                )
                holder.databinding.textView5.visibility = View.VISIBLE
                holder.databinding.tvOrderMoney.visibility = View.VISIBLE
                holder.databinding.estimateReward.visibility = View.VISIBLE
                holder.databinding.tvEvaluateProfit.visibility = View.VISIBLE
            }
        }
    }

    inner class ViewHolder(val databinding: ActivityOrderItemSettlementBinding) :
        RecyclerView.ViewHolder(databinding.root)
}
