/*
 * Shows a grid of shareable pictures and lets the user tick pictures on or off. Each row is bound
 * from an ImageShareBean in `list`, with the picture loaded by Glide. A tap on the picture is
 * passed to `listener`. A tap on the tick icon flips the bean's `select` flag, changes `num` and
 * keeps the shown bitmap on the bean. It then rebinds the row so the icon matches.
 */
package com.dradarix.couponeleven.ui.adapter

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.ImageShareBean
import com.dradarix.couponeleven.databinding.GoodSharePicItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

/**
 * Every element of `list` must be an ImageShareBean, because binding and both click handlers cast
 * to that type.
 */
class GoodSharePicAdapter(var list: List<Any>, val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 1 and is never reset here. It goes up by one each time a row becomes selected and
     * down by one each time a row is deselected.
     */
    var num = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val databinding = DataBindingUtil.inflate<GoodSharePicItemBinding>(LayoutInflater.from(parent.context), R.layout.good_share_pic_item, parent, false)
        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list.get(position) as ImageShareBean
        // The screen width is used for both sides, so each picture is decoded as a center-cropped
        // square, for example 1080×1080 on a 1080-pixel-wide screen.
        val width = AppUtils.getDisplayMetrics(holder.itemView.context).widthPixels
        // String sources get their spaces stripped, other sources are loaded as they are
        val image = bean.image
        val bitmapGlideRequest = Glide.with(holder.itemView).asBitmap()
                .apply(RequestOptions().centerCrop().override(width, width))
                .load(if (image is String) image.replace(" ", "") else image)
        // This cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bitmapGlideRequest.into((holder as ViewHolder).databinding.ivSharePic)
        if (bean.select) {
            holder.databinding.ivSharePicSelect.setImageResource(R.drawable.imag_duihao_red)
        } else {
            holder.databinding.ivSharePicSelect.setImageResource(R.drawable.ic_act_good_share_no_select)
        }
    }

    inner class ViewHolder(val databinding: GoodSharePicItemBinding) : RecyclerView.ViewHolder(databinding.getRoot()) {

        init {
            databinding.ivSharePic.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // 回调
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        // The first argument is always 0. The position is read at tap time and
                        // skipped when it is NO_POSITION, which covers a row that was removed or
                        // is waiting for layout.
                        listener.click(0, adapterPosition)
                }
            })
            databinding.ivSharePicSelect.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        (list.get(adapterPosition) as ImageShareBean).select = !(list.get(adapterPosition) as ImageShareBean).select
                        if ((list.get(adapterPosition) as ImageShareBean).select) {
                            // When a row becomes selected, the bitmap now shown in the ImageView
                            // is stored on the bean, but only if a drawable is set.
                            num++
                            databinding.ivSharePic.drawable?.let {
                                (list.get(adapterPosition) as ImageShareBean).bitmap = (databinding.ivSharePic.drawable as BitmapDrawable).bitmap
                            }
                        } else {
                            num--
                        }
                        // Rebinding the row swaps the tick icon to match the new `select` value.
                        notifyItemChanged(adapterPosition)
                    }
                }
            })
        }

    }
}
