/*
 * Shows the 26 letters A to Z as a list and reports taps to the listener given at construction.
 * The init block fills list once, and each bind sets the letter for that position. Each holder's
 * click handler passes the tapped index and its letter to listener.click.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.databinding.LocalShopAddressSelectCharItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

class LocalShopAddressSelectCharAdapter(private val listener:OnClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list = mutableListOf<String>()

    init {
        // Letters A to Z from their ASCII codes
        for (i in 0..25){
            // i runs from 0 to 25, so the codes passed are "65" through "90" as decimal strings.
            list.add(AppUtils.asciiToString((65+i).toString()))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: LocalShopAddressSelectCharItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.local_shop_address_select_char_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each row's text is the letter at its position. The cast holds because onCreateViewHolder
     * only creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).databinding.tvShopAddressChar.text = list[position]
    }

    inner class ViewHolder(val databinding:LocalShopAddressSelectCharItemBinding):RecyclerView.ViewHolder(databinding.root){
        /**
         * The click handler is set once per holder and reads adapterPosition at tap time, so it
         * stays correct after the holder is recycled.
         */
        init {
            databinding.root.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View) {
                    // NO_POSITION means the holder is not bound to a current item, for example
                    // during a pending layout, so the tap is ignored.
                    if (adapterPosition!=RecyclerView.NO_POSITION){
                        listener.click(adapterPosition,list[adapterPosition])
                    }
                }
            })
        }
    }
}
