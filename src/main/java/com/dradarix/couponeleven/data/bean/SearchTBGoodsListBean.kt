/*
 * Holds one page of search results: nullable paging numbers and two record lists of different
 * element types.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Only the two lists have defaults (empty); the four Int? fields must be passed, null allowed.
 */
data class SearchTBGoodsListBean(var current: Int?,
                                 var pages: Int?,
                                 var records: MutableList<SearchTBGoodsListRecord> = arrayListOf(),
                                 var recordss: MutableList<TaobaoGoodBean> = arrayListOf(),
                                 var size: Int?,
                                 var total: Int?)
