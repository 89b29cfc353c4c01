/*
 * Carries a code, a message, a min_id string and a nullable list of GoodsCommodityData.
 */
package com.dradarix.couponeleven.data.bean

data class GoodsCommodityBean(
    var code: String?,
    var data: List<GoodsCommodityData>?,
    var min_id: String?,
    var msg: String?
)
