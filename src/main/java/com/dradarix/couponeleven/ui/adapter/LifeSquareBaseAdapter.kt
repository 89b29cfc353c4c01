/*
 * Shows a scrolling list of shops for one trading area, with a header row first and then one row
 * per shop record. getItemViewType gives the header type only for position 0, and
 * onCreateViewHolder inflates the layout that matches the type. onBindViewHolder then fills the
 * header with the area's address, or fills a shop row from dats shifted back by one position.
 * Tapping a shop row opens the details screen for that shop's id.
 */
package com.dradarix.couponeleven.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.LifeShopRecord
import com.dradarix.couponeleven.data.bean.TradingArea
import com.dradarix.couponeleven.ui.main.nativelife.activity.NativeLifeDetailsActivity
import com.dradarix.couponeleven.utils.LoadUtils
import com.dradarix.couponeleven.utils.ToastUtil

class LifeSquareBaseAdapter(
    private var context: Context,
    private var dats: List<LifeShopRecord>,
    private var mTradingArea: TradingArea
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for row 0. onCreateViewHolder compares it with viewType, and any other value gets
     * a shop row holder.
     */
    private var TYPETOP = 0
    private val TYPEITEM = 1
    /**
     * Builds the holder from the view type: 0 gives the header layout and MyTopHolder, and every
     * other type gives the shop layout and MyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (TYPETOP == viewType) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.lifesquare_baservtopitm, parent, false)
            holder = MyTopHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.lifesquare_baservitm, parent, false)
            holder = MyHolder(view)
        }
        return holder
    }

    // One extra row for the header showing the trading area address
    override fun getItemCount(): Int {
        // When dats is empty the count is 0, so the header is not shown either. With 3 shops the
        // count is 4.
        return if (dats.isNotEmpty()) {
            dats.size + 1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyTopHolder) {
            holder.tvAddress.text = mTradingArea.address
        } else if (holder is MyHolder) {
            if (dats.isNotEmpty()) {
                // Adapter position 0 is the header, so shop rows are offset by one: position 3
                // binds dats[2].
                val lifeCardBean = dats[position - 1]

                holder.tvName.text = lifeCardBean.shopName ?: ""
                holder.tvClassName.text = lifeCardBean.className ?: ""
                // Cleared on each bind so a recycled holder never keeps text from an earlier shop.
                holder.tvJL.text = ""
                LoadUtils().loadImag(
                    context,
                    holder.imageLogo,
                    lifeCardBean.localImage ?: "",
                    R.drawable.ic_fra_me_about_us
                )

                // Use the first of the comma-separated image paths
                val images = lifeCardBean.images
                var path = ""
                // For "a.jpg,b.jpg" the path is "a.jpg". A null or empty field gives an empty
                // path.
                if (images != null && images.length > 0) {
                    path = images.split(",")[0]
                } else if (images != null) {
                    path = images
                }
                LoadUtils().loadImag(context,
                    holder.imageView, path, R.drawable.lifereferrals_bannenr)


                if (lifeCardBean.activity != null) {
                    // The activity text follows a fixed coloured tag and the whole string is
                    // parsed as HTML, so markup inside the introduction is rendered too.
                    holder.tvTitle.text =
                        Html.fromHtml("<font color=\"#9000FC\">#热门活动#</font>" + lifeCardBean.activity!!.introduct)
                } else {
                    holder.tvTitle.text = ""
                }


                // The price label shows only for a positive reduction, so 5 gives "￥5". A null or
                // zero value hides it with GONE, so it takes no space.
                if (lifeCardBean.maxReduceMoney != null && lifeCardBean.maxReduceMoney!! > 0) {
                    holder.tvPrice.text = "￥" + lifeCardBean.maxReduceMoney
                    holder.tvPrice.visibility = View.VISIBLE
                } else {
                    holder.tvPrice.visibility = View.GONE
                }


                // A discount of 8 shows as 8 followed by the discount suffix. Zero or less hides
                // the label.
                if (lifeCardBean.minDiscount > 0) {
                    holder.tvZK.text = "${lifeCardBean.minDiscount}折"
                    holder.tvZK.visibility = View.VISIBLE
                } else {
                    holder.tvZK.visibility = View.GONE
                }


                // Only this label's visibility depends on giftNum; its text is not set here.
                if (lifeCardBean.giftNum != null && lifeCardBean.giftNum!! > 0) {
                    holder.tvFlName.visibility = View.VISIBLE
                } else {
                    holder.tvFlName.visibility = View.GONE
                }



                // A new listener is set on every bind and captures this row's record, so a
                // recycled view opens the shop it currently shows.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // A record with an empty id shows an error toast and opens nothing.
                        if (lifeCardBean.id.isEmpty()) {
                            ToastUtil.getInstance().showToast("数据出错请稍后再试！")
                            return
                        }
                        val intent = Intent(context, NativeLifeDetailsActivity::class.java)
                        // The shop id is passed under the "ShopID" extra key.
                        intent.putExtra("ShopID", lifeCardBean.id)
                        context.startActivity(intent)
                    }

                })
            }
        }
    }

    /**
     * Only position 0 is the header; all later positions are shop rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPETOP else TYPEITEM
    }


    /**
     * Looks up each view of a shop row once, when the holder is created, so binding only sets
     * values.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: RoundedImageView = itemView.findViewById(R.id.lifereferrals_rvitem_imag)
        var imageLogo: RoundedImageView = itemView.findViewById(R.id.lifereferrals_rvitem_logo)
        var tvName: TextView = itemView.findViewById(R.id.lifereferrals_rvitem_shopname)
        var tvTitle: TextView = itemView.findViewById(R.id.lifereferrals_rvitem_title)
        var tvZK: TextView = itemView.findViewById(R.id.lifereferrals_rvitem_zk)
        var tvClassName: TextView = itemView.findViewById(R.id.lifereferrals_rvitem_classname)
        var tvJL: TextView = itemView.findViewById(R.id.lifereferrals_rvitem_jl)
        var tvPrice: TextView = itemView.findViewById(R.id.lifereferrals_rvitem_price)
        var tvFlName: TextView = itemView.findViewById(R.id.lifereferrals_rvitem_flname)
    }

    /**
     * Header holder; its single view takes the trading area address.
     */
    inner class MyTopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvAddress: TextView = itemView.findViewById(R.id.lifesquare1_topitm_dw)
    }

}
