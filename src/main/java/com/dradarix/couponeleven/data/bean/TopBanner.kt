/*
 * Holds one banner record as a mutable data class with twelve string properties.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Every property defaults to an empty string, so no-argument construction works.
 */
data class TopBanner(
        var createTime: String = "",
        var favoritesId: String = "",
        var id: String = "",
        var imgPath: String = "",
        var link: String = "",
        var sort: String = "",
        var type: String = "",
        var jumpType: String = "",
        var beginTime: String = "",
        var endTime: String = "",
        var status: String = "",
        var name: String = ""
)
