/*
 * Shows a withdrawal history list that mixes page-tip rows with withdrawal records, picking each
 * row's layout from the type of the item at that position. setData fills the shared list page by
 * page, getItemViewType sorts items into the two layouts, and onBindViewHolder casts each item
 * back to match. A tap on a record row hands the item to the listener given to the constructor.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.WithdrawRecordsBean
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.databinding.WithdrawRecordItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

/**
 * The list belongs to the caller and is changed in place, so it should only be changed through
 * setData to keep notifyDataSetChanged in step with it.
 */
class WithdrawRecordListAdapter (val list:MutableList<Any>,private val listener:OnClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A page value of 2 counts as a fresh first load, so it replaces the contents; any other page
     * value appends. For example, page 2 with 10 items leaves 10 rows, then page 3 with 10 more
     * leaves 20.
     */
    fun setData(data: List<Any>, page: Int) {
        if (page == 2) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val inflate: PageListTipItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item,
                    parent,
                    false
                )
            ViewHolderTip(inflate)
        } else {
            val inflate: WithdrawRecordItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.withdraw_record_item,
                    parent,
                    false
                )
            ViewHolder(inflate)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Any item that is not a PageTipBean counts as a record, so the list must hold only these two
     * kinds or the cast in onBindViewHolder will fail.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is PageTipBean) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as ViewHolderTip).databinding.pageTipBean = list[position] as PageTipBean
        } else {
            val bean =
                list[position] as WithdrawRecordsBean.RecordsBean
            (holder as ViewHolder).databinding.run {
                this.tvWithdrawStatus.text = bean.statusTitle
                this.tvWithdrawTo.text = String.format("提现到：支付宝(%s）",bean.aliPayAcount)
                this.tvProfitRecordMoney.text = String.format("-%s",bean.money)
                // Only the first 10 characters are kept, so a timestamp like "yyyy-MM-dd HH:mm:ss"
                // shows just its date part. Strings of 10 characters or fewer are shown whole.
                this.tvWithdrawDate.text = if(bean.createTime.length>10){
                    bean.createTime.substring(0, 10)
                }else{
                    bean.createTime
                }
            }
        }
    }

    inner class ViewHolder(val databinding: WithdrawRecordItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // The holder can be clicked while it has no adapter position, for example during a
                // layout change, and indexing the list then would be out of range.
                if(adapterPosition!=RecyclerView.NO_POSITION) {
                    listener.click(0, list[adapterPosition])
                }
            }
        }
    }
}
