/*
 * Holds one item's record as 23 mutable nullable String properties, including prices, times and
 * sale counts, which are kept as text with no parsing. As a data class, it compares and hashes by
 * all 23 values and gets copy and component functions.
 */
package com.dradarix.couponeleven.data.bean

/**
 * No parameter has a default, so every caller must pass all 23 arguments, though each may be null.
 */
data class ItemData(
    var activity_type: String?,
    var couponendtime: String?,
    var couponmoney: String?,
    var couponstarttime: String?,
    var couponurl: String?,
    var fqcat: String?,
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
    var planlink: String?,
    var product_id: String?,
    var shoptype: String?,
    var tkmoney: String?,
    var tkrates: String?,
    var todaysale: String?,
    var videoid: String?
)
