/*
 * Shows a mixed RecyclerView list of shop records and tip rows, where each entry's runtime type
 * picks its row layout, so the same list drives getItemViewType, onCreateViewHolder and
 * onBindViewHolder. setData adds pages of results and refreshes the whole list. Tapping a shop row
 * passes the tapped entry to the listener. Shop rows load their first image through Glide and show
 * or hide the two coupon blocks depending on their content.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.databinding.LocalShopListItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

/**
 * list is public and mutable, and both the click handler and binding read it, so any change made
 * from outside must be followed by a notify call.
 */
class LocalShopsListAdapter(
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val databinding: LocalShopListItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // adapterPosition is NO_POSITION while a row is being removed or before
                    // layout, and the check keeps list from being indexed with -1.
                    listener.click(0, list[adapterPosition])
                }
            }
        }
    }

    /** 设置列表数据 **/
    fun setData(data: List<Any>, page: Int) {
        // When page is 2 the old entries are dropped first, so that call replaces the list; any
        // other page appends, e.g. page 3 adds its items after those of page 2.
        if (page == 2) list.clear()
        list.addAll(data)
        // A full refresh is used, so every visible row rebinds even when items were only appended.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 comes from getItemViewType for PageTipBean entries, and every other value
        // gets a shop row.
        if (viewType == 0) {
            val databinding = DataBindingUtil.inflate<PageListTipItemBinding>(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false)
            return ViewHolderTip(databinding)
        } else {
            val databinding = DataBindingUtil.inflate<LocalShopListItemBinding>(LayoutInflater.from(parent.context), R.layout.local_shop_list_item, parent, false)
            return ViewHolder(databinding)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // The type is decided by class alone, so any entry that is not a PageTipBean is later cast
        // to RecordsBean in onBindViewHolder.
        return if (list[position] is PageTipBean) { // 底部文案
            0
        } else { // 列表item
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            holder as ViewHolderTip
            holder.databinding.pageTipBean = list[position] as PageTipBean
        } else {
            val item = (list[position] as LifeShopPageBean.RecordsBean)
            // With no images the path is empty and goes through the host-prefix branch below.
            val tempAddress = if (item.listImages.isNotEmpty()) {
                item.listImages[0]
            } else ""
            // A path that contains "q11" only gets the scheme put in front of it, while any other
            // path is appended to the fixed asset host.
            val address =
                if (tempAddress.contains("q11")) {
                    "http:$tempAddress"
                } else {
                    "http://assets.shop.example/app$tempAddress"
                }
            holder as ViewHolder
            // Loading into the ImageView replaces any earlier request on the recycled view, and
            // the placeholder shows until the bitmap arrives.
            Glide.with(holder.itemView).asBitmap().apply(
                RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_app_place_holder3))
                .load(address)
                .into(holder.databinding.ivLocalShop)
            holder.databinding.run {
                tvLocalShop.text = item.shopName
                // A null category shows as empty text.
                tvShopTag.text = item.className ?: ""
                tvCouponRetainNum.text = "卡券总量：%s张".format(item.cardNum)
                tvCouponGetPeopleNum.text = "已领人数：%s人".format(item.number)
                // Each coupon block is set visible or gone on every bind, because recycled views
                // keep the state left by the previous item.
                if (item.couponOneContent != "") {
                    tvCoupon.text = item.couponOneContent
                    clCouponContainer.visibility = View.VISIBLE
                } else {
                    clCouponContainer.visibility = View.GONE
                }
                if (item.couponTwoContent != "") {
                    tvDiscount.text = item.couponTwoContent
                    clDiscountContainer.visibility = View.VISIBLE
                } else {
                    clDiscountContainer.visibility = View.GONE
                }
                tvShopDistance.text = item.distance
            }
        }
    }
}
