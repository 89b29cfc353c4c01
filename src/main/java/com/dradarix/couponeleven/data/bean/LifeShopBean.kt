/*
 * Data class for one page of paged results: counters and flags around a list of records.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Only asc, optimizeCount, records and searchCount have defaults, so every nullable Int and
 * orderByField must be passed, even as null.
 */
data class LifeShopBean(var asc: Boolean=false,
                        var current: Int?,
                        var limit: Int?,
                        var offset: Int?,
                        var offsetCurrent: Int?,
                        var optimizeCount: Boolean=false,
                        var orderByField: Any?,
                        var pages: Int?,
                        var records: MutableList<LifeShopRecord> = mutableListOf(),
                        var searchCount: Boolean= false,
                        var size: Int?,
                        var total: Int?) {
}
