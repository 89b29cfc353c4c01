/*
 * Paged goods listing with counters (current, pages, size, total) and two lists: records of
 * PDDGoodsListRecord and recordss of TaobaoGoodBean.
 */
package com.dradarix.couponeleven.data.bean

data class PDDGoodsListBean(
        var asc: Boolean = false,
        var current: Int?,
        var limit: Int?,
        var offset: Int?,
        var offsetCurrent: Int?,
        var optimizeCount: Boolean = false,
        var orderByField: Any?,
        var pages: Int?,
        var records: MutableList<PDDGoodsListRecord> = mutableListOf(),
        var recordss: MutableList<TaobaoGoodBean> = mutableListOf(),
        var searchCount: Boolean = false,
        var size: Int?,
        var total: Int?
)
