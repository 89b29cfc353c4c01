/*
 * Data class whose callers must pass id, parentId and sort, each of which may be null.
 */
package com.dradarix.couponeleven.data.bean

data class Classify(
    var createTime: String = "",
    var englishName: String = "",
    var id: Int?,
    var name: String = "",
    var parentId: Int?,
    var picUrl: String = "",
    var sort: Int?
)
