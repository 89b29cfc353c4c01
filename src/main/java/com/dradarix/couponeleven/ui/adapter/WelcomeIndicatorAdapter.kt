/*
 * Draws one dot per list entry and colors each by comparing its position with pos: the dot at pos
 * gets the selected color and the rest the unselected one. pos is the adapter's only state.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.databinding.WelcomeTabItemBinding

/**
 * The dots under the guide pages; the dot at pos is highlighted.
 */
class WelcomeIndicatorAdapter(private var pos: Int, private val list: ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only stores the index; the dots keep their old colors until the caller has the adapter
     * rebind them.
     */
    fun setPos(pos: Int) {
        this.pos = pos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: WelcomeTabItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.welcome_tab_item, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dot = (holder as ViewHolder).dot
        // Both colors are set at every bind, so a recycled dot never keeps an old highlight.
        dot.setBackgroundColor(ContextCompat.getColor(dot.context,
                if (position == pos) R.color.act_main_bot_nav_select_text_color else R.color.act_welcome_indicator_no_select_bg_color))
    }

    inner class ViewHolder(val databinding: WelcomeTabItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        val dot: View = itemView.findViewById(R.id.mIndicatorView)
    }
}
