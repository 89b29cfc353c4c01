/*
 * Prepares share-circle items for display by rewriting each item in place and returning the same
 * result. For each item it decodes entity fragments in the title and content, rebuilds the title
 * from the text of its paragraph tags and collects the content's image sources. When an item has
 * goods info, that JSON is parsed into a TaobaoGoodBean, and the coupon amount, final price,
 * commission and image list are then derived from it. The commission ratio is read once per call
 * and shared by all items.
 */
package com.dradarix.couponeleven.data.remote

import com.google.gson.Gson
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.ShareCircleBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import io.reactivex.functions.Function
import java.math.BigDecimal
import org.jsoup.Jsoup
import org.jsoup.select.Elements

/**
 * Description : 将ResultBean中的data中的数据解析出来设置到种草圈分享每个item中
 */
object GetCircleShareFunction : Function<ResultBean<ShareCircleBean>, ResultBean<ShareCircleBean>> {


    override fun apply(t: ResultBean<ShareCircleBean>): ResultBean<ShareCircleBean> {

        // An empty list skips the ratio lookup and returns the result unchanged; null data throws.
        if (t.data!!.list.isNotEmpty()){
            val ratio = DataUtils().getCommissionRatio()

            t.data!!.list.forEach {
                // "&" is removed first, so "&lt;" becomes "lt;" and then "<"; the remaining ";",
                // "amp" and "nbsp" text is dropped.
                it.title = it.title.replace("&","").replace("lt;","<").replace("amp","").replace("gt;",">").replace("quot;","\"").replace(";","").replace("nbsp","")
                var elements:Elements = Jsoup.parse(it.title ?: "").getElementsByTag("p")
                val sb = StringBuilder()
                for (i in 0 until elements.size){
                    if (elements[i].text()!=""){
                        // Paragraphs with empty text are skipped, and the "查看详情" link text is
                        // removed before each kept paragraph is followed by "<br>".
                        if (elements[i].text().endsWith("查看详情")){
                            sb.append(elements[i].text().replace("查看详情", ""))
                            sb.append("<br>")
                        }else{
                            sb.append(elements[i].text())
                            sb.append("<br>")
                        }
                    }
                }
                // Cuts the trailing four-character "<br>"; if no paragraph had text, the title
                // keeps its decoded markup.
                if (sb.length>4){
                    it.title = sb.substring(0,sb.length-4)
                }


                it.content = it.content.replace("&","").replace("lt;","<").replace("amp","").replace("gt;",">").replace("quot;","\"").replace(";","")
                // Images are the src attribute of each img element in the content, in document
                // order.
                elements = Jsoup.parse(it.content ?: "").getElementsByTag("img")
                val arrayList = ArrayList<String>()
                for (element in elements){
                    arrayList.add(element.attr("src"))
                }
                it.images = arrayList
                if (it.goodsinfo!=""){
                    val stringBuffer = it.goodsinfo.replace("&amp;","&").replace("&quot;","\"").replace("quot;","\"")
                    // Without an "info_dxjh" key, or with the literal value "{}", the JSON is
                    // parsed as is; otherwise the key and its value up to the next comma are cut
                    // out, so {"a":1,"info_dxjh":"x","b":2} becomes {"a":1,"b":2}.
                    if (!stringBuffer.contains("\"info_dxjh\"")){
                        val bean = Gson().fromJson(stringBuffer,TaobaoGoodBean::class.java)
                        it.goodBean = bean
                    }else{
                        if (stringBuffer.contains("\"info_dxjh\":\"{}\"")){
                            val bean = Gson().fromJson(stringBuffer,TaobaoGoodBean::class.java)
                            it.goodBean = bean
                        }else{
                            val startIndex = stringBuffer.indexOf("\"info_dxjh\"")
                            val info_dxjh = stringBuffer.substring(startIndex)
                            val infodxjhEndIndex = info_dxjh.indexOf(",")
                            val bean = Gson().fromJson(StringBuilder().append(stringBuffer.substring(0, startIndex)).append(info_dxjh.substring(infodxjhEndIndex + 1)).toString(),TaobaoGoodBean::class.java)
                            it.goodBean = bean
                        }
                    }
                    // The stored URLs lack a scheme, so "https:" is prefixed; this runs again on
                    // every call for the same bean.
                    it.goodBean.coupon_share_url = "https:" + it.goodBean.coupon_share_url
                    if (it.goodBean.coupon_id!=""){
                        // The coupon link is built from coupon_id, num_iid and the saved
                        // "adzond_id" preference, which is appended after the fixed pid text.
                        it.goodBean.coupon_share_url_new = "https://uland.taobao.com/coupon/edetail?activityId=" + it.goodBean.coupon_id + "&itemId=" + it.goodBean.num_iid + "&pid=YOUR_PID" + AppUtils.getString("adzond_id", "")
                    }
                    it.goodBean.url = "https:" + it.goodBean.url
                    if (it.goodBean.coupon_info!=""){
                        it.goodBean.has_coupon = true
                        // The coupon amount is the text between the first "减" and the next "元", so
                        // "满30元减5元" gives "5"; a missing "元" after "减" throws.
                        val startIndex = it.goodBean.coupon_info.indexOf("减")
                        val substring = it.goodBean.coupon_info.substring(startIndex + 1)
                        val endIndex =substring.indexOf("元")
                        it.goodBean.coupon_price = substring.substring(0,endIndex)
                        // For example, 19.90 minus 5 gives 14.90; a zero or negative result is
                        // stored as "0".
                        val finalPrice = BigDecimal(it.goodBean.zk_final_price).subtract(BigDecimal(it.goodBean.coupon_price)).setScale(2,BigDecimal.ROUND_HALF_UP)
                        it.goodBean.final_price = if (finalPrice.compareTo(BigDecimal.ZERO) > 0) finalPrice.toString() else "0"
                        it.goodBean.original_price = it.goodBean.zk_final_price ?: ""
                    }else{
                        it.goodBean.final_price = it.goodBean.zk_final_price ?: ""
                        it.goodBean.original_price = it.goodBean.reserve_price ?: ""
                    }
                    // The rate is divided by 10000 here, so a final price of 14.90 at rate "2000"
                    // gives 2.98 before the ratio is applied.
                    val bigDecimalMultiply = BigDecimal(it.goodBean.final_price).multiply(BigDecimal(it.goodBean.commission_rate)).multiply(BigDecimal.valueOf(1)).divide(BigDecimal(10000))

                    val fz_vip = bigDecimalMultiply.multiply(BigDecimal(ratio))
                    // The vip and svip values use the same ratio, so both hold the same amount.
                    val fz_svip = bigDecimalMultiply.multiply(BigDecimal(ratio))
                    it.goodBean.vip_commission = fz_vip.setScale(2,BigDecimal.ROUND_HALF_UP).toString()
                    it.goodBean.svip_commission = fz_svip.setScale(2,BigDecimal.ROUND_HALF_UP).toString()

                    // The string form of small_images is trimmed by eight leading characters and
                    // one trailing character, then by one character at each end; several entries
                    // are split on commas.
                    if (it.goodBean.small_images!=null&&it.goodBean.small_images.toString()!=""&&it.goodBean.small_images.toString()!="[]"){
                        val s = it.goodBean.small_images.toString()
                        val temp = s.substring(8,s.length-1)
                        if (!temp.contains(",")){
                            it.goodBean.images.add(temp.substring(1, temp.length - 1))
                        }else{
                            val strings =temp.substring(1,temp.length-1).split(",")
                            strings.forEach {str->
                                it.goodBean.images.add(str)
                            }
                        }
                    }
                }
            }

        }
        return t
    }
}
