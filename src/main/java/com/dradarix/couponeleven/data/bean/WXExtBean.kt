/*
 * Holds a card id and its extension string as a pair.
 */
package com.dradarix.couponeleven.data.bean

data class WXExtBean(
    var cardid: String = "",
    var cardext: String = ""
)
