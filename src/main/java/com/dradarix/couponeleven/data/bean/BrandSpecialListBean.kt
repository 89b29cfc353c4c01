/*
 * Wraps a nullable list of BrandSpecialData with code, message and min_id strings, all nullable.
 */
package com.dradarix.couponeleven.data.bean

data class BrandSpecialListBean(
    var code: String?,
    var data: List<BrandSpecialData>?,
    var min_id: String?,
    var msg: String?
)
