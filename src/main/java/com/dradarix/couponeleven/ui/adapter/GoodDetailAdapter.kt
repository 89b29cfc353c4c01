/*
 * Shows a goods detail screen as a RecyclerView over one mixed list that can hold a tip header,
 * the goods info row, an HTML detail block and image entries; each element's class picks its view
 * type and layout. setData fills the list, copies its String entries into images and flags whether
 * an HtmlBean is present. The info row's expand toggle then inserts or removes those images in the
 * list and redraws every row. The isShowGoodDetail and isWeb flags are shared by the toggle, the
 * info row's arrow and the detail WebView's visibility, so the toggle depends on setData having
 * run first. Taps on the info row and on its coupon area go to the supplied OnClickListener.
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
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.HtmlBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.databinding.GoodDetailDetailItemBinding
import com.dradarix.couponeleven.databinding.GoodDetailImageItemBinding
import com.dradarix.couponeleven.databinding.GoodDetailInfoItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list passed in is the object that setData and the expand toggle change in place, so the
 * caller's list changes along with the adapter.
 */
class GoodDetailAdapter(val list: MutableList<Any?>, private val activity: GoodDetailActivity?,
                        val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Picks the index where images are inserted and removed: 2 when true, 1 when false. Only
     * setData sets it, and only to true.
     */
    var isWeb = false

    /**
     * Starts true because setData puts the image entries into the list already expanded. The
     * toggle flips it, and binding reads it for the arrow icon and for the WebView's visibility.
     */
    var isShowGoodDetail = true

    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Filled from the String entries given to setData. It feeds the banner and also supplies the
     * rows that are re-inserted when the detail is expanded.
     */
    var images = mutableListOf<String>()

    /**
     * Always gives two decimals and at least one integer digit: 9.9 becomes "9.90" and 0.5 becomes
     * "0.50".
     */
    private val df = DecimalFormat("#0.00")

    fun setData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        // Only String elements count as image URLs here; elements of any other type are only added
        // to list.
        data.forEach { any ->
            when (any) {
                is String -> images.add(any)
            }
        }
        // When an HtmlBean is present, expanded images go after it (index 2)
        // rather than right after the info row (index 1).
        if (data.any { it is HtmlBean }) {
            isWeb = true
        }
        notifyDataSetChanged()
    }

    /**
     * Any view type other than 0, 1 or 2 gets the image layout. Each cast needs the inflated
     * layout to produce that binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEAD -> {
                val databinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item, parent, false
                ) as PageListTipItemBinding
                ViewHolderTip(databinding)
            }
            TYPE_INFO -> {
                val databinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.good_detail_info_item, parent, false
                ) as GoodDetailInfoItemBinding
                ViewHolder(databinding)
            }
            TYPE_DETAIL -> {
                val databinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.good_detail_detail_item, parent, false
                ) as GoodDetailDetailItemBinding
                ViewHolderDetail(databinding)
            }
            else -> {
                val databinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.good_detail_image_item, parent, false
                ) as GoodDetailImageItemBinding
                ViewHolderImage(databinding)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolderTip(val databinding: PageListTipItemBinding) : RecyclerView.ViewHolder(databinding.root)

    /**
     * Holder for the goods info row. Its listeners are attached once, in init, and each one reads
     * the adapter position only when it is clicked.
     */
    inner class ViewHolder(val databinding: GoodDetailInfoItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or laid out again,
                // and indexing with it would fail.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.click(0, list[adapterPosition]!!)
            }
            // Collapsing clears everything from the insertion index to the end of the list, not
            // only the images. For example, [info, u1, u2, u3] becomes [info] when isWeb is false,
            // and addAll(1, images) brings it back. With isWeb true, [info, html, u1] becomes
            // [info, html].
            databinding.clGoodDetail.setOnClickListener {
                isShowGoodDetail = !isShowGoodDetail
                // With no images only the flag flips, but the refresh below still redraws the
                // arrow and shows or hides the WebView.
                if (images.isNotEmpty()) {
                    if (isShowGoodDetail) {
                        if (isWeb) {
                            list.addAll(2, images)
                        } else {
                            list.addAll(1, images)

                        }
                    } else {
                        if (isWeb) {
                            list.subList( 2 , list.size).clear()
                        } else {
                            list.subList( 1 , list.size).clear()
                        }
                    }
                }
                // A full refresh is needed because rows were added or removed and other rows'
                // looks depend on isShowGoodDetail.
                notifyDataSetChanged()
            }

            // Sends the fixed string "GetCoupon" as the clicked item instead of a list element.
            databinding.clGetCoupon.setOnClickListener {
                listener.click(0, "GetCoupon")
            }
        }

    }


    inner class ViewHolderDetail(val databinding: GoodDetailDetailItemBinding) : RecyclerView.ViewHolder(databinding.root)

    inner class ViewHolderImage(val databinding: GoodDetailImageItemBinding) : RecyclerView.ViewHolder(databinding.root)

    /**
     * Checks run in this order, and anything unmatched, including the String image URLs, is shown
     * as an image row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            list[position] is PageTipBean -> TYPE_HEAD
            list[position] is TaobaoGoodBean -> TYPE_INFO
            list[position] is HtmlBean -> TYPE_DETAIL
            else -> TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            getItemViewType(position) == TYPE_HEAD -> {
                (holder as ViewHolderTip).databinding.pageTipBean = list[position] as PageTipBean
            }
            getItemViewType(position) == TYPE_INFO -> {
                val temp: String
                holder as ViewHolder
                val taobaoGoodBean = list[position] as TaobaoGoodBean
                with(taobaoGoodBean) {

                    // A null goodsWenAn counts as empty, which hides both the copy block and its
                    // divider.
                    temp = this.goodsWenAn ?: ""
                    if (temp.isNotEmpty()) {
                        holder.databinding.goodsdetailLlWenAn.visibility = View.VISIBLE
                        holder.databinding.viewXian.visibility=View.VISIBLE
                        holder.databinding.goodsdetailTvGoodsWenAn.text = temp
                    } else {
                        holder.databinding.goodsdetailLlWenAn.visibility = View.GONE
                        holder.databinding.viewXian.visibility=View.GONE
                    }

                    // The banner prefers the collected images and falls back to pict_url alone
                    // only when it is a String. When neither holds, the banner is not started.
                    if (images.isNotEmpty()) {
                        holder.databinding.mBanner.start(images)
                    } else {
                        if (pict_url is String)
                            holder.databinding.mBanner.start(arrayListOf(pict_url as String))
                    }

                    if (has_coupon) {
                        holder.databinding.goodsdetailQuanprice.text = String.format("¥%s", coupon_price)
                        holder.databinding.goodsdetailLlq1.visibility = View.VISIBLE
                    } else {
                        holder.databinding.goodsdetailLlq1.visibility = View.INVISIBLE
                    }
                    holder.databinding.goodsdetailJiangprice.text = "￥" + vip_commission
                    // The banner is passed to the activity each time this row binds; when activity
                    // is null nothing is registered.
                    activity?.registerLifeListener(holder.databinding.mBanner)
                    holder.databinding.tvGoodName.text = "     " + title
                    holder.databinding.imagGoodstype.setImageResource(userType)
                    holder.databinding.tvOriginalPriceType.text = goodsSource + "价"//原价:
                    holder.databinding.tvOriginalPrice.text = "￥" + original_price
                    // OR-ing keeps the view's existing paint flags and adds the strike-through.
                    holder.databinding.tvOriginalPrice.paintFlags =
                        holder.databinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG//中划线
                    // final_price goes through df. For example, 12.5 is shown as "¥12.50".
                    holder.databinding.tvCouponPrice.text = String.format("¥%s", df.format(final_price.toDouble()))//券后价:
                    holder.databinding.tvGoodVolume.text = volume.replace("月销", "已售")//月销
                    if (has_coupon) {
                        holder.databinding.tvCouponPriceTitle.text = "券后"
                        holder.databinding.clGetCoupon.visibility = View.VISIBLE
                        holder.databinding.tvCouponInfo.text = coupon_price
                        holder.databinding.tvCouponRetainNum.text = String.format(
                            "使用期限：%s-%s", coupon_start_time,
                            coupon_end_time
                        )
                    } else {
                        holder.databinding.tvCouponPriceTitle.text = "优惠"
                        holder.databinding.clGetCoupon.visibility = View.GONE
                    }

                    if (shop_title.isNotEmpty()) {
                        holder.databinding.goodsdetailClshop.visibility = View.VISIBLE
                        holder.databinding.goodsdetailTvshopname.text = shop_title
                        // Any source not listed gets the same drawable as the "淘宝" case.
                        when (goodsSource) {
                            "拼多多" -> holder.databinding.goodsdetailTvshoptype.setImageResource(R.drawable.goodsdetail_pdd)
                            "淘宝" -> holder.databinding.goodsdetailTvshoptype.setImageResource(R.drawable.goodsdetail_tb)
                            "天猫" -> holder.databinding.goodsdetailTvshoptype.setImageResource(R.drawable.goodsdetail_tm)
                            else -> holder.databinding.goodsdetailTvshoptype.setImageResource(R.drawable.goodsdetail_tb)
                        }
                    } else {
                        holder.databinding.goodsdetailClshop.visibility = View.GONE
                    }
                    // Redrawn after every toggle refresh, so the arrow matches the current
                    // isShowGoodDetail.
                    holder.databinding.ivGoodDetailOpen.setImageResource(
                        if (!isShowGoodDetail) R.drawable.ic_problem_arrow_close
                        else R.drawable.ic_problem_arrow_open
                    )
                }
            }
            getItemViewType(position) == TYPE_DETAIL -> {
                val htmlBean = list[position] as HtmlBean
                // An empty html skips loading, but visibility is still set below.
                if (htmlBean.html != "") {
                    // Adds a CSS rule giving every img zero margin and padding and full width,
                    // then wraps the HTML in a div. The "100%" sits inside an argument, not in the
                    // format pattern, so String.format leaves it as text.
                    val data = String.format(
                        "%s <div> %s </div>", "<style type=\"text/css\">\n" +
                                "\t\timg{ margin:0; padding:0;width:100%;} " +
                                "\t</style>", htmlBean.html
                    )
                    holder as ViewHolderDetail
                    // Loads the markup as UTF-8 text/html with no base URL and no history URL.
                    holder.databinding.mWebView.loadDataWithBaseURL(
                        null, data,
                        "text/html", "utf-8", null
                    )
                }
                // WebView visibility follows isShowGoodDetail whether or not content was loaded
                // just above.
                if (isShowGoodDetail) {
                    (holder as ViewHolderDetail).databinding.mWebView.visibility = View.VISIBLE
                } else {
                    (holder as ViewHolderDetail).databinding.mWebView.visibility = View.GONE
                }

            }
            else -> {
                holder as ViewHolderImage
                // Loads the row's element as a bitmap, whatever its type, and shows the error
                // drawable if the load fails.
                Glide.with(holder.itemView.context).asBitmap()
                        .apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                        .load(list[position]).into(holder.databinding.ivGoodImage)
            }
        }
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder and onBindViewHolder branch on
     * them, so the three places must agree.
     */
    companion object {
        private const val TYPE_IMAGE = 3
        private const val TYPE_DETAIL = 2
        private const val TYPE_INFO = 1
        private const val TYPE_HEAD = 0
    }
}
