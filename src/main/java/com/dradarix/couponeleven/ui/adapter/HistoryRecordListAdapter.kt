/*
 * Renders a mixed list in which PageTipBean entries become tip rows and every other entry is
 * treated as a String search record. The view type comes from each entry's runtime class, and
 * onBindViewHolder repeats that test to choose its cast. Only record rows react to taps, and they
 * pass the tapped position and entry to the listener.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.databinding.HistorySearchItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

class HistoryRecordListAdapter(private val list: List<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            0 -> ViewHolderTip(
                DataBindingUtil.inflate<PageListTipItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item,
                    parent,
                    false
                )
            )
            else -> ViewHolder(
                DataBindingUtil.inflate<HistorySearchItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.history_search_item,
                    parent,
                    false
                )
            )
        }
        return holder
    }

    override fun getItemCount(): Int = list.size

    // 0: page tip item, 1: search record item
    override fun getItemViewType(position: Int): Int {
        // For example, the list ["shoes", PageTipBean] gives type 1 at position 0 and type 0 at
        // position 1. Any entry that is not a PageTipBean gets type 1 and must be a String, or the
        // bind cast fails.
        return if (list[position] is PageTipBean) {
            0
        } else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // Because the type is worked out again from the same position, the holder was created by
        // the matching branch of onCreateViewHolder, so the casts below hold.
        if (type == 0) {
            val pageTipBean = list[position]
            (holder as ViewHolderTip).databinding.pageTipBean = pageTipBean as PageTipBean
        } else {
            holder as ViewHolder
            holder.databinding.tvSearchRecord.text = list[position] as String
        }
    }

    inner class ViewHolder(val databinding: HistorySearchItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {

        /**
         * The listener is attached once per holder, so adapterPosition is read at tap time.
         * NO_POSITION appears while a row is being removed or a layout is pending, and in that
         * case the tap is skipped instead of indexing the list with -1.
         */
        init {
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(adapterPosition, list[adapterPosition])
                }
            }
        }
    }

}
