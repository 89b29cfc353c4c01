/*
 * Mutable, Java-serializable holder of product, coupon, commission and pricing fields, most of
 * them stored as strings. Every property has a default, so an instance can be built with no
 * arguments and then filled field by field.
 */
package com.dradarix.couponeleven.data.bean

import java.io.Serializable

class TaobaoGoodBean : Serializable {
    /**
     * Typed as nullable Any, so it can hold a value of any shape, and readers must check its type
     * before using it.
     */
    var small_images : Any? = null
    var userType = 0
    var tk_rate = ""
    var coupon_click_url = ""
    var click_url = ""
    var type = ""
    var category_id = ""
    var coupon_amount = ""
    var coupon_start_fee = ""
    var item_description = ""
    var item_id = ""
    var level_one_category_name = ""
    var commission_rate = ""
    var commission_type = ""
    var coupon_id = ""
    var coupon_info = ""
    var coupon_remain_count = ""
    var coupon_share_url = ""
    var coupon_share_url_new = ""
    var coupon_start_time = ""
    var coupon_end_time = ""
    var coupon_total_count = ""
    var item_url = ""
    var num_iid = ""
    /**
     * Also typed as Any, but it is non-null and defaults to an empty string.
     */
    var pict_url : Any = ""
    var reserve_price = ""
    var seller_id = ""
    var shop_title = ""
    var title = ""
    var url = ""
    var user_type = ""
    var volume = ""
    var zk_final_price = ""

    /**
     * These start at "0" instead of empty, so parsing them as numbers gives zero before they are
     * set rather than failing.
     */
    var final_price = "0"
    var original_price = "0"
    var coupon_price = "0"
    var vip_commission = "0"
    var svip_commission = "0"
    var collectId =  ""
    var goodsSource =  ""
    var goodsSource1 =  ""
    var goodsShareUrl =  ""
    var images = ArrayList<String>()
    var todaysale: String? =  ""
    var goodsWenAn: String? =  ""

    var isFirst: Boolean = false
    var has_coupon: Boolean = false

    var isUserCenter: Boolean = false

    // Raw and display values that RemoteDataSource reads and fills in on list items.
    var sale_num: String = "0"
    var getxName: String = ""
    var get_x_name: String = "0"
    var coupon_info_money: String = "0"
    var selling_price: String = "0"
    var quanPrice: String = ""
    var couponNum: String = ""
    var quaninishi: String = ""
    var integralExchangeType: String = ""
    var goodUrl: String = ""
    var isShop: Boolean = false

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after the class changes, as
         * long as the changes stay compatible.
         */
        private const val serialVersionUID = -984381421651934647L
    }
}
