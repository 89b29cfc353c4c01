/*
 * Holds one banner record as a mutable data class with text and optional integer fields.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Strings default to empty, but the four nullable Int fields have no defaults, so every caller
 * must pass them.
 */
data class LifeTopBanner(
    var beginTime: String = "",
    var createTime: String = "",
    var endTime: String = "",
    var favoritesId: Int?,
    var id: Int?,
    var imgPath: String = "",
    var jumpType: String = "",
    var link: String = "",
    var sort: Int?,
    var status: Int?,
    var type: String = ""
)
