/*
 * Converts a remote favorites result in place into display-ready TaobaoGoodBean items, for use as
 * an RxJava map step. When data is present and records is non-empty, each record is copied field
 * by field into a new bean. From each record it then derives the coupon amount, the final and
 * original prices, two commission figures, a monthly-sales label and an image list. The beans are
 * appended to data.recordss, which gets a fresh list on each call, and the same result object is
 * returned.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.utils.DataUtils
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object FavoritesGoodsMapper : Function<RemoteResultBean<HomeChiocenGoodsBean>, RemoteResultBean<HomeChiocenGoodsBean>> {
    @Throws(Exception::class)
    override fun apply(it: RemoteResultBean<HomeChiocenGoodsBean>): RemoteResultBean<HomeChiocenGoodsBean> {
        if (it.data != null) {
            // records must be non-null whenever data is; an empty list leaves recordss as it was.
            if (it.data!!.records!!.isNotEmpty()) {
                val commissionRatio = DataUtils().commissionRatio
                val df  = DecimalFormat("#0.00")
                // Starting from a new list means mapping the same result twice does not pile up
                // duplicate beans.
                it.data!!.recordss = ArrayList()
                for (record in it.data!!.records!!) {
                    val bean = TaobaoGoodBean()
                    bean.title = record!!.title?:""
                    bean.coupon_info = record.couponInfo?:""
                    bean.zk_final_price = record.zkFinalPrice?:""
                    bean.reserve_price = record.reservePrice?:""
                    bean.num_iid = record.numIid.toString()
                    bean.commission_rate = record.tkRate?:""
                    bean.url = record.clickUrl?:""
                    bean.coupon_remain_count = record.couponRemainCount?:"0"
                    bean.item_url = record.itemUrl?:""
                    bean.pict_url = record.pictUrl?:""
                    bean.small_images = record.smallImages
                    // Only 0 and 1 set a badge drawable (goods_tb or goods_tm); null or any other
                    // value leaves userType at the bean's default.
                    val userType = record.userType
                    if (userType != null){
                        if (userType == 0){
                            bean.userType = R.drawable.goods_tb
                        }else if (userType == 1){
                            bean.userType = R.drawable.goods_tm
                        }
                    }
                    // Counts above 10000 are shown in units of 万 with two decimals, e.g. 25300
                    // becomes 月销2.53万; 10000 and below print the raw count, e.g. 月销9800.
                    bean.volume = if (record.volume!! > 10000) "月销" + df.format(record.volume!! / 10000.0) + "万" else "月销" + record.volume!!
                    bean.collectId = ""
                    bean.shop_title = record.shopTitle?:""




                    if (bean.coupon_info.isNotEmpty()) { //有优惠券
                        bean.has_coupon = true
                        // The coupon amount is the text between the first 减 and the next 元, e.g.
                        // 满20元减5元 gives sub 5元 and quan 5; if no 元 follows, indexOf returns -1 and
                        // substring throws.
                        val sub = bean.coupon_info.substring(bean.coupon_info.indexOf("减") + 1)
                        val quan = sub.substring(0, sub.indexOf("元"))
                        bean.coupon_price = quan
                        // Example: zk_final_price 19.9 minus coupon 5 gives 14.90; a coupon at or
                        // above the price is clamped to "0" rather than a negative figure.
                        val finalPrice = BigDecimal(bean.zk_final_price).subtract(BigDecimal(bean.coupon_price)).setScale(2, RoundingMode.HALF_UP)
                        bean.final_price = if (finalPrice > BigDecimal.ZERO) {
                            finalPrice.toString()
                        }else {
                            "0"
                        }
                        // With a coupon the pre-coupon zk price is shown as the original; without
                        // one the reserve price is.
                        bean.original_price = bean.zk_final_price
                    } else { //无优惠券
                        bean.final_price = bean.zk_final_price
                        bean.original_price = bean.reserve_price
                    }
                    // final_price times commission_rate over 10000; dividing by a power of ten
                    // always terminates, so the unscaled divide cannot throw. E.g. 14.90 × 1050 /
                    // 10000 = 1.5645.
                    val beans = BigDecimal(bean.final_price).multiply(BigDecimal(bean.commission_rate)).multiply(BigDecimal.valueOf(1)).divide(BigDecimal(10000))
                    val eveMoney1 = beans.multiply(BigDecimal(commissionRatio))
                    val eveMoney2 = beans.multiply(BigDecimal(commissionRatio))
                    val eveMoney3 = beans.multiply(BigDecimal(commissionRatio))
                    val eveMoney4 = beans.multiply(BigDecimal(commissionRatio))
                    // vip and svip get the same value, twice beans times commissionRatio, rounded
                    // half-up to two decimals.
                    bean.vip_commission = eveMoney1.add(eveMoney2).setScale(2, RoundingMode.HALF_UP).toString()
                    bean.svip_commission = eveMoney3.add(eveMoney4).setScale(2, RoundingMode.HALF_UP).toString()

                    // small_images is parsed from its toString form: the {string= and } text is
                    // removed, then a single entry is added whole, while several have the first
                    // and last characters trimmed and are split on commas.
                    if (bean.small_images != null && bean.small_images.toString() != "" && bean.small_images.toString() != "[]") {
                        var ss = bean.small_images.toString().replace("{string=", "").replace("}", "")
                        ss = ss.substring(0,ss.length)
                        if (!ss.contains(",")) { //只有一条详情
                            bean.images.add(ss.toString())
                        } else { // 多条详情
                            val s = ss.substring(1, ss.length - 1)
                            for (image in s.split(",")) {
                                bean.images.add(image)
                            }
                        }
                    }
                    it.data!!.recordss.add(bean)
                }
            }
        }
        return it
    }
}
