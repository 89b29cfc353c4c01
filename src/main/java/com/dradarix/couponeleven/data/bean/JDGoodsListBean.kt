/*
 * Holds one page of a goods listing: paging counters and flags, plus two goods lists that start
 * empty, one of JD records and one of Taobao goods.
 */
package com.dradarix.couponeleven.data.bean

/**
 * The nullable Int and Any fields have no defaults, so every constructor call must pass them, even
 * as null.
 */
data class JDGoodsListBean(
        var asc: Boolean = false,
        var current:Int?,
        var limit: Int?,
        var offset: Int?,
        var offsetCurrent: Int?,
        var optimizeCount: Boolean = false,
        var orderByField: Any?,
        var pages: Int?,
        var records: MutableList<JDGoodsListRecord> = mutableListOf(),
        var recordss: MutableList<TaobaoGoodBean> = mutableListOf(),
        var searchCount: Boolean = false,
        var size: Int?,
        var total: Int?
)
