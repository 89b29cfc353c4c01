/*
 * Post-processes an optional-search response in place as an RxJava Function and returns the same
 * ResultBean. For each map_data entry it prefixes the links, derives the coupon and final prices,
 * computes the two commission values and splits the image list. It follows the same steps as
 * HomePageMapper except for the link handling and the commission divisor.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.OptionalGoodBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.utils.DataUtils
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object OptionalSearchMapper : Function<ResultBean<OptionalGoodBean>, ResultBean<OptionalGoodBean>> {
    override fun apply(it: ResultBean<OptionalGoodBean>): ResultBean<OptionalGoodBean> {
        // Throws NullPointerException if data or list is null. An empty map_data returns the
        // response untouched.
        if (it.data!!.list!!.result_list.map_data.isNotEmpty()) {
            val commissionRatio = DataUtils().commissionRatio

            it.data!!.list!!.result_list.map_data.forEach {bean ->
                bean.coupon_share_url = "https:" + bean.coupon_share_url
                // The prefix is added unconditionally, so running the mapper twice on the same
                // object doubles it.
                bean.url = "https:" + bean.url

                if (bean.coupon_info != "") {
                    bean.has_coupon = true

                    // Uses the same parsing as HomePageMapper: for 满30元减5元 coupon_price is 5, and
                    // a missing 元 after 减 makes substring throw.
                    val indexOfSubString = bean.coupon_info.indexOf("减")

                    val couponPriceString = bean.coupon_info.substring(indexOfSubString + 1)

                    val couponPrice = couponPriceString.substring(0, couponPriceString.indexOf("元"))

                    bean.coupon_price = couponPrice

                    val detailPrice = BigDecimal(bean.zk_final_price)
                    val finalPrice = detailPrice.subtract(BigDecimal(bean.coupon_price)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    // A non-positive result, such as a 10 coupon on a 9.90 price, is stored as 0.
                    bean.final_price = if (finalPrice > BigDecimal.ZERO) {
                        finalPrice.toString()
                    } else {
                        "0"
                    }

                    bean.original_price = bean.zk_final_price

                } else {

                    bean.final_price = bean.zk_final_price

                    bean.original_price = bean.reserve_price
                }


                // Uses commission_rate as delivered and divides by 1000000 instead of 10000: 24.90
                // × 5000 / 1000000 = 0.1245.
                val price = BigDecimal(bean.final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1))
                    .divide(BigDecimal(1000000))

                // Equals 2 × price × commissionRatio rounded half-up to cents; the SVIP value
                // below uses the same formula.
                val vipCommission = price
                    .multiply(BigDecimal(commissionRatio))
                    .add(
                        price
                            .multiply(BigDecimal(commissionRatio))
                    ).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                bean.vip_commission = vipCommission

                val svipCommission = price
                    .multiply(BigDecimal(commissionRatio))
                    .add(
                        price
                            .multiply(BigDecimal(commissionRatio))
                    ).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                bean.svip_commission = svipCommission
                if (bean.small_images != null &&
                    bean.small_images.toString() != "" &&
                    bean.small_images.toString() != "[]"
                ) {
                    // Uses the same toString-based parsing as HomePageMapper, so any string not
                    // excluded above that is shorter than 11 characters makes substring throw.
                    val imgsInitStr = bean.small_images.toString()
                    val imgsSafterSubstringManipulation =
                        imgsInitStr.substring(8, imgsInitStr.length - 1)
                    if (!imgsSafterSubstringManipulation.contains(",")) {
                        bean.images.add(imgsSafterSubstringManipulation.substring(1, imgsSafterSubstringManipulation.length - 1))
                    } else {
                        val imgsAfterSubstringMani =
                            imgsSafterSubstringManipulation.substring(
                                1,
                                imgsSafterSubstringManipulation.length - 1
                            )
                        val imgsSplitList = imgsAfterSubstringMani.split(",")
                        imgsSplitList.forEach { img ->
                            bean.images.add(img)
                        }
                    }
                }
            }
        }
        return it
    }
}
