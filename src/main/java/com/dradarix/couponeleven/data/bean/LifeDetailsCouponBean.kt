/*
 * Holds a page of LifeDetailsRecord entries plus nullable paging fields that callers must pass;
 * records and the Boolean flags have defaults.
 */
package com.dradarix.couponeleven.data.bean

data class LifeDetailsCouponBean(
    var asc: Boolean = false,
    var current: Int?,
    var limit: Int?,
    var offset: Int?,
    var offsetCurrent: Int?,
    var optimizeCount: Boolean = false,
    var orderByField: Any?,
    var pages: Int?,
    var records: MutableList<LifeDetailsRecord?> = mutableListOf(),
    var searchCount: Boolean = false,
    var size: Int?,
    var total: Int?
)
