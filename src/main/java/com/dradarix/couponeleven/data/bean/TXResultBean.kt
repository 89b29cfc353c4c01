/*
 * Generic wrapper that carries a message, an integer status that defaults to -1, and an optional
 * result.
 */
package com.dradarix.couponeleven.data.bean

class TXResultBean<T>(
    var message: String = "",
    var status: Int = -1,
    var result: T? = null
)
