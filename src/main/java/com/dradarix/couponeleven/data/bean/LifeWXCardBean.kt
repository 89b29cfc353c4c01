/*
 * Holds one card record as a mutable data class whose fields are mostly strings defaulting to
 * empty.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Only discount is numeric, starting at 0.0. wxUserCard is an untyped nullable value with no
 * default, so the constructor needs it.
 */
data class LifeWXCardBean(
    var cardId: String = "",
    var cardStatus: String = "",
    var cardType: String = "",
    var cid: String = "",
    var discount: Double = 0.0,
    var id: String = "",
    var leastMoneyToUse: String = "",
    var merchantId: String = "",
    var reduceMoney: String = "",
    var shopName: String = "",
    var wxId: String = "",
    var wxUserCard: Any?
)
