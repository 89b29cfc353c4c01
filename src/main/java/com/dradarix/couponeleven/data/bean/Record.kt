/*
 * Holds one item record as a mutable data class; Kotlin derives equality, hashing, copy and
 * toString from every constructor property, so each field shown here takes part in those.
 */
package com.dradarix.couponeleven.data.bean

/**
 * The eight nullable Int, Long and Any properties have no defaults, so every constructor call must
 * pass them, even if only null; each String defaults to empty text and smallImages to a new empty
 * list.
 */
data class Record(
    var category: Int?,
    var clickUrl: String = "",
    var commissionRate: String = "",
    var couponClickUrl: String = "",
    var couponEndTime: String = "",
    var couponInfo: String = "",
    var couponRemainCount: String = "",
    var couponStartTime: String = "",
    var couponTotalCount: Any?,
    var eventEndTime: String = "",
    var eventStartTime: String = "",
    var itemUrl: String = "",
    var nick: String = "",
    var numIid: Long?,
    var pictUrl: String = "",
    var provcity: String = "",
    var reservePrice: String = "",
    var sellerId: Long?,
    var shopTitle: String = "",
    var smallImages: List<String> = ArrayList(),
    var status: Int?,
    var title: String = "",
    var tkRate: String = "",
    var type: Int?,
    var userType: Int?,
    var volume: Long?,
    var zkFinalPrice: String = "",
    var zkFinalPriceWap: String = "",
    var goodsPrice: String = "",
    var goodsCoupon: String = "",
    var goodsAward: String = ""
)
