/*
 * Holds one record of item and coupon fields as a plain Kotlin data class. Every property is a
 * nullable String except planlink, which is Any?, so a record can be built even when fields are
 * absent, and any arithmetic on numeric-looking values needs parsing first.
 */
package com.dradarix.couponeleven.data.bean

/**
 * The generated equals, hashCode, copy and toString use all constructor properties. Because they
 * are var, changing a field on an instance stored in a hash-based set or map changes its hash.
 */
data class Data(
    var activity_type: String?,
    var couponendtime: String?,
    var couponexplain: String?,
    var couponmoney: String?,
    var couponnum: String?,
    var couponreceive2: String?,
    var couponstarttime: String?,
    var couponsurplus: String?,
    var couponurl: String?,
    var cuntao: String?,
    var discount: String?,
    var end_time: String?,
    var fqcat: String?,
    var general_index: String?,
    var guide_article: String?,
    var is_brand: String?,
    var is_live: String?,
    var itemdesc: String?,
    var itemendprice: String?,
    var itemid: String?,
    var itempic: String?,
    var itempic_copy: String?,
    var itemprice: String?,
    var itemsale: String?,
    var itemsale2: String?,
    var itemshorttitle: String?,
    var itemtitle: String?,
    var planlink: Any?,
    var product_id: String?,
    var report_status: String?,
    var seller_name: String?,
    var sellernick: String?,
    var shopname: String?,
    var shoptype: String?,
    var start_time: String?,
    var starttime: String?,
    var tkmoney: String?,
    var tkrates: String?,
    var tktype: String?,
    var todaysale: String?,
    var userid: String?,
    var videoid: String?
)
