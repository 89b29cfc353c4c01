/*
 * Holds seven String properties of a coupon as a mutable data class compared by value.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Every property defaults to an empty string, so JVM callers also get a no-argument constructor.
 */
data class JDGoodsCouponBean(
    var beginTime: String = "",
    var bindType: String = "",
    var discount: String = "",
    var endTime: String = "",
    var link: String = "",
    var platformType: String = "",
    var quota: String = ""
)
