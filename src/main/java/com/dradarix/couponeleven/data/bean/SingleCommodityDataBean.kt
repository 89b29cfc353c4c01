/*
 * Wraps a response: code, message, a min_id value and commodity entries.
 */
package com.dradarix.couponeleven.data.bean

data class SingleCommodityDataBean(var code: String?, var data: List<SingleCommodityData>?,
                                   var min_id: String?, var msg: String?)
