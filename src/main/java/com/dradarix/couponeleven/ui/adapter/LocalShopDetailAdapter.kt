/*
 * Shows a shop detail page as one list with up to three kinds of rows: a nested horizontal coupon
 * strip, a block of shop contact fields and a titled HTML description. setData fills the list in
 * that order. getItemViewType picks a type from each element's class, and onCreateViewHolder and
 * onBindViewHolder both branch on that type, so all three mappings must stay in step. Coupon taps
 * travel through a nested adapter to the listener given here.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.databinding.LocalShopDetailCouponItemBinding
import com.dradarix.couponeleven.databinding.LocalShopDetailInfoItemBinding
import com.dradarix.couponeleven.databinding.LocalShopDetailShopItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

/**
 * Rows are raw beans of mixed types, and a row's kind is decided only by the runtime class of its
 * element.
 */
class LocalShopDetailAdapter(
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces all rows in this order: the cards list (only when non-empty), then the shop, then
     * the info. A record with two cards gives three rows, and one with no cards gives two. cards
     * must not be null, since !! throws on null.
     */
    fun setData(data: LifeShopPageBean.RecordsBean) {
        this.list.clear()
        if (data.cards!!.isNotEmpty()) {
            list.add(data.cards!!)
        }
        list.add(data.shop)
        list.add(data.info)
        notifyDataSetChanged()
    }

    inner class ViewHolderCoupon(val databinding: LocalShopDetailCouponItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
    }

    inner class ViewHolderShop(val databinding: LocalShopDetailShopItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
    }

    inner class ViewHolderInfo(val databinding: LocalShopDetailInfoItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            0 -> {
                val itemView = ViewHolderTip(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent,
                        false
                    )
                )
                itemView
            }
            1 -> {
                val itemView = ViewHolderCoupon(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.local_shop_detail_coupon_item,
                        parent, false
                    )
                )
                itemView
            }

            2 -> {
                val holder = ViewHolderShop(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.local_shop_detail_shop_item,
                        parent, false
                    )
                )
                holder
            }
            else -> {
                val holder = ViewHolderInfo(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.local_shop_detail_info_item,
                        parent, false
                    )
                )
                holder
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Any element that is not a tip, info or shop bean is taken to be the coupon list and gets
     * type 1. onCreateViewHolder sends every type other than 0, 1 and 2 to the info holder, which
     * is how type 3 reaches it.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is PageTipBean) 0
        else if(list[position] is LifeShopPageBean.InfoBean) 3
        else if(list[position] is LifeShopPageBean.ShopBean) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when{
            getItemViewType(position)==0 -> {
                holder as ViewHolderTip
                holder.databinding.pageTipBean = list[position] as PageTipBean
            }
            getItemViewType(position)==1 -> {
                // A new horizontal layout manager and coupon adapter are built on every bind. The
                // nested adapter passes each click's code and object unchanged to this adapter's
                // listener.
                val linearLayoutManager = LinearLayoutManager(holder.itemView.context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                holder as ViewHolderCoupon
                holder.databinding.mRecyclerView.layoutManager = linearLayoutManager
                holder.databinding.mRecyclerView.adapter = LocalShopDetailCouponAdapter(list[position] as List<LifeShopPageBean.CardsBean>, object :
                    OnClickListener {
                    override fun click(code: Int, object1: Any) {
                        listener.click(code, object1)
                    }

                })
            }
            getItemViewType(position)==2 ->{
                val bean = list[position] as LifeShopPageBean.ShopBean
                holder as ViewHolderShop
                // Each shop field follows its own Chinese label, and String.format writes a null
                // field as the text null.
                holder.databinding.tvShopOpenTime.text = String.format("营业时间：%s", bean.openTime)
                holder.databinding.tvShopOwner.text = String.format("联系人：%s", bean.people)
                holder.databinding.tvShopMobile.text = String.format("联系电话：%s", bean.phone)
                holder.databinding.tvShopAddress.text = String.format("门店地址：%s", bean.address)
                holder.databinding.tvShopPhone.text = String.format("门店电话：%s", bean.telephone)
            }
            else -> {
                val bean = list[position] as LifeShopPageBean.InfoBean
                holder as ViewHolderInfo
                // The format builds a red, block, 200px-wide div whose only content is a style
                // rule that makes every img full width with auto height. The info text follows
                // after that div, with each h4 rewritten as a div, and the whole string is loaded
                // as UTF-8 HTML with no base URL.
                holder.databinding.mWebView.loadDataWithBaseURL(null, String.format("<div style='width:%spx;color:%s;display:%s;word-break: break-all;word-wrap: break-word'> %s </div> %s ",
                    200,"red","block", "<style type=\"text/css\"> img { width:100%; height:auto;} </style>", bean.info.replace("<h4", "<div").replace("</h4>", "</div>")), "text/html","utf-8",null)
                holder.databinding.tvTitle.text = bean.name
            }
        }
    }
}
