/*
 * Inflates each row with the adapter's context and binds one ShopOrderListBean per position.
 * MyHolder keeps the row's three text views, each found once by id when the holder is made.
 */
package com.dradarix.couponeleven.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.ShopOrderListBean
import com.dradarix.couponeleven.ui.main.nativelife.order.activity.NativeLifeOrderDetailsActivity

/**
 * The local-life shop orders: number, type and time of each. A tap opens the order details.
 */
class ShopOrderListAdapter(private val context: Context, private val list: ArrayList<ShopOrderListBean>) : RecyclerView.Adapter<ShopOrderListAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.rvitem_selforder, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        // A null order number or type shows as an empty string; the time is set as it is.
        holder.orderNumber.text = String.format("订单号：%s", bean.orderNumber ?: "")
        holder.orderType.text = bean.orderType ?: ""
        holder.orderTime.text = bean.orderTime
        // The listener is set again on every bind, replacing the one from the row's previous bean;
        // the intent carries no extras.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, NativeLifeOrderDetailsActivity::class.java))
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderNumber: TextView = itemView.findViewById(R.id.selfOrder_rvitem_ddh)
        val orderType: TextView = itemView.findViewById(R.id.selfOrder_rvitem_ddtype)
        val orderTime: TextView = itemView.findViewById(R.id.selfOrder_rvitem_ordertime)
    }
}
