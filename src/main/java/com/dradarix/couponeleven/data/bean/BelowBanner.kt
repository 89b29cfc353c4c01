/*
 * Banner entry; the nullable Int fields and jumpType have no defaults, so every constructor call
 * must pass them.
 */
package com.dradarix.couponeleven.data.bean

data class BelowBanner(
    var createTime :String = "",
    var favoritesId :Int?,
    var id :Int?,
    var imgPath :String = "",
    var link :String = "",
    var sort :Int?,
    var type :String = "",
    var name :String?  = "",
    var jumpType :String?)
