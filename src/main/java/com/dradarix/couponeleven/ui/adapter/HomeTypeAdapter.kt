/*
 * Lays out category tiles, each holding a top type and an optional bottom type, each shown with an
 * image and a name. Images are fetched by appending each type's thumb to a fixed base address.
 * Every tile's width is set from the screen width when its holder is created. Tapping either half
 * hands that half's TypeBean to the listener, always with position 0.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.HomePageBean
import com.dradarix.couponeleven.databinding.HomeTypeItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

class HomeTypeAdapter(
    private val list: MutableList<HomePageBean.TypeBean>,
    private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The parameter shadows the field, so this.list refers to the adapter's own list, which is
     * cleared and refilled.
     */
    fun setData(list: ArrayList<HomePageBean.TypeBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.home_type_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // topType is used without a null check, so every entry needs one.
        Glide.with(holder.itemView.context).asBitmap()
            .load("http://assets.example/" + list[position].topType.thumb)
            .into(holder.databinding.ivTypeImage1)
        holder.databinding.tvSortType1.text = list[position].topType.bannername

        // The else branch must reset visibility because a recycled holder may still show the
        // bottom half of an earlier entry.
        if (list[position].botType != null) {
            Glide.with(holder.itemView.context).asBitmap()
                .load("http://assets.example/" + list[position].botType?.thumb)
                .into(holder.databinding.ivTypeImage2)
            holder.databinding.tvSortType2.text = list[position].botType?.bannername
            holder.databinding.ivTypeImage2.visibility = View.VISIBLE
            holder.databinding.tvSortType2.visibility = View.VISIBLE
        } else {
            holder.databinding.ivTypeImage2.visibility = View.GONE
            holder.databinding.tvSortType2.visibility = View.GONE
        }

    }

    inner class ViewHolder(val databinding: HomeTypeItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {

        init {
            // Each item takes a fifth of 93.6% of the screen width
            val itemWidth = (AppUtils.getDisplayMetrics(databinding.root.context).widthPixels * 0.936 * 0.2).toInt()
            databinding.root.layoutParams =
                ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Position 0 is passed instead of adapterPosition, so the listener has to tell tiles
            // apart by the bean alone.
            databinding.mTopView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.click(0, list[adapterPosition].topType)
            }

            databinding.mBotView.setOnClickListener {
                // botType is checked at tap time, so tapping the bottom area of an entry without
                // one does nothing, and the !! below runs only after that check.
                if (adapterPosition != RecyclerView.NO_POSITION && list[adapterPosition].botType != null) {
                    listener.click(0, list[adapterPosition].botType!!)
                }
            }
        }

    }
}
