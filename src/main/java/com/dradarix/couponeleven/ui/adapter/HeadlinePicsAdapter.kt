/*
 * Shows one record's pictures as fixed-size square thumbnails, loaded by Glide from the list
 * elements, and reports taps as action 0 with the picture index. HeadlineItemListAdapter pairs
 * that index with its own row position.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.databinding.HeadlineListPicItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

class HeadlinePicsAdapter(private val list: List<Any?>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder=
        DataBindingUtil.inflate<HeadlineListPicItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.headline_list_pic_item,
            parent,
            false
        ).run {
            ViewHolder(this)
        }


    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Three square pictures per row across 91% of the screen width
        val width = ((AppUtils.getDisplayMetrics(holder.itemView.context).widthPixels * 0.91 - AppUtils.dip2px(holder.itemView.context, 15f)) / 3).toInt()
        // Example: on a 1080 px wide screen where 15 dp is 45 px, (982.8 - 45) / 3 = 312.6,
        // truncated to 312 px.
        val params = ConstraintLayout.LayoutParams(width, width)
        // These params replace the image's layout params on every bind and add 5 dp margins at the
        // top and end.
        params.topMargin = AppUtils.dip2px(holder.itemView.context, 5f)
        params.marginEnd = AppUtils.dip2px(holder.itemView.context, 5f)

        // Each element goes straight to load. The placeholder shows until the image arrives, and
        // RoundedCorners(10) rounds the corners by 10 px.
        Glide.with(holder.itemView).asBitmap()
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_good_place_holder)
                    .transform(RoundedCorners(10))
            ).load(list[position])
            .into((holder as ViewHolder).databinding.ivSharePic)

        holder.databinding.ivSharePic.layoutParams = params
        // Turning off adjustViewBounds keeps the fixed square size instead of following the
        // bitmap's aspect ratio.
        holder.databinding.ivSharePic.adjustViewBounds = false
    }

    inner class ViewHolder(val databinding: HeadlineListPicItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.ivSharePic.setOnClickListener {
                if (this@ViewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(0, this@ViewHolder.adapterPosition)
                }
            }
        }
    }
}
