/*
 * Shows a mixed list of PageTipBean tip rows and TaobaoGoodBean goods in a RecyclerView.
 * getItemViewType sorts each element into one of three row kinds: 0 for a tip, 1 for a good with a
 * coupon and 2 for a good without one. onCreateViewHolder inflates the data-binding layout for
 * that kind, and onBindViewHolder fills it, loading the picture through Glide and formatting
 * amounts to two decimals. The public list is shared by binding and click handling: addData
 * replaces or extends it, and the goods holders hand the clicked element to the listener.
 */
package com.dradarix.couponeleven.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.databinding.GoodListItemBinding
import com.dradarix.couponeleven.databinding.GoodListItemNoCouponBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import java.text.DecimalFormat

class HomeTypeGoodAdapter(
    val list: MutableList<Any>,
    private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clears before adding when the list currently starts with a tip row or when page is 2;
     * otherwise it appends. Example: with 20 goods shown, page 3 leaves 40 items, while page 2
     * leaves only the new ones. notifyDataSetChanged then rebinds every visible row.
     */
    fun addData(list: List<Any>, page: Int) {
        if ((this.list.isNotEmpty() && this.list[0] is PageTipBean) || page == 2) {
            this.list.clear()
        }
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                // Inflating as the generic ViewDataBinding and then casting means each layout id
                // must stay paired with its binding class, or the cast throws ClassCastException.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item,
                    parent, false
                )
                holder = ViewHolderTip(binding as PageListTipItemBinding)
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.good_list_item,
                    parent, false
                )
                holder = ViewHolder(binding as GoodListItemBinding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.good_list_item_no_coupon,
                    parent, false
                )
                holder = ViewHolderNoCoupon(binding as GoodListItemNoCouponBinding)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Any element that is not a PageTipBean is cast to TaobaoGoodBean, so another type in the list
     * throws here. The returned codes must match the branches in onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is PageTipBean) {
            0
        } else {
            if ((list[position] as TaobaoGoodBean).has_coupon) {
                1
            } else {
                2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val databinding = (holder as ViewHolderTip).databinding
            databinding.pageTipBean = list[position] as PageTipBean
        } else {
            if (getItemViewType(position) == 1) {
                // "#0.00" keeps at least one integer digit and exactly two decimals, so 12.5
                // becomes "12.50" and 0.5 becomes "0.50".
                val format = DecimalFormat("#0.00")

                val bean = list[position] as TaobaoGoodBean
                // Glide ties the request to the row view's lifecycle. Loading into a recycled
                // ImageView replaces that view's earlier request, so a reused row does not keep
                // the previous picture. The placeholder is shown until the bitmap arrives.
                Glide.with(holder.itemView)
                    .asBitmap()
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_good_place_holder)
                            .transform(RoundedCorners(10))
                    )
                    .load(bean.pict_url)
                    .into((holder as ViewHolder).databinding.ivGoodImage)
                holder.databinding.tvGoodName.text = bean.title
                holder.databinding.tvGoodVolume.text = String.format("销量 %s", bean.volume)
                holder.databinding.tvGoodPrice.text =
                    String.format("¥ %s", format.format(bean.final_price.toDouble()))
                holder.databinding.tvGoodVipProfit.text =
                    String.format("预估奖励¥%s", format.format(bean.vip_commission.toDouble()))
                holder.databinding.tvGoodSvipProfit.text =
                    String.format("会员奖励¥%s", format.format(bean.svip_commission.toDouble()))

                holder.databinding.tvCouponAmount.text =
                    String.format("¥%s", format.format(bean.coupon_price.toDouble()))
                if (bean.has_coupon) {
                    holder.databinding.tvCouponAmount.text =
                        String.format("¥%s", format.format(bean.coupon_price.toDouble()))
                    holder.databinding.tvCouponAmount.visibility = View.VISIBLE
                } else {
                    holder.databinding.tvCouponAmount.visibility = View.GONE
                }
            } else {
                // Rows without a coupon bind the same fields as coupon rows and also show the
                // original price in place of a coupon amount.
                val format = DecimalFormat("#0.00")
                val bean = list[position] as TaobaoGoodBean
                Glide.with(holder.itemView)
                    .asBitmap()
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_good_place_holder)
                            .transform(RoundedCorners(10))
                    )
                    .load(bean.pict_url)
                    .into((holder as ViewHolderNoCoupon).databinding.ivGoodImage)
                holder.databinding.tvGoodName.text = bean.title
                holder.databinding.tvGoodVolume.text = String.format("销量 %s", bean.volume)
                holder.databinding.tvGoodPrice.text =
                    String.format("¥ %s", format.format(bean.final_price.toDouble()))
                holder.databinding.tvGoodVipProfit.text =
                    String.format("预估奖励¥%s", format.format(bean.vip_commission.toDouble()))
                holder.databinding.tvGoodSvipProfit.text =
                    String.format("会员奖励¥%s", format.format(bean.svip_commission.toDouble()))
                holder.databinding.tvGoodOriginalPrice.text =
                    String.format("¥ %s", format.format(bean.original_price.toDouble()))
                // OR-ing adds strike-through while keeping the view's other paint flags. Rebinding
                // a recycled row sets the same bit again and changes nothing.
                holder.databinding.tvGoodOriginalPrice.paintFlags =
                    holder.databinding.tvGoodOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    /**
     * Has no click handler, so tip rows do not react to taps.
     */
    inner class ViewHolderTip(val databinding: PageListTipItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {

    }

    /**
     * Declared inner so the click handler can read the adapter's list and listener.
     */
    inner class ViewHolder(val databinding: GoodListItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the row is being removed or the data
                // has changed before the next layout. The check keeps list from being indexed with
                // -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Sends code 0 together with the clicked TaobaoGoodBean. The listener receives
                    // the element itself, not its index.
                    listener.click(0, list[adapterPosition])
                }

            }
        }
    }

    inner class ViewHolderNoCoupon(val databinding: GoodListItemNoCouponBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // Uses the same click handling as ViewHolder, so both kinds of goods row report code 0
            // and the listener cannot tell them apart by that code.
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(0, list[adapterPosition])
                }

            }
        }
    }
}
