/*
 * Draws a category list in which exactly one row at a time is highlighted. selectPosition is
 * shared by setData, the click handler and binding. A tap moves the highlight by rebinding only
 * the old and new rows, then reports the new position and its item to the listener. setData
 * instead loads a new list, sets the highlight to a position chosen by the caller and redraws
 * every row.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PrimarySortBean
import com.dradarix.couponeleven.databinding.SortTypeItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

class SortTypeAdapter(
    var list: MutableList<PrimarySortBean.ListBean>,
    private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted until setData or a tap changes it.
     */
    private var selectPosition: Int = 0

    fun setData(data: List<PrimarySortBean.ListBean>, position: Int){
        // The position is not range-checked; a value at or past the new list's size leaves no row
        // highlighted.
        selectPosition = position
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val databinding: SortTypeItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing, and the listener is not
                // called again.
                if (adapterPosition == RecyclerView.NO_POSITION || selectPosition == adapterPosition)
                    return@setOnClickListener
                // The old row is rebound before selectPosition changes, so it redraws as
                // unselected. For example, with row 2 selected and row 5 tapped, rows 2 and 5 are
                // rebound and the listener gets 5 and list[5].
                notifyItemChanged(selectPosition)
                selectPosition = adapterPosition
                notifyItemChanged(selectPosition)
                listener.click(selectPosition, list[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<SortTypeItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.sort_type_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).databinding.apply {
            tvSort.text = list[position].name
            // Both branches set visibility, text color and background, so a recycled view never
            // keeps another row's highlight.
            if (position == selectPosition) {
                mIndicatorView.visibility = View.VISIBLE
                tvSort.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.act_login_edit_text_text_color
                    )
                )
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.act_bg_color
                    )
                )
            } else {
                mIndicatorView.visibility = View.GONE
                tvSort.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.act_main_bot_nav_normal_text_color
                    )
                )
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.white
                    )
                )
            }
        }
    }
}
