/*
 * Holds a response code, message, min_id and a list of SingleBrandInforData entries.
 */
package com.dradarix.couponeleven.data.bean

data class SingleBrandInfor(var code: String?,
                            var data: MutableList<SingleBrandInforData> = arrayListOf(),
                            var min_id: String?,
                            var msg: String?)
