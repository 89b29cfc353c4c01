/*
 * Fills in derived fields on the first item of a search result, as an RxJava map step: absolute
 * links, coupon amount, final and original prices, two commission figures and a list of image
 * URLs. The item is stored back as couponGood and the same result is returned. An empty map_data
 * list passes through unchanged.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.OptionalGoodBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.utils.DataUtils

import io.reactivex.functions.Function

import java.math.BigDecimal

internal object ShopOptionalSearchFunction : Function<ResultBean<OptionalGoodBean>, ResultBean<OptionalGoodBean>> {

    override fun apply(it: ResultBean<OptionalGoodBean>): ResultBean<OptionalGoodBean> {
        // data and list must be non-null, or the !! throws.
        if (it.data!!.list!!.result_list.map_data.isNotEmpty()) {
            val ratio = DataUtils().getCommissionRatio()

            val taobaoGood = it.data!!.list!!.result_list.map_data[0]
            taobaoGood.coupon_share_url = "https:" + taobaoGood.coupon_share_url
            taobaoGood.url = "https:" + taobaoGood.url

            if (taobaoGood.coupon_info != "") {
                taobaoGood.has_coupon = true
                // Takes the text between the first 减 and the next 元, e.g. "满20元减5元" gives "5";
                // with no 元 after it, substring throws.
                val start = taobaoGood.coupon_info.indexOf("减") + 1
                var temp = taobaoGood.coupon_info.substring(start)
                val end = temp.indexOf("元")
                temp = temp.substring(0, end)
                taobaoGood.coupon_price = temp
                // E.g. 19.90 minus 5 gives 14.90; a result at or below zero is stored as "0".
                val price = BigDecimal(taobaoGood.zk_final_price).subtract(BigDecimal(taobaoGood.coupon_price)).setScale(2, BigDecimal.ROUND_HALF_UP)
                if (price > BigDecimal.ZERO) taobaoGood.final_price = price.toString() else taobaoGood.final_price = "0"
                taobaoGood.original_price = taobaoGood.zk_final_price
            } else {
                taobaoGood.final_price = taobaoGood.zk_final_price
                taobaoGood.original_price = taobaoGood.reserve_price
            }

            // E.g. 14.90 × 1500 / 1000000 = 0.02235; each commission below adds two earnings×ratio
            // products, rounded half-up to two places.
            var earnings = BigDecimal(taobaoGood.final_price).multiply(BigDecimal(taobaoGood.commission_rate)).multiply(BigDecimal.valueOf(1)).divide(BigDecimal(1000000))
            //计算各个等级可得佣金
            val commissionVip = earnings.multiply(BigDecimal(ratio))
            val commissionSVip = earnings.multiply(BigDecimal(ratio))
            val commissionDirectSVip = earnings.multiply(BigDecimal(ratio))
            val commissionIndirectSVip = earnings.multiply(BigDecimal(ratio))
            taobaoGood.vip_commission = commissionVip.add(commissionDirectSVip).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            taobaoGood.svip_commission = commissionSVip.add(commissionIndirectSVip).setScale(2, BigDecimal.ROUND_HALF_UP).toString()


            //处理商品详情中缩略图展示
            if (taobaoGood.small_images == null || taobaoGood.small_images.toString() == "" || taobaoGood.small_images.toString() == "[]") {
            } else {
                var tempArr = taobaoGood.small_images.toString()
                // Removes the first eight characters and the last one from the string form.
                // Without a comma, the remainder loses its outer characters and becomes one URL;
                // otherwise it is trimmed the same way and split on commas.
                tempArr = tempArr.substring(8, tempArr.length - 1)
                if (!tempArr.contains(",")) {
                    taobaoGood.images.add(tempArr.substring(1, tempArr.length - 1))
                } else {
                    tempArr = tempArr.substring(1, tempArr.length - 1)
                    val urls = tempArr.split(",")
                    urls.forEach { t ->
                        taobaoGood.images.add(t)
                    }
                }
            }
            it.data!!.couponGood = taobaoGood
        }
        return it
    }

}
