/*
 * Pairs an images string with a nullable list of HomeClassBean entries.
 */
package com.dradarix.couponeleven.data.bean

data class BrandSpecialClassBean(var images: String?, var brandClassfy: List<HomeClassBean>?)
