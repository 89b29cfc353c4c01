/*
 * Lists coupon money records page by page, with page tip beans mixed in as their own row type.
 * setData is how the adapter changes its own list: a call for page 2 replaces the contents, any
 * other page appends, and then the whole list is redrawn. Every item that is not a PageTipBean is
 * treated as type 1 and cast to CouponMoneyRecordBean.RecordsBean when bound, so only those two
 * classes can be placed in the list.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.CouponMoneyRecordBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.databinding.CouponMoneyForceRecordItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

class CouponMoneyForceRecordAdapter(val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(data: List<Any>, page: Int) {

        // page 2 means the first page was just loaded, so replace the old items
        if (page == 2) {
            list.clear()
        }
        // For any other page value, the new items are appended after the existing ones, including
        // after any tip item already in the list.
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The binding is inflated as the common ViewDataBinding and cast below. Both checks use
        // viewType != 0, and they must stay in step, or the cast to the binding class fails.
        val databinding: ViewDataBinding =
            if (viewType != 0) {
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.coupon_money_force_record_item, parent, false
                )
            } else {
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item, parent, false
                )

            }
        return if (viewType != 0) {
            ViewHolder(databinding as CouponMoneyForceRecordItemBinding)
        } else {
            ViewHolderTip(databinding as PageListTipItemBinding)
        }
    }

    override fun getItemCount(): Int {
        return list.size

    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position] !is PageTipBean) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val holderTip = holder as ViewHolderTip
            holderTip.databinding.pageTipBean = list[position] as PageTipBean

        } else {
            val myBean: CouponMoneyRecordBean.RecordsBean = list[position] as CouponMoneyRecordBean.RecordsBean
            val myHolder = holder as ViewHolder
            myHolder.databinding.tvProfitRecordFrom.text = myBean.explain
            myHolder.databinding.tvProfitRecordDate.text = myBean.createTime
            // The amount always gets a leading plus sign through %s, so a value of 12.5 shows as
            // +12.5.
            myHolder.databinding.tvProfitRecordMoney.text = String.format("+%s", myBean.value)

        }
    }

    inner class ViewHolder(val databinding: CouponMoneyForceRecordItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // Record rows report a tap with code 0 and their RecordsBean; the adapterPosition
            // check skips taps on a row that is being removed.
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(0, list[adapterPosition])
                }
            }
        }
    }

}
