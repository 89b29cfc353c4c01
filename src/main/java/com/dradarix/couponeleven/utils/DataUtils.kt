/*
 * Converts goods lists from several remote sources into one shared TaobaoGoodBean display form,
 * filling in titles, prices, coupon fields, sales text, images and two commission values. Each
 * mapping method takes a RemoteResultBean, builds a fresh TaobaoGoodBean list from the source
 * records (recordss, datas or the nested brand datas) and returns the same object it was given,
 * now changed. Each method reads the ratio once through getCommissionRatio. For each record it
 * works out the price after the coupon, multiplies it by the record's rate, divides by a power of
 * ten that depends on the source, scales by the ratio and truncates to two decimals. sxyData works
 * differently: it cleans escaped HTML in place and parses embedded JSON into goodBean instead of
 * building a new list. The class holds no fields, so no call depends on another having run first.
 */
package com.dradarix.couponeleven.utils

import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.BrandSpecialItemBean
import com.dradarix.couponeleven.data.bean.HDKGoodsBean
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.JDGoodsListBean
import com.dradarix.couponeleven.data.bean.PDDGoodsListBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SXYListBean
import com.dradarix.couponeleven.data.bean.SearchTBGoodsListBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.jsoup.Jsoup

class DataUtils {
    /**
     * Returns the value stored under commission_ratio, or "0.356" when the stored text is empty.
     * Every caller passes the result straight into BigDecimal, so a stored value that is not a
     * number makes their commission step throw NumberFormatException.
     */
    fun getCommissionRatio():String{
        var commission_ratio= AppUtils.getString("commission_ratio","")
        if(commission_ratio.length>0) return commission_ratio else return "0.356"
    }
    /**
     * A Kotlin property named commissionRatio would get a JVM getter called getCommissionRatio,
     * which clashes with the function above; JvmName gives the getter another name. Each read
     * calls the function again, so a newly stored ratio takes effect at once.
     */
    val commissionRatio @JvmName("commissionRatioValue") get() = getCommissionRatio()
    /**
     * Maps HomeChiocenGoodsBean records into data.recordss, replacing any earlier list, and
     * returns the same instance. tkRate is divided by 100 in the commission step. When data is
     * null nothing is assigned; when records is empty, recordss becomes an empty list.
     */
    fun taobaoData(it: RemoteResultBean<HomeChiocenGoodsBean>):RemoteResultBean<HomeChiocenGoodsBean>{
        // Read once per call, so every record in one batch uses the same ratio even if the stored
        // value changes during the loop.
        val commission_ratio=getCommissionRatio()
        if ( it!!.data!=null && !it!!.data!!.records!!.isEmpty()) {
            // Used only for the two-decimal sales figure in units of 万. DecimalFormat is not
            // thread-safe, and a new instance per call keeps concurrent calls from sharing one.
            var df = DecimalFormat("#0.00")
            // A fresh list on each call means mapping the same result twice does not duplicate
            // entries.
            it!!.data!!.recordss = ArrayList<TaobaoGoodBean>()
            for (li in it!!.data!!.records!!) {
                var bean = TaobaoGoodBean()
                bean.title = li!!.title ?: ""
                bean.coupon_info = li.couponInfo ?: ""
                bean.zk_final_price = li.zkFinalPrice ?: "0"
                bean.reserve_price = li.reservePrice ?: "0"
                // If numIid is null, Kotlin's toString on a nullable value yields the text "null",
                // not an empty string.
                bean.num_iid = li.numIid.toString()
                bean.commission_rate = li.tkRate ?: "0"
                bean.url = li.clickUrl.orEmpty()
                bean.coupon_remain_count = li.couponRemainCount ?: "0"
                bean.item_url = li.itemUrl.orEmpty()
                bean.pict_url = li.pictUrl.orEmpty()
                bean.small_images = li.smallImages
                // Scheme-relative links such as "//host/path" get "https:" in front, and links
                // that already start with "http" are kept as they are. Both share fields receive
                // the same text. A null couponClickUrl leaves the bean's defaults.
                if (li.couponClickUrl != null) {
                    if (!li.couponClickUrl!!.startsWith("http")) {
                        bean.coupon_share_url = "https:" + li.couponClickUrl
                        bean.coupon_share_url_new = "https:" + li.couponClickUrl
                    } else {
                        bean.coupon_share_url = li.couponClickUrl!!
                        bean.coupon_share_url_new = li.couponClickUrl!!
                    }
                }
                // Dashes become dots, so a dash-separated date reads in the same dotted form that
                // the other mappers produce with yyyy.MM.dd. A null or empty value leaves the
                // bean's default.
                if (li.couponStartTime != null && li.couponStartTime!!.length > 0) {
                    var s = if (li.couponStartTime!!.contains("-")) {
                        li.couponStartTime!!.replace("-", ".")
                    } else {
                        li.couponStartTime!!
                    }
                    bean.coupon_start_time = s
                }
                if (li.couponEndTime != null && li.couponEndTime!!.length > 0) {
                    var e = if (li.couponEndTime!!.contains("-")) {
                        li.couponEndTime!!.replace("-", ".")
                    } else {
                        li.couponEndTime!!
                    }
                    bean.coupon_end_time = e
                }
                // Only 0 and 1 set the icon and source label; any other value, including null,
                // leaves the bean defaults unchanged.
                when (li.userType) {
                    0 -> {
                        bean.userType = R.drawable.goods_tb
                        bean.goodsSource = "淘宝"
                    }
                    1 -> {
                        bean.userType = R.drawable.goods_tm
                        bean.goodsSource = "天猫"
                    }
                }

                // Sales above 10000 are shown in units of 万 with two decimals, for example 25000
                // gives "月销2.50万". A value of exactly 10000 or less is shown whole, for example
                // "月销10000", and null gives "月销0".
                bean.volume = if (li.volume != null) {
                    if (li.volume!! > 10000) {
                        "月销" + df.format(li.volume!!.toDouble() / 10000) + "万"
                    } else {
                        "月销" + li.volume!!.toLong()
                    }
                } else {
                    "月销0"
                }
                bean.collectId = ""
                bean.shop_title = li.nick ?: ""

                // A non-empty coupon_info marks the item as couponed; when it is empty the prices
                // are copied through unchanged in the else branch.
                if (bean.coupon_info.length > 0) {
                    bean.has_coupon = true
                    // Takes the text after the first "减" up to the next "元". For example,
                    // "满100元减20元" gives ss = "20元", e = 2 and coupon_price = "20". The text must
                    // contain a "元" after the "减", or substring(0, -1) throws.
                    var s = bean.coupon_info.indexOf("减") + 1
                    var ss = bean.coupon_info.substring(s)
                    var e = ss.indexOf("元")
                    bean.coupon_price = ss.substring(0, e)
                    // HALF_UP to two decimals, for example 29.90 − 20 = 9.90. The price strings
                    // must parse as numbers, because BigDecimal(String) throws on anything else,
                    // including an empty string.
                    var b = BigDecimal(bean.zk_final_price).subtract(BigDecimal(bean.coupon_price))
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                    // A coupon worth as much as the price or more gives a final price of "0",
                    // never a negative one.
                    bean.final_price =
                        if (b.compareTo(BigDecimal.ZERO) > 0) b.toString() else "0"
                    bean.original_price = bean.zk_final_price
                } else {
                    bean.final_price = bean.zk_final_price
                    bean.original_price = bean.reserve_price
                }
                // final × rate ÷ 100 × ratio; multiplying by 1 changes nothing. For example, 19.90
                // × 30 = 597.00, ÷ 100 = 5.97, × 0.356 = 2.12532. divide() with no rounding mode
                // is safe here because dividing by a power of ten always ends in a finite decimal.
                var vip_commission = BigDecimal(bean.final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                    .multiply(BigDecimal(commission_ratio))
                // Built with exactly the same formula as vip_commission, so the two fields always
                // hold equal values.
                var svip_commission = BigDecimal(bean.final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                    .multiply(BigDecimal(commission_ratio))
                // ROUND_DOWN truncates toward zero, so 2.12532 becomes "2.12" and is never rounded
                // up.
                bean.vip_commission = vip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                bean.svip_commission = svip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()

                // Works on the text form of small_images rather than on its elements. "{string="
                // and "}" are removed, and what is left is expected to look like a bracketed list.
                if (bean.small_images != null && bean.small_images.toString() != "" && bean.small_images.toString() != "[]") {
                    var images1 = bean.small_images.toString().replace("{string=", "")
                        .replace("}", "")
                    if (images1.contains(",")) {
                        var images = images1.substring(1, images1.length - 1).split(",")
                        for (v in images) {
                            var v_temp = v.trim()
                            if (v_temp.startsWith("http")) {
                                bean.images.add(v_temp)
                            } else {
                                bean.images.add("https:" + v_temp)
                            }
                        }
                    } else {
                        // A single entry is added trimmed but with nothing removed: any
                        // surrounding brackets stay, and no "https:" is added.
                        bean.images.add(images1.trim())
                    }
                }

                // Entries are appended in the same order as records.
                it!!.data!!.recordss!!.add(bean)
            }
        } else {
            // The safe call means a null data is returned untouched, with no list created.
            it.data?.recordss = ArrayList<TaobaoGoodBean>()
        }
        return it
    }
    /**
     * Same mapping as taobaoData for SearchTBGoodsListBean records, with these differences:
     * commissionRate is divided by 10000, url is normalised, reserve_price defaults to an empty
     * string, volume must be non-null, and the shop title comes from shopTitle.
     */
    fun taobaoSearchData(it: RemoteResultBean<SearchTBGoodsListBean>):RemoteResultBean<SearchTBGoodsListBean>{
        val commission_ratio=getCommissionRatio()
        if ( it!!.data!=null && !it!!.data!!.records!!.isEmpty()) {
            var df = DecimalFormat("#0.00")
            it!!.data!!.recordss = ArrayList<TaobaoGoodBean>()
            for (li in it!!.data!!.records!!) {
                var bean = TaobaoGoodBean()
                bean.title = li!!.title ?: ""
                bean.coupon_info = li.couponInfo ?: ""
                bean.zk_final_price = li.zkFinalPrice ?: "0"
                // An empty default is safe here because reserve_price only fills original_price
                // and is never passed to BigDecimal in this method.
                bean.reserve_price = li.reservePrice ?: ""
                bean.num_iid = li.numIid.toString()
                bean.commission_rate = li.commissionRate ?: "0"
                // Adds "https:" to links that do not start with "http". A null or empty url leaves
                // the bean's default.
                if (li.url != null && li.url!!.length > 0) {
                    if (li.url!!.startsWith("http")) {
                        bean.url = li.url
                    } else {
                        bean.url = "https:" + li.url
                    }
                }
                // A null remaining count is shown as "0".
                bean.coupon_remain_count = (li.couponRemainCount ?: 0).toString()
                bean.item_url = li.itemUrl.orEmpty()
                bean.pict_url = li.pictUrl.orEmpty()
                bean.small_images = li.smallImages
                if (li.couponShareUrl != null) {
                    if (!li.couponShareUrl!!.startsWith("http")) {
                        bean.coupon_share_url = "https:" + li.couponShareUrl
                        bean.coupon_share_url_new = "https:" + li.couponShareUrl
                    } else {
                        bean.coupon_share_url = li.couponShareUrl!!
                        bean.coupon_share_url_new = li.couponShareUrl!!
                    }
                }
                if (li.couponStartTime != null && li.couponStartTime!!.length > 0) {
                    var s = if (li.couponStartTime!!.contains("-")) {
                        li.couponStartTime!!.replace("-", ".")
                    } else {
                        li.couponStartTime!!
                    }
                    bean.coupon_start_time = s
                }
                if (li.couponEndTime != null && li.couponEndTime!!.length > 0) {
                    var e = if (li.couponEndTime!!.contains("-")) {
                        li.couponEndTime!!.replace("-", ".")
                    } else {
                        li.couponEndTime!!
                    }
                    bean.coupon_end_time = e
                }
                when (li.userType) {
                    0 -> {
                        bean.userType = R.drawable.goods_tb
                        bean.goodsSource = "淘宝"
                    }
                    1 -> {
                        bean.userType = R.drawable.goods_tm
                        bean.goodsSource = "天猫"
                    }
                }

                // There is no null branch, so volume must be present; !! throws on a record
                // without it.
                bean.volume = if (li.volume!! > 10000) {
                    "月销" + df.format(li.volume!!.toDouble() / 10000) + "万"
                } else {
                    "月销" + li.volume!!.toInt()
                }
                bean.collectId = ""
                bean.shop_title = li.shopTitle ?: ""

                if (bean.coupon_info.length > 0) {
                    bean.has_coupon = true
                    var s = bean.coupon_info.indexOf("减") + 1
                    var ss = bean.coupon_info.substring(s)
                    var e = ss.indexOf("元")
                    bean.coupon_price = ss.substring(0, e)
                    var b = BigDecimal(bean.zk_final_price).subtract(BigDecimal(bean.coupon_price))
                        .setScale(2, BigDecimal.ROUND_HALF_UP)

                    bean.final_price = if (b.compareTo(BigDecimal.ZERO) > 0) b.toString() else "0"
                    bean.original_price = bean.zk_final_price
                } else {
                    bean.final_price = bean.zk_final_price
                    bean.original_price = bean.reserve_price
                }

                // Uses the same formula as taobaoData but divides by 10000. For example, 19.90 ×
                // 1500 = 29850, ÷ 10000 = 2.985, × 0.356 = 1.06266, which truncates to "1.06".
                var vip_commission = BigDecimal(bean.final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(10000))
                    .multiply(BigDecimal(commission_ratio))
                var svip_commission = BigDecimal(bean.final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(10000))
                    .multiply(BigDecimal(commission_ratio))
                bean.vip_commission = vip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                bean.svip_commission = svip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()

                if (bean.small_images != null && bean.small_images.toString() != "" && bean.small_images.toString() != "[]") {
                    var images1 = bean.small_images.toString().replace("{string=", "")
                        .replace("}", "")
                    if (images1.contains(",")) {
                        var images = images1.substring(1, images1.length - 1).split(",")
                        for (v in images) {
                            var v_temp = v.trim()
                            if (v_temp.startsWith("http")) {
                                bean.images.add(v_temp)
                            } else {
                                bean.images.add("https:" + v_temp)
                            }
                        }
                    } else {
                        bean.images.add(images1.trim())
                    }
                }

                it!!.data!!.recordss!!.add(bean)
            }
        } else {
            it.data?.recordss = ArrayList<TaobaoGoodBean>()
        }
        return it
    }
    /**
     * Maps PDDGoodsListBean records into data.recordss. Prices and discounts arrive as whole
     * hundredths and are divided by 100.0, coupon times are epoch seconds, and promotion_rate is
     * divided by 1000 for commission.
     */
    fun pddData(it: RemoteResultBean<PDDGoodsListBean>):RemoteResultBean<PDDGoodsListBean>{
        val commission_ratio=getCommissionRatio()
        // One formatter per call; SimpleDateFormat is not thread-safe, so it is not shared between
        // calls.
        var simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // A null or empty records list takes the else branch, which leaves an empty recordss if
        // data exists.
        if ( it!!.data!=null && it!!.data!!.records !=null && !it!!.data!!.records.isNullOrEmpty()) {
            var df = DecimalFormat("#0.00")
            var df1 = DecimalFormat("#0")
            it!!.data!!.recordss = ArrayList<TaobaoGoodBean>()
            for (li in it!!.data!!.records!!) {
                var bean = TaobaoGoodBean()
                bean.title = li!!.goods_name ?: ""
                // "#0" formats a whole number using DecimalFormat's default HALF_EVEN rounding:
                // 1000 gives "10", and 1050 (10.5) also gives "10". A null discount gives "0".
                bean.coupon_price = df1.format((li.coupon_discount?.toInt() ?: 0) / 100.0)
                // For example, 2990 gives "29.90". The same text also fills reserve_price and
                // original_price.
                bean.zk_final_price = df.format((li.min_normal_price?.toInt() ?: 0) / 100.0)
                // The subtraction is done in whole hundredths before scaling: (2990 − 1000) /
                // 100.0 gives "19.90".
                bean.final_price =
                    df.format(((li.min_normal_price?.toInt() ?: 0) - (li.coupon_discount?.toInt()
                        ?: 0)) / 100.0)
                bean.reserve_price = df.format((li.min_normal_price?.toInt() ?: 0) / 100.0)
                bean.original_price = df.format((li.min_normal_price?.toInt() ?: 0) / 100.0)
                bean.num_iid = (li.goods_id?.toLong() ?: 0L).toString()
                // Stored as a whole-number string; the commission step later divides it by 1000.
                bean.commission_rate = (li.promotion_rate?.toInt() ?: 0).toString()
                // This source gives no click or item link, so both are set to empty strings.
                bean.url = ""
                bean.coupon_remain_count =
                    (li.coupon_remain_quantity?.toInt() ?: 0).toString()
                bean.item_url = ""
                // Uses goods_image_url when goods_thumbnail_url is null; in that case
                // goods_image_url must be non-null, or !! throws.
                bean.pict_url = li.goods_thumbnail_url ?: li.goods_image_url!!
                // Gallery URLs are added as they are, with no scheme adjustment.
                if (li.goods_gallery_urls != null && !li.goods_gallery_urls.isNullOrEmpty()) {
                    bean.images.addAll(li.goods_gallery_urls!!)
                }
                bean.coupon_share_url = ""
                bean.coupon_share_url_new = ""
                // Multiplying seconds by 1000 gives milliseconds, because SimpleDateFormat.format
                // treats a Number as epoch milliseconds. A null or non-positive time gives an
                // empty string.
                if (li.coupon_start_time != null && li.coupon_start_time!! > 0) {
                    bean.coupon_start_time = simpleDateFormat.format(li.coupon_start_time!! * 1000)
                } else {
                    bean.coupon_start_time = ""
                }
                if (li.coupon_end_time != null && li.coupon_end_time!! > 0) {
                    bean.coupon_end_time = simpleDateFormat.format(li.coupon_end_time!! * 1000)
                } else {
                    bean.coupon_end_time = ""
                }
                bean.userType = R.drawable.goods_pdd
                bean.goodsSource = "拼多多"
                // sold_quantity must be non-null. Above 10000 it is shown in units of 万, otherwise
                // as a whole number.
                bean.volume = if (li.sold_quantity!! > 10000) {
                    "月销" + df.format(li.sold_quantity!!.toDouble() / 10000) + "万"
                } else {
                    "月销" + li.sold_quantity!!.toInt()
                }
                bean.collectId = ""
                bean.shop_title = li.mall_name ?: ""
                // has_coupon is copied from the source rather than derived from the discount, so
                // it can be true even when coupon_discount is zero.
                bean.has_coupon = li.has_coupon
                // final × promotion_rate ÷ 1000 × ratio. For example, 19.90 × 200 = 3980, ÷ 1000 =
                // 3.98, × 0.356 = 1.41688, which truncates to "1.41".
                var vip_commission = BigDecimal(bean.final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(1000))
                    .multiply(BigDecimal(commission_ratio))
                var svip_commission = BigDecimal(bean.final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(1000))
                    .multiply(BigDecimal(commission_ratio))
                bean.vip_commission = vip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                bean.svip_commission = svip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()

                it!!.data!!.recordss!!.add(bean)
            }
        } else {
            it.data?.recordss = ArrayList<TaobaoGoodBean>()
        }
        return it
    }
    /**
     * Maps JDGoodsListBean records into data.recordss. Only the first coupon of each record is
     * used, coupon times are millisecond strings, and commission is based on wlPrice before the
     * coupon, divided by 100.
     */
    fun jdData(it: RemoteResultBean<JDGoodsListBean>):RemoteResultBean<JDGoodsListBean>{
        val commission_ratio=getCommissionRatio()
        var simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        if ( it!!.data!=null && !it!!.data!!.records!!.isEmpty()) {
            var df = DecimalFormat("#0.00")
            var df1 = DecimalFormat("#0")
            it!!.data!!.recordss = ArrayList<TaobaoGoodBean>()
            for (li in it!!.data!!.records!!) {
                var bean = TaobaoGoodBean()
                // Stays 0.0 when there is no coupon, so the price steps below subtract nothing.
                var coupon_price = 0.0
                bean.title = li.skuName ?: ""
                if (li.couponList != null && !li.couponList.isNullOrEmpty()) {
                    bean.has_coupon=true
                    // The discount is rounded to a whole number through "#0" (HALF_EVEN), for
                    // example "12.7" becomes 13.0. A null discount becomes 0.
                    coupon_price = df1.format((li.couponList!![0].discount ?: "0").toDouble()).toDouble()
                    // "https:" is added without checking, and link must be non-null or !! throws.
                    bean.url = "https:" + li.couponList!![0].link!!
                    if (li.couponList!![0].beginTime != null) {
                        // toLong runs outside the try block, so a non-numeric beginTime throws;
                        // only formatting errors fall back to an empty string.
                        val date = Date(li.couponList!![0].beginTime!!.toLong())
                        try {
                            bean.coupon_start_time =
                                simpleDateFormat.format(date)
                        } catch (e: java.lang.Exception) {
                            bean.coupon_start_time = ""
                        }

                    } else {
                        bean.coupon_start_time = ""
                    }
                    // Unlike beginTime, endTime must also be non-empty before it is parsed.
                    if (li.couponList!![0].endTime != null && li.couponList!![0].endTime!!.length>0) {
                        val date = Date(li.couponList!![0].endTime!!.toLong())
                        try {
                        bean.coupon_end_time =
                            simpleDateFormat.format(date)
                    } catch (e: java.lang.Exception) {
                        bean.coupon_end_time = ""
                    }
                    } else {
                        bean.coupon_end_time = ""
                    }
                } else {
                    // With no coupon, the start and end times keep the bean's defaults.
                    bean.has_coupon=false
                }
                // Shows the rounded whole discount, for example "13", or "0" with no coupon.
                bean.coupon_price = df1.format(coupon_price)
                // For example, a wlPrice of "39.9" with a coupon of 10 gives "29.90". A wlPrice of
                // "9.9" with the same coupon is not positive after subtraction, so the final price
                // stays "9.90" and has_coupon is reset to false.
                if ((li.wlPrice ?: "0").toDouble() - coupon_price > 0) {
                    bean.final_price =
                        df.format((li.wlPrice ?: "0").toDouble() - coupon_price)
                } else {
                    bean.final_price =
                        df.format((li.wlPrice ?: "0").toDouble())
                    bean.has_coupon=false
                }
                // The raw wlPrice text, not reformatted. The commission step below uses this
                // pre-coupon value.
                bean.zk_final_price =
                    li.wlPrice ?: "0"
                bean.reserve_price = li.wlPrice!!
                bean.original_price =
                    df.format((li.wlPrice ?: "0").toDouble())
                // A null skuId becomes "0".
                bean.num_iid = (li.skuId ?: 0).toString()
                bean.commission_rate = li.wlCommissionShare ?: "0"
                bean.coupon_remain_count = "0"
                bean.item_url = ""
                // The picture URL is a fixed image-host prefix followed by imageurl, and that same
                // URL is the only gallery image.
                bean.pict_url = "http://img14.360buyimg.com/n1/" + li.imageurl
                bean.images.add("http://img14.360buyimg.com/n1/" + li.imageurl)
                bean.coupon_share_url = ""
                bean.coupon_share_url_new = "simpleDateFormat"
                bean.userType = R.drawable.goods_jd
                bean.goodsSource = "京东"
                // The order count is shown as it is, with no 万 scaling. It must be non-null, or !!
                // throws.
                bean.volume = "月销" + li.inOrderCount!!
                bean.collectId = ""
                bean.shop_title = ""
                // Uses zk_final_price, the price before the coupon, divided by 100. For example,
                // 39.9 × 5 = 199.5, ÷ 100 = 1.995, × 0.356 = 0.71022, which truncates to "0.71".
                var vip_commission = BigDecimal(bean.zk_final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                    .multiply(BigDecimal(commission_ratio))
                var svip_commission = BigDecimal(bean.zk_final_price)
                    .multiply(BigDecimal(bean.commission_rate))
                    .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                    .multiply(BigDecimal(commission_ratio))
                bean.vip_commission = vip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                bean.svip_commission = svip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                it!!.data!!.recordss!!.add(bean)
            }
        } else {
            it.data?.recordss = ArrayList<TaobaoGoodBean>()
        }
        return it
    }
    /**
     * Changes each SXYListBean record in place: it unescapes and flattens title, collects image
     * sources from content, and parses goodsinfo into goodBean with prices and commission filled
     * in. No new list is built. data must be non-null, or !! throws.
     */
    fun sxyData(it: RemoteResultBean<SXYListBean>):RemoteResultBean<SXYListBean>{
        val commission_ratio=getCommissionRatio()
        if (!it!!.data!!.records.isNullOrEmpty()) {
            for (li in it!!.data!!.records) {
                // The "&" is stripped first, so "&lt;" becomes "lt;" and then "<". The bare ";" is
                // removed only after the named entities have been turned into characters.
                // Reordering these calls leaves stray "lt" or "gt" text in the title.
                li.title = li.title.replace("&", "").replace("lt;", "<").replace("amp", "")
                    .replace("gt;", ">").replace("quot;", "\"").replace(";", "")
                    .replace("nbsp", "")
                // Once the entities are decoded, the title is real markup, so Jsoup can find the
                // <p> elements in it.
                var elements = Jsoup.parse(li.title ?: "").getElementsByTag("p")
                val builder = StringBuilder()
                // Each non-empty paragraph becomes one line ending in "<br>", and a trailing
                // "查看详情" is cut off first.
                for (i in 0 until elements.size) {
                    if (elements.get(i).text() != "") {
                        if (elements.get(i).text().endsWith("查看详情")) {
                            builder.append(elements.get(i).text().replace("查看详情", ""))
                            builder.append("<br>")
                        } else {
                            builder.append(elements.get(i).text())
                            builder.append("<br>")
                        }
                    }
                }
                // Removes the last "<br>", for example "A<br>B<br>" becomes "A<br>B". If no
                // paragraph had text, the builder is empty and the decoded title is kept.
                if (builder.length > 4) {
                    li.title = builder.substring(0, builder.length - 4)
                }
                // Decoded in the same order as the title, except that "nbsp" is not removed here.
                li.content = li.content.replace("&", "").replace("lt;", "<").replace("amp", "")
                    .replace("gt;", ">").replace("quot;", "\"").replace(";", "")
                // Collects the src of every <img> in content, in document order, and replaces
                // li.images with that list; with no images the list is empty.
                elements = Jsoup.parse(li.content ?: "").getElementsByTag("img")
                var arr = ArrayList<String>()
                for (e in elements)
                    arr.add(e.attr("src"))
                li.images = arr
                // An empty goodsinfo leaves goodBean untouched.
                if (li.goodsinfo != "") {
                    // "&quot;" is replaced before the bare "quot;", so fully escaped and "&"-less
                    // quotes both end up as a plain quote before Gson parses the text.
                    val goodinfo = li.goodsinfo.replace("&amp;", "&")
                        .replace("&quot;", "\"").replace("quot;", "\"")
                    // Without an info_dxjh key the JSON is parsed as it is.
                    if (!goodinfo.contains("info_dxjh")) {
                        li.goodBean =
                            Gson().fromJson<TaobaoGoodBean>(
                                goodinfo,
                                TaobaoGoodBean::class.java
                            )
                    } else if (goodinfo.contains("\"info_dxjh\":\"{}\"")) {
                        // When info_dxjh holds the quoted text "{}", the JSON is also parsed
                        // unchanged.
                        li.goodBean =
                            Gson().fromJson<TaobaoGoodBean>(
                                goodinfo,
                                TaobaoGoodBean::class.java
                            )
                    } else {
                        // Cut the info_dxjh field up to the next comma before parsing
                        val index = goodinfo.indexOf("\"info_dxjh\"")
                        // index1 is counted from the key's position, so the cut runs from the key
                        // through the next comma. For example, {"a":"1","info_dxjh":"x","b":"2"}
                        // becomes {"a":"1","b":"2"}.
                        val index1 = goodinfo.substring(index).indexOf(",")
                        li.goodBean =
                            Gson().fromJson<TaobaoGoodBean>(
                                goodinfo.substring(0, index) + goodinfo.substring(index)
                                    .substring(index1 + 1),
                                TaobaoGoodBean::class.java
                            )
                    }
                    // "https:" is always added, so this field is expected to arrive
                    // scheme-relative.
                    li.goodBean.coupon_share_url = "https:" + li.goodBean.coupon_share_url
                    if (li.goodBean.coupon_id != "") {
                        // Only when coupon_id is non-empty, a new share link is built from
                        // coupon_id, num_iid and the stored adzond_id value.
                        li.goodBean.coupon_share_url_new =
                            "https://uland.taobao.com/coupon/edetail?activityId=" +
                                    li.goodBean.coupon_id + "&itemId=" + li.goodBean.num_iid + "&pid=YOUR_TAOBAO_PID" +
                                    AppUtils.getString("adzond_id", "")
                    }
                    // url also gets "https:" with no check.
                    li.goodBean.url = "https:" + li.goodBean.url
                    if (li.goodBean.coupon_info != "") {
                        li.goodBean.has_coupon=true
                        val s = li.goodBean.coupon_info.indexOf("减") + 1
                        var ss = li.goodBean.coupon_info.substring(s)
                        var e = ss.indexOf("元")
                        // The round trip through Int normalises the amount, for example "020"
                        // becomes "20". A decimal amount such as "20.5" throws
                        // NumberFormatException.
                        li.goodBean.coupon_price = ss.substring(0, e).toInt().toString()
                        // The result is clamped at "0", as in taobaoData.
                        var b = BigDecimal(li.goodBean.zk_final_price).subtract(
                            BigDecimal(
                                li.goodBean.coupon_price
                            )
                        )
                            .setScale(2, BigDecimal.ROUND_HALF_UP)

                        li.goodBean.final_price =
                            if (b.compareTo(BigDecimal.ZERO) > 0) b.toString() else "0"
                        li.goodBean.original_price = li.goodBean.zk_final_price ?: ""
                    } else {
                        li.goodBean.final_price = li.goodBean.zk_final_price ?: ""
                        li.goodBean.original_price = li.goodBean.reserve_price ?: ""
                    }
                    // Uses the same divisor of 10000 as taobaoSearchData. For example, 19.90 ×
                    // 1500 = 29850, ÷ 10000 = 2.985, × 0.356 = 1.06266, which truncates to "1.06".
                    var vip_commission = BigDecimal(li.goodBean.final_price)
                        .multiply(BigDecimal(li.goodBean.commission_rate))
                        .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(10000))
                        .multiply(BigDecimal(commission_ratio))
                    var svip_commission = BigDecimal(li.goodBean.final_price)
                        .multiply(BigDecimal(li.goodBean.commission_rate))
                        .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(10000))
                        .multiply(BigDecimal(commission_ratio))
                    li.goodBean.vip_commission =
                        vip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                    li.goodBean.svip_commission =
                        svip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                    // The text form is cut down differently from taobaoData: no "https:" is added
                    // and no entry is trimmed.
                    if (li.goodBean.small_images != null && li.goodBean.small_images.toString() != "" && li.goodBean.small_images.toString() != "[]") {
                        var str = li.goodBean.small_images.toString()
                        // The 8 characters skipped are the length of "{string=", and the last
                        // character dropped is the closing "}". For example, "{string=[a, b]}"
                        // leaves "[a, b]".
                        str = str.substring(8, str.length - 1)
                        if (str.contains(",")) {
                            // Removes the brackets and splits on commas, so "[a, b]" gives "a" and
                            // " b", with the leading space kept.
                            var images = str.substring(1, str.length - 1).split(",")
                            for (v in images)
                                li.goodBean.images.add(v)
                        } else {
                            li.goodBean.images.add(str.substring(1, str.length - 1))
                        }
                    }

                }
            }
        }
        return it
    }
    /**
     * Maps HDKGoodsBean items from data.data into data.datas. Prices arrive ready: itemendprice is
     * the final price and itemprice the original. tkrates is divided by 100 for commission, and
     * coupon times may be dashed dates, epoch seconds or epoch milliseconds.
     */
    fun hdkData(it: RemoteResultBean<HDKGoodsBean>):RemoteResultBean<HDKGoodsBean>{
        val commission_ratio=getCommissionRatio()
        var simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // A null data skips the mapping; the safe call in the else branch then does nothing.
        if (it.data!=null && !it.data!!.data!!.isEmpty()) {
                var df = DecimalFormat("#0.00")
                it!!.data!!.datas = ArrayList<TaobaoGoodBean>()
                for (li in it!!.data!!.data!!) {
                    var bean = TaobaoGoodBean()
                    bean.title = li!!.itemtitle ?: ""
                    bean.coupon_info = li.couponexplain ?: ""
                    bean.zk_final_price = li.itemendprice ?: "0.00"
                    bean.reserve_price = li.itemprice ?: "0.00"
                    bean.num_iid = li.itemid ?: ""
                    bean.item_id = li.itemid ?: ""
                    bean.commission_rate = li.tkrates ?: "0"
                    bean.todaysale = li.todaysale ?: "0"
                    bean.coupon_remain_count = li.couponsurplus ?: "0"
                    // A null itempic falls back to the suffix text shown, which is also added to
                    // images.
                    bean.pict_url = li.itempic ?: "_310x310.jpg"
                    bean.goodsWenAn = li.itemdesc ?: ""
                    // The first image is pict_url. The second is itempic_copy appended to a fixed
                    // image-host prefix, added even when itempic_copy is null.
                    bean.images.add(bean.pict_url.toString())
                    bean.images.add("http://img.haodanku.com/" + li.itempic_copy)
                    if (li.couponurl != null) {
                        if (!li.couponurl!!.startsWith("http")) {
                            bean.coupon_share_url = "https:" + li.couponurl
                            bean.coupon_share_url_new = "https:" + li.couponurl
                        } else {
                            bean.coupon_share_url = li.couponurl!!
                            bean.coupon_share_url_new = li.couponurl!!
                        }
                    }
                    // Both links reuse the coupon share link. A null couponurl leaves them at the
                    // bean's default.
                    bean.url = bean.coupon_share_url
                    bean.item_url = bean.coupon_share_url
                    if (li.couponstarttime != null && li.couponstarttime!!.length > 0) {
                        var s = ""
                        if (li.couponstarttime!!.contains("-")) {
                            s = li.couponstarttime!!.replace("-", ".")
                        } else {
                            s = li.couponstarttime!!
                        }
                        bean.coupon_start_time = s
                        // A value without a dot is taken to be an epoch number. More than 10
                        // digits means milliseconds and is formatted directly; 10 digits or fewer
                        // means seconds and is multiplied by 1000, for example "1700000000" is
                        // read as seconds. A dashed date already contains dots and is kept as it
                        // is.
                        if (!bean.coupon_start_time.contains(".")) {
                            if (bean.coupon_start_time!!.length > 10) {
                                bean.coupon_start_time =
                                    simpleDateFormat.format(bean.coupon_start_time.toLong())
                            } else {
                                bean.coupon_start_time =
                                    simpleDateFormat.format(bean.coupon_start_time.toLong() * 1000)
                            }
                        }
                    }
                    if (li.couponendtime != null && li.couponendtime!!.length > 0) {
                        var e = ""
                        if (li.couponendtime!!.contains("-")) {
                            e = li.couponendtime!!.replace("-", ".")
                        } else {
                            e = li.couponendtime!!
                        }
                        bean.coupon_end_time = e
                        // Follows the same digit-count rule as the start time.
                        if (!bean.coupon_end_time.contains(".")) {
                            if (bean.coupon_end_time!!.length > 10) {
                                bean.coupon_end_time =
                                    simpleDateFormat.format(bean.coupon_end_time.toLong())
                            } else {
                                bean.coupon_end_time =
                                    simpleDateFormat.format(bean.coupon_end_time.toLong() * 1000)
                            }
                        }
                    }
                    // "C" and "B" choose the icon and source label; any other shoptype leaves the
                    // defaults.
                    when (li.shoptype) {
                        "C" -> {
                            bean.userType = R.drawable.goods_tb
                            bean.goodsSource = "淘宝"
                        }
                        "B" -> {
                            bean.userType = R.drawable.goods_tm
                            bean.goodsSource = "天猫"
                        }
                    }
                    // Every record from this source carries the same secondary label.
                    bean.goodsSource1 = "好单库"
                    // itemsale must parse as a double. For example, "25000" gives "月销2.50万", and
                    // "123.0" gives "月销123".
                    bean.volume = if ((li.itemsale ?: "0").toDouble() > 10000) {
                        "月销" + df.format((li.itemsale ?: "0").toDouble() / 10000) + "万"
                    } else {
                        "月销" + (li.itemsale ?: "0").toDouble().toInt()
                    }
                    bean.collectId = ""
                    bean.shop_title = li.shopname ?: ""
                    // Both branches set the same final and original prices; they differ only in
                    // coupon_price and in has_coupon being set. In the else branch has_coupon
                    // keeps the bean default.
                    if (li.couponmoney != null && li.couponmoney!!.length > 0) {
                        bean.has_coupon=true
                        bean.coupon_price = li.couponmoney!!
                        bean.final_price =
                            li.itemendprice ?: "0.00"
                        bean.original_price =
                            li.itemprice ?: "0.00"
                    } else {
                        bean.coupon_price = "0"
                        bean.final_price =
                            li.itemendprice ?: "0.00"
                        bean.original_price =
                            li.itemprice ?: "0.00"
                    }
                    // For example, 19.90 × 30 = 597.00, ÷ 100 = 5.97, × 0.356 = 2.12532, which
                    // truncates to "2.12".
                    var vip_commission = BigDecimal(bean.final_price)
                        .multiply(BigDecimal(bean.commission_rate))
                        .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                        .multiply(BigDecimal(commission_ratio))
                    var svip_commission = BigDecimal(bean.final_price)
                        .multiply(BigDecimal(bean.commission_rate))
                        .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                        .multiply(BigDecimal(commission_ratio))
                    bean.vip_commission =
                        vip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                    bean.svip_commission =
                        svip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                    it!!.data!!.datas!!.add(bean)
                }
        } else {
            it.data?.datas = ArrayList<TaobaoGoodBean>()
        }
        return it
    }
    /**
     * Applies the same mapping as hdkData to the items of the first entry in
     * data.singleBrandInfor.data and writes the results into that entry's datas. Unlike hdkData,
     * it does not set coupon_remain_count, so that field keeps the bean default.
     */
    fun hdkData1(it: RemoteResultBean<BrandSpecialItemBean>):RemoteResultBean<BrandSpecialItemBean>{
        val commission_ratio=getCommissionRatio()
        var simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // Every link in the chain must be non-null, and items must be non-empty, before the loop
        // runs; only entry 0 is ever read.
        if (it.data!=null && it!!.data!!.singleBrandInfor !=null && !it.data!!.singleBrandInfor!!.data.isNullOrEmpty() && it.data!!.singleBrandInfor!!.data!![0] != null && it.data!!.singleBrandInfor!!.data!![0]!!.items != null && !it.data!!.singleBrandInfor!!.data!![0]!!.items!!.isEmpty()) {
                var df = DecimalFormat("#0.00")
                // Replaces that entry's output list, so running the method again does not pile up
                // duplicate entries.
                it!!.data!!.singleBrandInfor!!.data!![0]!!.datas = ArrayList<TaobaoGoodBean>()
                for (li in it!!.data!!.singleBrandInfor!!.data!![0]!!.items!!) {
                    var bean = TaobaoGoodBean()
                    bean.title = li!!.itemtitle ?: ""
                    bean.coupon_info = li.couponexplain ?: ""
                    bean.zk_final_price = li.itemendprice ?: "0.00"
                    bean.reserve_price = li.itemprice ?: "0.00"
                    bean.num_iid = li.itemid ?: ""
                    bean.item_id = li.itemid ?: ""
                    bean.commission_rate = li.tkrates ?: "0"
                    bean.todaysale = li.todaysale ?: "0"
                    bean.pict_url = li.itempic ?: "_310x310.jpg"
                    bean.goodsWenAn = li.itemdesc ?: ""
                    bean.images.add(bean.pict_url.toString())
                    bean.images.add("http://img.haodanku.com/" + li.itempic_copy)
                    if (li.couponurl != null) {
                        if (!li.couponurl!!.startsWith("http")) {
                            bean.coupon_share_url = "https:" + li.couponurl
                            bean.coupon_share_url_new = "https:" + li.couponurl
                        } else {
                            bean.coupon_share_url = li.couponurl!!
                            bean.coupon_share_url_new = li.couponurl!!
                        }
                    }
                    bean.url = bean.coupon_share_url
                    bean.item_url = bean.coupon_share_url
                    if (li.couponstarttime != null && li.couponstarttime!!.length > 0) {
                        var s = ""
                        if (li.couponstarttime!!.contains("-")) {
                            s = li.couponstarttime!!.replace("-", ".")
                        } else {
                            s = li.couponstarttime!!
                        }
                        bean.coupon_start_time = s
                        if (!bean.coupon_start_time.contains(".")) {
                            // Uses the same digit-count rule as hdkData: more than 10 digits is
                            // treated as milliseconds, fewer as seconds multiplied by 1000.
                            if (bean.coupon_start_time!!.length > 10) {
                                bean.coupon_start_time =
                                    simpleDateFormat.format(bean.coupon_start_time.toLong())
                            } else {
                                bean.coupon_start_time =
                                    simpleDateFormat.format(bean.coupon_start_time.toLong() * 1000)
                            }
                        }
                    }
                    if (li.couponendtime != null && li.couponendtime!!.length > 0) {
                        var e = ""
                        if (li.couponendtime!!.contains("-")) {
                            e = li.couponendtime!!.replace("-", ".")
                        } else {
                            e = li.couponendtime!!
                        }
                        bean.coupon_end_time = e
                        if (!bean.coupon_end_time.contains(".")) {
                            if (bean.coupon_end_time!!.length > 10) {
                                bean.coupon_end_time =
                                    simpleDateFormat.format(bean.coupon_end_time.toLong())
                            } else {
                                bean.coupon_end_time =
                                    simpleDateFormat.format(bean.coupon_end_time.toLong() * 1000)
                            }
                        }
                    }
                    when (li.shoptype) {
                        "C" -> {
                            bean.userType = R.drawable.goods_tb
                            bean.goodsSource = "淘宝"
                        }
                        "B" -> {
                            bean.userType = R.drawable.goods_tm
                            bean.goodsSource = "天猫"
                        }
                    }
                    bean.goodsSource1 = "好单库"
                    bean.volume = if ((li.itemsale ?: "0").toDouble() > 10000) {
                        "月销" + df.format((li.itemsale ?: "0").toDouble() / 10000) + "万"
                    } else {
                        "月销" + (li.itemsale ?: "0").toDouble().toInt()
                    }
                    bean.collectId = ""
                    bean.shop_title = li.shopname ?: ""
                    // As in hdkData, both branches keep itemendprice as the final price, and only
                    // coupon_price and has_coupon change.
                    if (li.couponmoney != null && li.couponmoney!!.length > 0) {
                        bean.has_coupon=true
                        bean.coupon_price = li.couponmoney!!
                        bean.final_price =
                            li.itemendprice ?: "0.00"
                        bean.original_price =
                            li.itemprice ?: "0.00"
                    } else {
                        bean.coupon_price = "0"
                        bean.final_price =
                            li.itemendprice ?: "0.00"
                        bean.original_price =
                            li.itemprice ?: "0.00"
                    }
                    // Uses the same divisor of 100 and the same truncation as hdkData.
                    var vip_commission = BigDecimal(bean.final_price)
                        .multiply(BigDecimal(bean.commission_rate))
                        .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                        .multiply(BigDecimal(commission_ratio))
                    var svip_commission = BigDecimal(bean.final_price)
                        .multiply(BigDecimal(bean.commission_rate))
                        .multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
                        .multiply(BigDecimal(commission_ratio))
                    bean.vip_commission =
                        vip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                    bean.svip_commission =
                        svip_commission.setScale(2, BigDecimal.ROUND_DOWN).toString()
                    it!!.data!!.singleBrandInfor!!.data!![0]!!.datas!!.add(bean)
                }
        } else {
            // When the chain breaks, this resets items, not datas, on the first entry if it can be
            // reached; otherwise it does nothing.
            it.data?.singleBrandInfor?.data?.firstOrNull()?.items = ArrayList()
        }
        return it
    }
}
