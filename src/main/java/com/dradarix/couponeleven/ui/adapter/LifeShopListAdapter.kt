/*
 * Binds a list of LifeShopRecord entries to RecyclerView rows, filling names, images, promotion
 * text and badge visibility for each position. Images go through loadImag, which makes
 * protocol-relative or relative paths absolute before Glide loads them with a per-view error
 * drawable. Tapping a row opens NativeLifeDetailsActivity with the record's id as the "ShopID"
 * extra. The list is read but not modified here.
 */
package com.dradarix.couponeleven.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.LifeShopRecord
import com.dradarix.couponeleven.ui.main.nativelife.activity.NativeLifeDetailsActivity

/**
 * 生活生意列表
 */


class LifeShopListAdapter(private var context: Context,private val dats: List<LifeShopRecord>) : RecyclerView.Adapter<LifeShopListAdapter.MyHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeShopListAdapter.MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.lifesquare_baservitm, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return dats.size
    }

    /**
     * Each view is written or hidden on every bind, because a recycled holder otherwise keeps the
     * previous row's text and visibility.
     */
    override fun onBindViewHolder(holder: LifeShopListAdapter.MyHolder, position: Int) {
            if (dats.size>0){
            val lifeCardBean = dats[position]
            holder.tvName.text=lifeCardBean.shopName?:""
            holder.tvClassName.text=lifeCardBean.className?:""
            holder.tvJL.text=""
            loadImag(holder.imageLogo,lifeCardBean.logo?:"",R.drawable.shop_logo_error)
            var s=""
            // Only the first comma-separated entry is shown, so "a.jpg,b.jpg" loads "a.jpg". A
            // null or empty value becomes an empty string, which loadImag then prefixes with the
            // base path.
            if (lifeCardBean.images!=null&&lifeCardBean.images!!.isNotEmpty()){
                val spl= lifeCardBean.images!!.split(",")
                s=spl[0]
            }else {
                s=lifeCardBean.images?:""
            }
            loadImag(holder.imageView,s,R.drawable.lifereferrals_bannenr)

            if (lifeCardBean.activity!=null){
                // The colored tag and the activity's introduct are parsed together as HTML.
                holder.tvTitle.text=Html.fromHtml("<font color=\"#9000FC\">#热门活动#</font>"+lifeCardBean.activity!!.introduct)

            }else {
                holder.tvTitle.text=""
            }
            // A positive reduction of 5 renders "￥5", while null or zero hides the price.
            if (lifeCardBean.maxReduceMoney!=null&&lifeCardBean.maxReduceMoney!!>0){
                holder.tvPrice.text="￥"+lifeCardBean.maxReduceMoney
                holder.tvPrice.visibility=View.VISIBLE
            }else {
                holder.tvPrice.visibility=View.GONE
            }

            if (lifeCardBean.minDiscount>0){
                holder.tvZK.text= "${lifeCardBean.minDiscount.toString()}折"

                holder.tvZK.visibility=View.VISIBLE
            }else{
                holder.tvZK.visibility=View.GONE
            }

            // Only this label's visibility depends on a positive giftNum; its text is not set
            // here.
            if (lifeCardBean.giftNum!=null
                    &&lifeCardBean.giftNum!!>0){
                holder.tvFlName.visibility=View.VISIBLE
            }else{
                holder.tvFlName.visibility=View.GONE
            }

            // The listener captures this row's record, so the id sent is the one bound at this
            // position.
            holder.itemView.setOnClickListener {
                val intent=Intent(context, NativeLifeDetailsActivity::class.java)
                intent.putExtra("ShopID",lifeCardBean.id.toString())

                context.startActivity(intent)
            }
        }

    }
    // Protocol-relative and relative paths are completed before loading
    private fun loadImag(imageView: ImageView, url:String, errorimag: Int){
        var imageUrl=url
        if (imageUrl.startsWith("//")){
            imageUrl="http:$imageUrl"
        }else if (!imageUrl.startsWith("http")){
            imageUrl="http://images.example/app$imageUrl"
        }
        // The image is decoded as a bitmap, and errorimag is shown if loading fails.
        Glide.with(context)
                .asBitmap()
                .apply(RequestOptions()
                        .error(errorimag))
                .load(imageUrl)
                .into(imageView)
    }
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
         var imageView:RoundedImageView=itemView.findViewById(R.id.lifereferrals_rvitem_imag)
         var imageLogo:RoundedImageView=itemView.findViewById(R.id.lifereferrals_rvitem_logo)
         var  tvName:TextView=itemView.findViewById(R.id.lifereferrals_rvitem_shopname)
         var  tvTitle:TextView=itemView.findViewById(R.id.lifereferrals_rvitem_title)
         var  tvClassName:TextView=itemView.findViewById(R.id.lifereferrals_rvitem_classname)
         var  tvJL:TextView=itemView.findViewById(R.id.lifereferrals_rvitem_jl)
         var  tvZK:TextView=itemView.findViewById(R.id.lifereferrals_rvitem_zk)
         var  tvPrice:TextView=itemView.findViewById(R.id.lifereferrals_rvitem_price)
         var  tvFlName:TextView=itemView.findViewById(R.id.lifereferrals_rvitem_flname)
    }
}
