/*
 * Shows a paged order list that mixes page tip entries and order rows in one MutableList<Any>.
 * getItemViewType maps PageTipBean to type 0 and everything else to type 1. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts by the same type, so the list may hold
 * only PageTipBean or TaobaoOrderBean.RowsBean. Each order row hosts a nested RecyclerView that
 * shows that order through OrderGoodAdapter.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.TaobaoOrderBean
import com.dradarix.couponeleven.databinding.OrderListItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

class OrderListAdapter(
    val list: MutableList<Any>,
    private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Page 2 replaces the contents and any other page appends: setData(a, 2) then setData(b, 3)
     * leaves a followed by b. notifyDataSetChanged rebinds every row because no changed ranges are
     * tracked.
     */
    fun setData(data: List<Any>, page: Int) {
        if (page == 2)
            list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val databinding: PageListTipItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item, parent, false
                )
            ViewHolderTip(databinding)
        } else {
            val databinding: OrderListItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.order_list_item,
                    parent, false
                )
            ViewHolder(databinding)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position] is PageTipBean) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as ViewHolderTip).databinding.pageTipBean = list[position] as PageTipBean
            }
            else -> {
                // A new layout manager and a one-element OrderGoodAdapter are set on each bind, so
                // a recycled row never shows the previous order's goods.
                val bean = list[position] as TaobaoOrderBean.RowsBean
                holder as ViewHolder
                holder.databinding.mRecyclerView.layoutManager =
                    LinearLayoutManager(holder.itemView.context)
                val data = arrayListOf(bean)//封装至二级列表
                holder.databinding.mRecyclerView.adapter = OrderGoodAdapter(data)
                // Status "0" maps to expired, "1" to paid and "2" to settled; any other value,
                // including unknown ones, maps to succeeded.
                holder.databinding.tvOrderStatus.text = when (bean.orderstatus) {
                    "0" -> "已失效"
                    "1" -> "已付款"
                    "2" -> "已结算"
                    else -> "已成功"
                }
                holder.databinding.tvOrderNum.text = String.format("订单号 %s", bean.ordersn)
            }
        }
    }

    inner class ViewHolder(val databinding: OrderListItemBinding) :
        RecyclerView.ViewHolder(databinding.root)

}
