/*
 * Holds one page of earnings records. Paging fields without defaults must be passed to the
 * constructor; records starts empty, and total is a String.
 */
package com.dradarix.couponeleven.data.bean

data class UserEarningsBean(
    var asc: Boolean = false,
    var current: Int?,
    var limit: Int?,
    var offset: Int?,
    var offsetCurrent: Int?,
    var optimizeCount: Boolean = false,
    var orderByField: Any?,
    var pages: Int?,
    var records: MutableList<EarningsRecord> = mutableListOf(),
    var searchCount: Boolean = false,
    var size: Int?,
    var total: String = ""
)
