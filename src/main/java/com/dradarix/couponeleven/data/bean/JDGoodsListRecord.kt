/*
 * Holds one product listing as mutable string fields plus a list of coupon beans; every property
 * has an empty default, so an instance can be built with no arguments.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Equality, hashCode and copy cover all twenty properties, so changing a var after storing the
 * record in a hash-based collection changes its hash.
 */
data class JDGoodsListRecord(
    var cid: String = "",
    var cid2: String = "",
    var cid2Name: String = "",
    var cid3: String = "",
    var cid3Name: String = "",
    var cidName: String = "",
    var commissionShare: String = "",
    var couponList: List<JDGoodsCouponBean> = arrayListOf(),
    var imageurl: String = "",
    var imgUrl: String = "",
    var inOrderCount: String = "",
    var isJdSale: String = "",
    var isSeckill: String = "",
    var materiaUrl: String = "",
    var pcPrice: String = "",
    var skuId: String = "",
    var skuName: String = "",
    var vid: String = "",
    var wlCommissionShare: String = "",
    var wlPrice: String = ""
)
