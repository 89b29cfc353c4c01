/*
 * Holds one banner's image path, link, jump type, sort, status and time fields. Only the string
 * fields default to empty, so the others must be passed.
 */
package com.dradarix.couponeleven.data.bean

data class CenterBanner(
    var beginTime: Any?,
    var createTime: String = "",
    var endTime: Any?,
    var favoritesId: Int?,
    var id: Int?,
    var imgPath: String = "",
    var jumpType: String = "",
    var link: String = "",
    var sort: Int?,
    var status: Int?,
    var type: String = ""
)
