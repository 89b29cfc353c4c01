/*
 * Holds one broadcast entry with item, seller, commission and time, each a nullable string.
 */
package com.dradarix.couponeleven.data.bean

data class HomeBroadcastBean(
    var commission: String?,
    var itemId: String?,
    var itemName: String?,
    var sellerName: String?,
    var time: String?
)
