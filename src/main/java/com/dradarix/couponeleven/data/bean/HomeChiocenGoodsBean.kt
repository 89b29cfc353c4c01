/*
 * Holds one paged goods result: records and recordss start as empty lists, items starts as null,
 * and the four paging counts are nullable.
 */
package com.dradarix.couponeleven.data.bean

data class HomeChiocenGoodsBean(
    var records: MutableList<Record> = mutableListOf(),
    var recordss: MutableList<TaobaoGoodBean> = mutableListOf(),
    var items: MutableList<TaobaoGoodBean>? = null,
    var total: Int?,
    var size: Int?,
    var current: Int?,
    var pages: Int?
)
