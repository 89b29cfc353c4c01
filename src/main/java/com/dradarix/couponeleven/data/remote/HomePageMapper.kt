/*
 * Post-processes a home page response in place as an RxJava Function and returns the same
 * ResultBean. It first sorts the picture entries by cate into section lists, banner image URLs and
 * a paired type grid. It then derives the coupon, price, commission and image fields for every
 * item of every goods library. The collected lists are written onto data only after both passes.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.HomePageBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.utils.DataUtils
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object HomePageMapper : Function<ResultBean<HomePageBean>, ResultBean<HomePageBean>> {
    override fun apply(it: ResultBean<HomePageBean>): ResultBean<HomePageBean> {
        val part2 = ArrayList<HomePageBean.PictureBean>()
        val topImages = ArrayList<String>()
        val part3 = ArrayList<HomePageBean.PictureBean>()
        val types = ArrayList<HomePageBean.TypeBean>()
        val part4 = ArrayList<HomePageBean.PictureBean>()
        val part5 = ArrayList<HomePageBean.PictureBean>()
        val bottomImages = ArrayList<String>()
        var selectedGoods: HomePageBean.GoodsLibraryBean? = null
        val commissionRatio = DataUtils().commissionRatio


        // Throws NullPointerException when data is null. Pictures with any other cate code are
        // dropped, and when several entries have cate 9 the last one becomes todayCheap.
        it.data!!.list.picture.forEach { bean ->
            when (bean.cate) {
                "2" -> {
                    part2.add(bean)
                    topImages.add("http://images.example/" + bean.thumb)
                }
                "3" -> {
                    part3.add(bean)
                }
                "4" -> {
                    part4.add(bean)
                }
                "5" -> {
                    part5.add(bean)
                    bottomImages.add("http://images.example/" + bean.thumb)
                }
                "9" -> {
                    it.data?.todayCheap = bean
                }
            }
        }

        // Pair each item of the first half with the matching item of the second half
        for (i in 0 until (part3.size + 1) / 2) {
            // index is i plus ceil(size/2). With 5 items the pairs are (0,3), (1,4) and (2,null);
            // with 4 items they are (0,2) and (1,3). Only an odd count leaves a null partner.
            val index = i + part3.size / 2 + part3.size % 2
            if (index < part3.size) {
                val typeBean0 = part3[i]
                val typeBean1 = part3[index]
                types.add(HomePageBean.TypeBean(typeBean0, typeBean1))
            } else {
                val typeBean0 = part3[i]
                types.add(HomePageBean.TypeBean(typeBean0, null))
            }
        }


        it.data!!.list.goodsLibrary.forEach { bean ->
            bean.goods.results.uatm_tbk_item.forEach { item ->
                item.commission_rate = item.tk_rate
                // Copies the rate and link values into the same field names that
                // OptionalSearchMapper works with.
                item.coupon_share_url = item.coupon_click_url
                item.url = item.click_url
                if (item.coupon_info != "") {
                    item.has_coupon = true

                    // coupon_price is the text after the first 减 up to the next 元, so 满30元减5元
                    // gives 5. If no 元 follows, substring throws.
                    val indexOfSubString = item.coupon_info.indexOf("减")

                    val couponPriceString = item.coupon_info.substring(indexOfSubString + 1)

                    val couponPrice = couponPriceString.substring(0, couponPriceString.indexOf("元"))

                    item.coupon_price = couponPrice

                    val detailPrice = BigDecimal(item.zk_final_price)
                    // BigDecimal(String) throws on empty or non-numeric text. For example, 29.90
                    // minus 5 gives 24.90, and a zero or negative result is stored as 0.
                    val finalPrice = detailPrice.subtract(BigDecimal(item.coupon_price)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    item.final_price = if (finalPrice > BigDecimal.ZERO) {
                        finalPrice.toString()
                    } else {
                        "0"
                    }

                    item.original_price = item.zk_final_price

                } else {
                    item.final_price = item.zk_final_price

                    item.original_price = item.reserve_price
                }

                // Dividing by a power of ten always terminates, so divide without a scale cannot
                // throw. Example: 24.90 × 500 / 10000 = 1.245.
                val price = BigDecimal(item.final_price)
                    .multiply(BigDecimal(item.commission_rate))
                    .multiply(BigDecimal.valueOf(1))
                    .divide(BigDecimal(10000))

                // Adds price × ratio to itself, giving 2 × price × ratio rounded half-up to cents.
                // A price of 1.245 with a ratio of 0.5 gives 1.25.
                val vipCommission = price
                    .multiply(BigDecimal(commissionRatio))
                    .add(
                        price
                            .multiply(BigDecimal(commissionRatio))
                    ).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                item.vip_commission = vipCommission

                // Uses the same formula as the VIP value, so both strings match.
                val svipCommission = price
                    .multiply(BigDecimal(commissionRatio))
                    .add(
                        price
                            .multiply(BigDecimal(commissionRatio))
                    ).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                item.svip_commission = svipCommission
                if (item.small_images != null &&
                    item.small_images.toString() != "" &&
                    item.small_images.toString() != "[]"
                ) {
                    // Parses the toString form: it drops the first 8 characters and the last one,
                    // then one more from each end. Any string not excluded above that is shorter
                    // than 11 characters makes substring throw.
                    val imgsInitStr = item.small_images.toString()
                    val imgsSafterSubstringManipulation =
                        imgsInitStr.substring(8, imgsInitStr.length - 1)
                    // A single entry is added whole; otherwise the comma-split pieces are added as
                    // they are, keeping any surrounding spaces.
                    if (!imgsSafterSubstringManipulation.contains(",")) {
                        item.images.add(imgsSafterSubstringManipulation.substring(1, imgsSafterSubstringManipulation.length - 1))
                    } else {
                        val imgsAfterSubstringMani =
                            imgsSafterSubstringManipulation.substring(
                                1,
                                imgsSafterSubstringManipulation.length - 1
                            )
                        val imgsSplitList = imgsAfterSubstringMani.split(",")
                        imgsSplitList.forEach { img ->
                            item.images.add(img)
                        }
                    }
                }
            }
            // The last library with cate 8 wins, and its items are processed like all the others.
            if (bean.cate == "8") {
                selectedGoods = bean
            }
        }

        it.data?.part2 = part2
        // A null bannerTop or bannerBot simply receives no images.
        it.data?.bannerTop?.images = topImages
        it.data?.types = types
        it.data?.part4 = part4
        it.data?.part5 = part5
        it.data?.bannerBot?.images = bottomImages
        // Without a cate 8 library, any existing selectedGoods is kept.
        if (selectedGoods != null) {
            it.data?.selectedGoods = selectedGoods!!
        }
        return it
    }
}
