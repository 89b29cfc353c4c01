/*
 * Enriches group-buy items in place for an RxJava map step, deriving coupon, price, commission and
 * image fields on each TaobaoGoodBean under data.list.results.uatm_tbk_item. The same beans are
 * gathered into a new list that replaces the original, and the input result is returned. An empty
 * item list returns the result untouched; a null data.list makes the !! throw.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.GroupGoodBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.utils.DataUtils
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.math.RoundingMode

object GroupGoodsMapper : Function<ResultBean<GroupGoodBean>, ResultBean<GroupGoodBean>> {
    override fun apply(it: ResultBean<GroupGoodBean>): ResultBean<GroupGoodBean> {
        if (it.data?.list!!.results.uatm_tbk_item.isEmpty()) {
            return it
        } else {
            val commissionRatio = DataUtils().commissionRatio
            val list: MutableList<TaobaoGoodBean> = ArrayList()
            for (bean in it.data?.list!!.results.uatm_tbk_item) {
                // Copies tk_rate and the click URLs into the fields the later steps read;
                // commission_rate feeds the commission calculation below.
                bean.commission_rate = bean.tk_rate
                bean.coupon_share_url = bean.coupon_click_url
                bean.url = bean.click_url
                if (bean.coupon_info != "") { //有优惠券
                    bean.has_coupon = true
                    // The coupon amount is the text between the first 减 and the next 元, e.g.
                    // 满30元减10元 gives 10; zk_final_price 39.9 then yields final_price 29.90,
                    // clamped to "0" if not positive.
                    val sub = bean.coupon_info.substring(bean.coupon_info.indexOf("减") + 1)
                    val quan = sub.substring(0, sub.indexOf("元"))
                    bean.coupon_price = quan
                    val finalPrice = BigDecimal(bean.zk_final_price).subtract(BigDecimal(bean.coupon_price)).setScale(2, RoundingMode.HALF_UP)
                    bean.final_price = if (finalPrice > BigDecimal.ZERO) {
                        finalPrice.toString()
                    }else {
                        "0"
                    }
                    bean.original_price = bean.zk_final_price
                } else { //无优惠券
                    bean.final_price = bean.zk_final_price
                    bean.original_price = bean.reserve_price
                }
                // Same formula as FavoritesGoodsMapper: final_price × commission_rate / 10000,
                // then vip and svip both become twice that times commissionRatio, rounded half-up
                // to two decimals.
                val beans = BigDecimal(bean.final_price).multiply(BigDecimal(bean.commission_rate)).multiply(BigDecimal.valueOf(1)).divide(BigDecimal(10000))
                val eveMoney1 = beans.multiply(BigDecimal(commissionRatio))
                val eveMoney2 = beans.multiply(BigDecimal(commissionRatio))
                val eveMoney3 = beans.multiply(BigDecimal(commissionRatio))
                val eveMoney4 = beans.multiply(BigDecimal(commissionRatio))
                bean.vip_commission = eveMoney1.add(eveMoney2).setScale(2, RoundingMode.HALF_UP).toString()
                bean.svip_commission = eveMoney3.add(eveMoney4).setScale(2, RoundingMode.HALF_UP).toString()


                if (bean.small_images != null && bean.small_images.toString() != "" && bean.small_images.toString() != "[]") {
                    // Drops the first eight characters and the last one from small_images' string
                    // form; a single entry then loses one more character at each end, while
                    // several are trimmed once and split on commas.
                    val ss = bean.small_images.toString().substring(8, bean.small_images.toString().length - 1)
                    if (!ss.contains(",")) { //只有一条详情
                        bean.images.add(ss.substring(1, ss.length - 1))
                    } else { // 多条详情
                        val s = ss.substring(1, ss.length - 1)
                        for (image in s.split(",")) {
                            bean.images.add(image)
                        }
                    }
                }
                list.add(bean)
            }
            // The new list holds the same bean objects changed above, so only the collection
            // reference changes.
            it.data!!.list.results.uatm_tbk_item = list
            return it
        }

    }

}
