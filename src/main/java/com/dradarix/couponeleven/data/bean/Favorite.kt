/*
 * Only favoritesId and id lack defaults and accept null; the other fields default to empty or
 * false.
 */
package com.dradarix.couponeleven.data.bean

data class Favorite(
        var createTime: String = "",
        var favoritesId: Int?,//收藏标签id
        var id: Int?,
        var isPutaway: Boolean = false,
        var name: String = ""//分类名称
)
