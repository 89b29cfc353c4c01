/*
 * Generic result wrapper of a message, an integer code defaulting to -1, and nullable data.
 */
package com.dradarix.couponeleven.data.bean

import androidx.annotation.Keep

@Keep
class RemoteResultBean<T>(
    var msg: String = "",

    var code: Int = -1,

    var data: T? = null
)
