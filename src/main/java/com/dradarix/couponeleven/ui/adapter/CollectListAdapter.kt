/*
 * Feeds a RecyclerView with a mixed list in which PageTipBean entries become tip rows and every
 * other entry is treated as a TaobaoGoodBean goods row. setData appends pages of results to the
 * list the caller passed in, clearing it first when the page number is 2. Goods rows report a
 * plain tap and a long press to one OnLongClickListener, using a boolean to tell the two apart.
 */
package com.dradarix.couponeleven.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.databinding.ActivityCollectItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnLongClickListener

class CollectListAdapter(val list: MutableList<Any>, private val listener: OnLongClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mutates the caller's list in place and refreshes everything, so page 2 replaces the contents
     * and any other page number appends to them.
     */
    fun setData(data: List<Any>, page: Int) {
        if (page == 2) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != 0) {
            val db: ActivityCollectItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.activity_collect_item, parent, false)
            ViewHolder(db)
        } else {
            val db: PageListTipItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false)
            ViewHolderTip(db)
        }
    }

    override fun getItemCount() = list.size

    /**
     * View type 0 means a PageTipBean and 1 anything else; onCreateViewHolder and onBindViewHolder
     * both depend on this mapping.
     */
    override fun getItemViewType(position: Int) = if (list[position] is PageTipBean) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0)
            (holder as ViewHolderTip).databinding.pageTipBean = list[position] as PageTipBean
        else {
            // Any non-tip entry that is not a TaobaoGoodBean throws ClassCastException here.
            val bean = list[position] as TaobaoGoodBean
            (holder as ViewHolder).apply {
                Glide.with(itemView).asBitmap()
                        .apply(RequestOptions().placeholder(R.drawable.ic_good_place_holder).transform(RoundedCorners(10)))
                        .load(bean.pict_url)
                        .into(databinding.actOrderItemImg)
                databinding.actCollectItemProName.text = bean.title
                // Prices are shown as they are stored, after a "¥ " prefix, with no number
                // formatting.
                databinding.actCollectItemDiscountPrice.text = String.format("¥ %s", bean.final_price)
                databinding.actCollectItemOldPrice.text = String.format("¥ %s", bean.original_price)
                // OR-ing the strike-through flag is harmless when a recycled holder already has it
                // set.
                databinding.actCollectItemOldPrice.paintFlags = databinding.actCollectItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            }
        }
    }

    inner class ViewHolder(val databinding: ActivityCollectItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // The position can be NO_POSITION while a change is pending, and indexing the list
                // with it would fail.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(false, adapterPosition, list[adapterPosition])
                }
            }

            databinding.root.setOnLongClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // A long press passes true and a plain tap false; returning true keeps a click
                    // from also firing after the long press.
                    listener.click(true, adapterPosition, list[adapterPosition])
                }
                true
            }
        }
    }
}
