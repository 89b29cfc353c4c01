/*
 * Pairs a nullable image string with a nullable SingleBrandInfor, and both must be passed.
 */
package com.dradarix.couponeleven.data.bean

data class BrandSpecialItemBean(
    var image: String?,
    var singleBrandInfor: SingleBrandInfor?
)
