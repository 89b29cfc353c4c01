/*
 * Shows a fixed set of three cards, whose titles and texts come from two parallel lists indexed by
 * position. The click listener is attached once per holder and looks up the title by the holder's
 * current position.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.databinding.FraTribeItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

/**
 * The cards of the coupon tribe. A tap passes the card's title back to the listener.
 */
class TribeListAdapter(private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val titles = arrayListOf("每日分享", "每日签到", "邀请好友")
    private val contents = arrayListOf("分享好物，赚取佣金", "每天签到，领取券币", "邀请好友，一起省钱")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FraTribeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fra_tribe_item, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The row count comes from titles, so contents needs at least as many entries.
     */
    override fun getItemCount(): Int = titles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).databinding.tvTitle.text = titles[position]
        holder.databinding.tvContent.text = contents[position]
    }

    inner class ViewHolder(val databinding: FraTribeItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // NO_POSITION comes back while the holder is not tied to a row, for example during
                // its removal; such taps are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(adapterPosition, titles[adapterPosition])
                }
            }
        }
    }
}
