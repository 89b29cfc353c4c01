/*
 * Converts each collected record into a TaobaoGoodBean and appends it to recordss on the same
 * result, leaving the original records untouched. The platform code selects a label and a
 * drawable, and prices and rates are copied straight from the record. Commission is computed with
 * a ratio read once per call, and the image string is split into the bean's image list. recordss
 * is only appended to, so applying this twice to one result lists each record twice.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.CollectListBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.utils.DataUtils
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * Description : 收藏列表的解析
 */
object GetCollectListFunction : Function<RemoteResultBean<CollectListBean>, RemoteResultBean<CollectListBean>> {
    override fun apply(t: RemoteResultBean<CollectListBean>): RemoteResultBean<CollectListBean> {

        // Null data or an empty records list returns the result unchanged without reading the
        // ratio.
        if (t.data != null && t.data!!.records.isNotEmpty()) {
            val ratio = DataUtils().getCommissionRatio()
            t.data!!.records.forEach {
                val goodBean = TaobaoGoodBean()
                goodBean.title = it.title
                goodBean.coupon_info = it.couponInfo
                goodBean.zk_final_price = it.zkFinalPrice
                goodBean.reserve_price = it.reservePrice
                goodBean.num_iid = it.numIid
                goodBean.commission_rate = it.commissionRate
                goodBean.url = it.clickUrl
                goodBean.coupon_remain_count = it.couponRemainCount
                goodBean.item_url = it.itemUrl
                goodBean.pict_url = it.pictUrl
                goodBean.small_images = it.smallImages
                goodBean.volume = it.volume
                goodBean.collectId = it.id
                goodBean.shop_title = ""
                goodBean.coupon_start_time = it.couponStartTime
                goodBean.coupon_end_time = it.couponEndTime
                // 设置平台类型
                goodBean.goodsSource = when (it.platformType) {
                    "0" -> {
                        goodBean.userType = R.drawable.goods_tb
                        "淘宝"
                    }
                    "1" -> {
                        goodBean.userType = R.drawable.goods_tm
                        "天猫"
                    }
                    "3" -> {
                        goodBean.userType = R.drawable.goods_pdd
                        "拼多多"
                    }
                    "4" -> {
                        goodBean.userType = R.drawable.goods_jd
                        "京东"
                    }
                    else -> {
                        ""
                    }
                }
                goodBean.has_coupon = goodBean.coupon_info != ""
                // coupon_price receives the whole coupon text rather than an extracted amount, and
                // the final price is not reduced by any coupon.
                goodBean.coupon_price = it.couponInfo
                goodBean.final_price = it.zkFinalPrice
                goodBean.original_price = it.reservePrice
                // The rate is divided by 100 here, so a price of 20 at rate "5.5" gives 1.1 before
                // the ratio; a non-numeric price or rate throws and fails the whole conversion.
                val bigDecimalMultiply = BigDecimal(goodBean.final_price).multiply(BigDecimal(goodBean.commission_rate)).multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                val fz_vip = bigDecimalMultiply.multiply(BigDecimal(ratio))
                val fz_svip = bigDecimalMultiply.multiply(BigDecimal(ratio))
                goodBean.vip_commission = fz_vip.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                goodBean.svip_commission = fz_svip.setScale(2, BigDecimal.ROUND_HALF_UP).toString()


                // The whole string is split on commas without removing any brackets, and a string
                // with no comma is added as a single image.
                if (goodBean.small_images != null && goodBean.small_images.toString() != "" && goodBean.small_images.toString() != "[]") {
                    val s = goodBean.small_images.toString()
                    if (!s.contains(",")) {
                        goodBean.images.add(s)
                    } else {
                        val strings = s.split(",")
                        strings.forEach { str ->
                            goodBean.images.add(str)
                        }
                    }
                }
                // 将数据放到recordss
                t.data!!.recordss.add(goodBean)
            }

        }
        return t

    }

}
