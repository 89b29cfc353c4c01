/*
 * Feeds a RecyclerView whose first row is an image banner and whose other rows are goods cards
 * built from a list of TaobaoGoodBean. getItemViewType gives position 0 the top type and every
 * other position the item type. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either starts the banner with GlideImageLoader or fills a card from
 * list[position - 1]. A banner tap goes to the listener with the banner index, while a card tap
 * opens GoodDetailActivity with the bean as an extra.
 */
package com.dradarix.couponeleven.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import java.text.DecimalFormat

class NewHomeUniversalAdapter(
    private val context: Context,
    private val list: List<TaobaoGoodBean>,
    private val bannerList: List<String>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set each time onCreateViewHolder builds a banner holder, so it refers to the latest one
     * created.
     */
    private var topHolder: MyTopHolder? = null
    /**
     * View type for position 0 only; TYPEITMP (1) covers every later position.
     */
    private var TYPETOP: Int = 0
    private val TYPEITMP: Int = 1


    /**
     * Picks the layout from the viewType that getItemViewType returned, so type 0 gets the banner
     * layout and any other value gets the goods card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (TYPETOP == viewType) {
            topHolder = MyTopHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.choiceness_rvtopitm, parent, false)
            )
            topHolder!!
        } else {
            val myHolder = MyHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.choiceness_rvitm, parent, false)
            )
            myHolder
        }
    }

    override fun getItemCount(): Int {

        // One extra row for the banner, so positions run from 0 to list.size; with an empty list
        // the count is 1 and only the banner is shown.
        return list.size + 1

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyTopHolder) {
            // Every bind of the top holder sets the loader, an offscreen limit of 3, the click
            // listener and the images again, then restarts the banner.
            holder.bannerView!!.setImageLoader(GlideImageLoader())
                .setOffscreenPageLimit(3).setOnBannerListener(object : OnBannerListener {
                    override fun OnBannerClick(position: Int) {
                        // The index passed on is the banner's own page index, not the adapter
                        // position, and the second argument is always an empty string.
                        listener.click(position, "")
                    }
                }).setImages(bannerList).start()
        } else if (holder is MyHolder) {
            if (list.isNotEmpty()) {
                // Alternates by adapter position: position 1 (the first good) shows viewLeft and
                // hides viewRight, and position 2 does the reverse.
                if (position % 2 == 1) {
                    holder.viewLeft!!.visibility = View.VISIBLE
                    holder.viewRight!!.visibility = View.GONE
                } else {
                    holder.viewRight!!.visibility = View.VISIBLE
                    holder.viewLeft!!.visibility = View.GONE
                }
                // At least one integer digit and exactly two decimals, so 5 becomes "5.00" and 0.5
                // becomes "0.50".
                val decimalFormat = DecimalFormat("#0.00")
                // position 0 is the banner, so goods start at index position - 1
                val taobaoGoodBean = list[position - 1]
                //标题
                holder.goodsTitle!!.text = taobaoGoodBean.title
                //价格来源标签
                holder.goodsOldType!!.text = taobaoGoodBean.goodsSource + "价"
                Glide.with(context)
                    .asBitmap()
                    .apply(
                        RequestOptions().error(R.drawable.ic_app_place_holder3)
                    )
                    .load(taobaoGoodBean.pict_url)
                    .into(holder.goodsImag!!)
                holder.goodsTitle!!.text = taobaoGoodBean.title
                holder.goodsOldPrice!!.text = taobaoGoodBean.zk_final_price
                if (taobaoGoodBean.has_coupon) {
                    // The coupon amount goes through the two-decimal format, so a coupon_price of
                    // 3.5 shows as "¥3.50".
                    holder.goodsCoupon!!.text =
                        String.format("¥%s", decimalFormat.format(taobaoGoodBean.coupon_price.toDouble()))
                    holder.couponLL!!.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the coupon row's space in the layout, unlike GONE.
                    holder.couponLL!!.visibility = View.INVISIBLE
                }
                // userType is used as a drawable resource id, and the same id is set again on
                // shopType below.
                holder.goodsType!!.setImageResource(taobaoGoodBean.userType)
                holder.goodsAward!!.text = "￥" + taobaoGoodBean.vip_commission
                holder.goodsPrice!!.text = "￥" + taobaoGoodBean.final_price
                holder.goodsSales!!.text = taobaoGoodBean.volume
                holder.shopType!!.setImageResource(taobaoGoodBean.userType)
                // The click listener is set again on every bind, so a recycled holder opens the
                // bean it currently shows.
                holder.itemView.setOnClickListener {
                    setIntent(taobaoGoodBean)
                }
            }
        }
    }

    /**
     * Only position 0 is the banner; every other position maps to a goods card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPETOP
        } else {
            TYPEITMP
        }
    }

    /**
     * Holds the Banner view found in the top layout, which onBindViewHolder configures and starts.
     */
    inner class MyTopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bannerView: Banner? = null

        init {
            bannerView = itemView.findViewById(R.id.choiceness_rvtopitm_mBanner)
        }
    }

    /**
     * Caches the card's child views once at creation, so binding does not search the view tree
     * again.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //标题
        var goodsTitle: TextView? = null
        var viewLeft: View? = null
        var viewRight: View? = null

        //图片
        var goodsImag: ImageView? = null

        //原价
        var goodsOldPrice: TextView? = null

        //优惠劵价格
        var goodsCoupon: TextView? = null

        //优惠劵布局
        var couponLL: LinearLayout? = null

        //奖金
        var goodsAward: TextView? = null

        //销量
        var goodsSales: TextView? = null

        //图片下价格类型
        var goodsType: ImageView? = null

        //优惠券后价格
        var goodsPrice: TextView? = null

        //价格来源标签
        var goodsOldType: TextView? = null

        //店铺类型图标
        var shopType: ImageView? = null

        init {
            goodsTitle =
                itemView.findViewById(R.id.choiceness_rvitm_title)
            viewLeft =
                itemView.findViewById(R.id.choiceness_rvitm_left)
            viewRight =
                itemView.findViewById(R.id.choiceness_rvitm_right)
            goodsImag =
                itemView.findViewById(R.id.choiceness_rvitm_img)
            goodsOldPrice =
                itemView.findViewById(R.id.choiceness_rvitm_oldprice)
            goodsCoupon =
                itemView.findViewById(R.id.choiceness_rvitm_quanprice)
            couponLL =
                itemView.findViewById(R.id.choiceness_rvitm_llq1)
            goodsAward =
                itemView.findViewById(R.id.choiceness_rvitm_jiangprice)
            goodsSales =
                itemView.findViewById(R.id.choiceness_rvitm_yuenumber)
            goodsType =
                itemView.findViewById(R.id.choiceness_rvitm_imgtype)
            goodsPrice =
                itemView.findViewById(R.id.choiceness_rvitm_price)
            goodsOldType =
                itemView.findViewById(R.id.choiceness_rvitm_oldpricetype)
            shopType =
                itemView.findViewById(R.id.choiceness_rvitm_ivGoodsType)

        }
    }

    /**
     * Image loader for the Banner: it turns each path into a full URL, then loads it with Glide
     * using 5-pixel rounded corners, centre-crop scaling and an error placeholder.
     */
    inner class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Banner paths come from bannerList, which is a List<String>, so the cast matches what
            // setImages receives.
            var no = path as String
            // protocol-relative and server-relative paths are turned into full URLs
            if (no.startsWith("//")) {
                no = "http:$no"
            } else if (!no.startsWith("http")) {
                // Any other path not starting with "http", such as "/b.jpg", gets the fixed host
                // prefix added in front. A path starting with "https" is left unchanged, because
                // it also starts with "http".
                no = "http://images.example/app$no"
            }
            Glide.with(context)
                .asBitmap()
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(5)
                    ).error(R.drawable.ic_app_place_holder2)
                )
                .load(no)
                .into(imageView)
        }
    }

    /**
     * Opens the detail screen for one good, passing the whole bean under the key "good".
     */
    private fun setIntent(taobaoGoodBean: TaobaoGoodBean) {
        //商品详情
        val intent = Intent(context, GoodDetailActivity::class.java)
        intent.putExtra("good", taobaoGoodBean)
        context.startActivity(intent)
    }
}
