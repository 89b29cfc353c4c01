/*
 * Shows goods cards from a mutable list that setData refills in place before asking for a full
 * redraw. Each bind writes a platform label, the title, the final price and a struck-through
 * original price, with both prices formatted to one decimal. It then loads the picture through
 * Glide with a placeholder. A tap forwards the row position and its TaobaoGoodBean to the
 * listener.
 */
package com.dradarix.couponeleven.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.databinding.HomeListItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import java.text.DecimalFormat

class HomeGalleryListAdapter(private val list: MutableList<TaobaoGoodBean>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(data: List<TaobaoGoodBean>) {
        // This clears and refills the same list object passed to the constructor, so the caller's
        // list changes too. notifyDataSetChanged is needed because no finer change events are
        // sent.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.home_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The pattern gives one decimal place and at least one integer digit: 9.96 becomes "10.0"
        // and 0.5 stays "0.5". The decimal separator follows the default locale.
        val df = DecimalFormat("#0.0")
        val taobaoGoodBean = list[position]
        holder as ViewHolder
        // A user_type of exactly "0" selects the first label, and every other value shows the
        // second.
        holder.databinding.tvGoodPlatform.text = if (taobaoGoodBean.user_type == "0") "淘宝" else "天猫"
        holder.databinding.tvGoodName.text = taobaoGoodBean.title
        holder.databinding.tvCouponPrice.text = df.format(taobaoGoodBean.final_price.toDouble())
        holder.databinding.tvOriginalPrice.text = df.format(taobaoGoodBean.original_price.toDouble())
        // OR-ing keeps the view's other paint flags, and repeating it on a recycled holder changes
        // nothing.
        holder.databinding.tvOriginalPrice.paintFlags =
            holder.databinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Loading into the view lets Glide drop any earlier request still bound to this recycled
        // ImageView, so a stale picture does not land on the new row.
        Glide.with(holder.databinding.ivGoodImage)
            .asBitmap()
            .apply(RequestOptions().placeholder(R.drawable.ic_good_place_holder))
            .load(taobaoGoodBean.pict_url)
            .into(holder.databinding.ivGoodImage)
    }

    inner class ViewHolder(val databinding: HomeListItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {

        init {
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(adapterPosition, list[adapterPosition])
                }
            }
        }
    }

}
