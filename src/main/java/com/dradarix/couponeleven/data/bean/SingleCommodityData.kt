/*
 * Holds one commodity entry: prices, coupon money and link, item id, picture, title, rates, and
 * comment and content text in plain, copy and show forms.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Every field is a nullable String, prices and money amounts included.
 */
data class SingleCommodityData(var comment: String?, var content: String?,
                               var copy_comment: String?, var copy_content: String?,
                               var couponmoney: String?, var couponurl: String?,
                               var dummy_click_statistics: String?, var edit_id: String?,
                               var itemendprice: String?, var itemid: String?,
                               var itempic: String?, var itemprice: String?,
                               var itemtitle: String?, var show_comment: String?,
                               var show_content: String?, var show_time: String?,
                               var tkrates: String?)
