/*
 * Holds one page of list results: nullable paging counters, plus the SXYListRecord items in
 * records, which starts as an empty mutable list.
 */
package com.dradarix.couponeleven.data.bean

data class SXYListBean(
    var asc: Boolean = false,
    var current: Int?,
    var limit: Int?,
    var offset: Int?,
    var offsetCurrent: Int?,
    var optimizeCount: Boolean = false,
    var orderByField: Any?,
    var pages: Int?,
    var records: MutableList<SXYListRecord> = mutableListOf(),
    var searchCount: Boolean = false,
    var size: Int?,
    var total: Int?
)
