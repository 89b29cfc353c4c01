/*
 * Binds keyword search results, one TaobaoGoodBean per row, into the choiceness_rvitm layout. Each
 * bind alternates a left or right spacer by row parity, loads the picture and fills in the title,
 * prices, commission, sales and shop fields. Whether the bean has a coupon decides the label,
 * whether the coupon box shows and which original price is displayed. Tapping a row opens
 * GoodDetailActivity with the bean. A source tag is added when the goods come from one of two
 * named platforms. MyHolder looks up every view once when it is created, and binding only writes
 * to those cached views.
 */
package com.dradarix.couponeleven.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import java.io.Serializable

/**
 * 关键词搜索
 */
class GoodsSearchAdapter(private var context: Context, private var datas: List<TaobaoGoodBean>, private var goodsType: String)
    : RecyclerView.Adapter<GoodsSearchAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.choiceness_rvitm, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount() = datas.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        ///首先判断data的数量是否为0
        if (datas.isNotEmpty()) {
            //通过记录的position，判断显示左布局还是显示右布局
            if (position % 2 == 0) {
                holder.viewLeft!!.visibility = View.VISIBLE
                holder.viewRight!!.visibility = View.GONE
            } else {
                holder.viewRight!!.visibility = View.VISIBLE
                holder.viewLeft!!.visibility = View.GONE
            }
            val taobaoGoodBean = datas[position]
            //标题
            holder.goodsTitle!!.text = taobaoGoodBean.title
            //图片
            val options = RequestOptions().error(R.drawable.ic_app_place_holder3)
            var request: RequestBuilder<Bitmap>
            // The request is tied to the adapter's context. If loading fails, the placeholder
            // drawable is shown instead.
            request = Glide.with(context).asBitmap().apply(options).load(taobaoGoodBean.pict_url)
            request.into(holder.goodsImag!!)

            //原价来源
            holder.oldpriceType!!.text = taobaoGoodBean.goodsSource + "价"
            //是否有优惠卷 has_coupon -> true
            if (taobaoGoodBean.has_coupon) {
                holder.goodsTextQh!!.text = "券后"
                holder.goodsCoupon!!.text = String.format("¥%s", taobaoGoodBean.coupon_price)
                //显示优惠卷 数值框
                holder.couponLL!!.visibility = View.VISIBLE
                holder.goodsOldPrice!!.text = taobaoGoodBean.zk_final_price
            } else {
                holder.goodsTextQh!!.text = "抢"
                holder.couponLL!!.visibility = View.INVISIBLE
                holder.goodsOldPrice!!.text = taobaoGoodBean.reserve_price
            }
            //商铺类型图标
            holder.goodsType!!.setImageResource(taobaoGoodBean.userType)
            //奖励佣金 vip_commission
            holder.goodsAward!!.text = "￥" + taobaoGoodBean.vip_commission
            //商品售价 final_price
            holder.goodsPrice!!.text = "￥" + taobaoGoodBean.final_price
            //已售数量 volume
            holder.goodsSales!!.text = taobaoGoodBean.volume
            //完善的 商铺名称
            holder.shopName!!.text = taobaoGoodBean.shop_title
            //完善 商铺图标是否属实
            holder.shopType!!.setImageResource(taobaoGoodBean.userType)
            // A new listener is set on every bind and captures the bean for this position, so a
            // recycled row always opens the goods it currently shows.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    setIntent(taobaoGoodBean)
                }
            })
        }
    }

    /**
     * Puts the whole bean into the intent as a Serializable under "good". It then starts the
     * detail screen from the adapter's context.
     */
    private fun setIntent(taobaoGoodBean: TaobaoGoodBean) {
        val intent = Intent(context, GoodDetailActivity::class.java)
        //商品 给详情传递
        intent.putExtra("good", taobaoGoodBean as Serializable)
        //标识商品来源 - - -
        if ("拼多多" == taobaoGoodBean.goodsSource) {
            intent.putExtra("GoodsType", "PDD")
        } else if ("京东" == taobaoGoodBean.goodsSource) {
            intent.putExtra("GoodsType", "JD")
        }
        context.startActivity(intent)
    }
    /**
     * The views are looked up once in the constructor and reused on every bind. If an id is
     * missing from the layout, its field stays null and the `!!` in onBindViewHolder throws.
     */
    inner class MyHolder : RecyclerView.ViewHolder {
        var goodsTitle: TextView? = null
        var viewLeft: View? = null
        var viewRight: View? = null
        var goodsImag: ImageView? = null
        var goodsOldPrice: TextView? = null
        var goodsCoupon: TextView? = null
        var couponLL: LinearLayout? = null
        var goodsAward: TextView? = null
        var goodsSales: TextView? = null
        var goodsType: ImageView? = null
        var goodsPrice: TextView? = null
        var oldpriceType: TextView? = null
        var goodsTextQh: TextView? = null
        var shopName: TextView? = null
        var shopType: ImageView? = null

        constructor(itemView: View) : super(itemView) {
            goodsTitle = itemView.findViewById(R.id.choiceness_rvitm_title)
            viewLeft = itemView.findViewById(R.id.choiceness_rvitm_left)
            viewRight = itemView.findViewById(R.id.choiceness_rvitm_right)
            goodsImag = itemView.findViewById(R.id.choiceness_rvitm_img)
            goodsOldPrice = itemView.findViewById(R.id.choiceness_rvitm_oldprice)
            goodsCoupon = itemView.findViewById(R.id.choiceness_rvitm_quanprice)
            couponLL = itemView.findViewById(R.id.choiceness_rvitm_llq1)
            goodsAward = itemView.findViewById(R.id.choiceness_rvitm_jiangprice)
            goodsSales = itemView.findViewById(R.id.choiceness_rvitm_yuenumber)
            goodsType = itemView.findViewById(R.id.choiceness_rvitm_imgtype)
            goodsPrice = itemView.findViewById(R.id.choiceness_rvitm_price)
            oldpriceType = itemView.findViewById(R.id.choiceness_rvitm_oldpricetype)
            goodsTextQh = itemView.findViewById(R.id.choiceness_rvitm_qh)
            shopName = itemView.findViewById(R.id.choiceness_rvitm_tvShopName)
            shopType = itemView.findViewById(R.id.choiceness_rvitm_ivGoodsType)
            // The paint flags are assigned, not combined, so any flags already set are replaced by
            // strike-through plus anti-aliasing. The original price is therefore always drawn
            // crossed out.
            val paint = goodsOldPrice!!.paint
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

}
