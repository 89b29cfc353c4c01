/*
 * Mutable data holder whose strings default to empty, while id, sort and favoritesId have no
 * default and must always be passed, even as null.
 */
package com.dradarix.couponeleven.data.bean

data class Label(
    var createTime: String = "",
    var id: Int?,
    var imgPath: String = "",
    var link: String = "",
    var name: String = "",
    var sort: Int?,
    var type: String = "",
    var favoritesId: String?
)
