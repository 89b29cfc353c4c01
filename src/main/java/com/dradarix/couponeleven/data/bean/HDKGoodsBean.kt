/*
 * Holds one response with code, message, min_id and two item lists that start empty.
 */
package com.dradarix.couponeleven.data.bean

data class HDKGoodsBean(
    var code: String?,
    var data: MutableList<Data> = mutableListOf(),
    var datas: MutableList<TaobaoGoodBean> = mutableListOf(),
    var min_id: String?,
    var msg: String?
)
