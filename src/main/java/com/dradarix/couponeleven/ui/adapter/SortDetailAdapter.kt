/*
 * Shows a vertical list whose rows are either a page-tip row or a section made of a title over a
 * three-column grid of child items. setData empties the list given to the constructor and puts one
 * entry back, so the screen shows a single row after each call. Each section row builds its own
 * nested SortDetailListAdapter, and taps on grid cells reach the outer listener as position 0 with
 * the tapped child item.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.SecondarySortBean
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.databinding.SortDetailItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

class SortDetailAdapter(private var list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changes the constructor's list in place rather than replacing it, so any other holder of
     * that list sees it cleared.
     */
    fun setData(data: Any){
        list.clear()
        list.add(data)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val databinding: SortDetailItemBinding) :
        RecyclerView.ViewHolder(databinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Type 1 gets the section layout; every other type, in practice 0 for a PageTipBean, gets
         * the tip layout.
         */
        return if (viewType == 1) {
            ViewHolder(
                DataBindingUtil.inflate<SortDetailItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.sort_detail_item, parent, false
                )
            )
        } else {
            ViewHolderTip(
                DataBindingUtil.inflate<PageListTipItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item, parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // 0 = page tip row, 1 = sort section row
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is PageTipBean) 0
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row type picks the cast; an entry that is neither a PageTipBean nor a
        // SecondarySortBean throws ClassCastException at the cast below.
        if (getItemViewType(position) == 0) {
            (holder as ViewHolderTip).databinding.pageTipBean = (list[position] as PageTipBean)
        } else {
            val bean = list[position] as SecondarySortBean
            (holder as ViewHolder).databinding.apply {
                tvSort.text = bean.name
                // A fresh layout manager and child adapter are set on every bind, so a recycled
                // holder never keeps the previous section's grid.
                mRecyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                mRecyclerView.adapter = SortDetailListAdapter(bean.list, object : OnClickListener {
                    override fun click(position: Int, item: Any) {
                        // The child's position is dropped, so the caller can tell cells apart only
                        // by the item.
                        listener.click(0, item)
                    }
                })
            }
        }
    }
}
