/*
 * Shows shop categories as fixed-width tiles. Each ViewHolder sizes its root once when it is
 * created, and each bind loads the category picture from the asset host and shows the category
 * name. Tapping a tile passes the ClassifyBean at that position to the listener.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.LifeHomePageBean
import com.dradarix.couponeleven.databinding.LocalShopsTypeItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

class LocalShopsTypeAdapter(
    private val list: List<LifeHomePageBean.ClassifyBean>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val databinding: LocalShopsTypeItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // A 1080 px wide screen gives 1080 × 0.936 × 0.2 = 202.176, which is cut to 202 px per
            // tile, and the height follows the content.
            val windowWidth = AppUtils.getDisplayMetrics(databinding.root.context).widthPixels
            // These new ConstraintLayout params replace whatever the inflated layout set, so the
            // tile width is decided here and not in the layout file.
            databinding.root.layoutParams = ConstraintLayout.LayoutParams(
                (windowWidth * 0.936 * 0.2).toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            databinding.root.setOnClickListener {
                // Guards against NO_POSITION when a tile is tapped during removal or layout.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(0, list[adapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val databinding = DataBindingUtil.inflate<LocalShopsTypeItemBinding>(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.local_shops_type_item,
            parent,
            false
        )
        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // picUrl is a relative path and is joined directly to the fixed host prefix.
        Glide.with(holder.itemView.context).asBitmap().load(
            "http://assets.shop.example/app${list[position].picUrl}"
        ).into(holder.databinding.ivTypeImage)
        holder.databinding.tvSortType.text = list[position].name
    }
}
