/*
 * Shows a selectable list of phone top-up amount strings, with only the item at currPosition
 * highlighted. A click on a row moves currPosition, reports the position and string to the
 * listener, then redraws all rows so that the old and new selections swap styles. currPosition is
 * public and mutable, so a caller can also preselect an item before the list is shown.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.databinding.PhoneMoneyItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

/**
 * @param currPosition 自定义当期选择的项目的位置
 */
class PhoneMoneyAdapter(
    var currPosition: Int,
    val list: MutableList<String>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val databinding: PhoneMoneyItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.phone_money_item, parent, false
        )
        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.databinding.tvPhoneMoneyItem.text = list[position]
        // Both branches set colour and background because holders are reused. A currPosition of
        // -1, or one past the list end, leaves every row unselected.
        if (position == currPosition) {
            holder.databinding.tvPhoneMoneyItem.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.white
                )
            )
            holder.databinding.tvPhoneMoneyItem.setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
        } else {
            holder.databinding.tvPhoneMoneyItem.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.act_main_bot_nav_normal_text_color
                )
            )
            holder.databinding.tvPhoneMoneyItem.setBackgroundResource(
                R.drawable.fra_phone_money_item_no_select_bg
            )
        }
    }

    inner class ViewHolder(val databinding: PhoneMoneyItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or the data has
                // changed before the next layout. The guard keeps list from being read at -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    currPosition = adapterPosition
                    listener.click(adapterPosition, list[adapterPosition])
                    // The previously selected row is not tracked, so only a full rebind can clear
                    // its highlight. The listener runs before this redraw.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
