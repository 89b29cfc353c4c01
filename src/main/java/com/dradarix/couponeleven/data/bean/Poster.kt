/*
 * Poster entry whose sort and isCheck have no defaults, so every construction must pass them,
 * possibly null.
 */
package com.dradarix.couponeleven.data.bean

import androidx.annotation.Keep

@Keep
data class Poster(
    var createTime: String = "",

    var display: Boolean = false,

    var fontColor: String = "",

    var id: String = "",

    var path: String = "",

    var sort: Int?,

    var isCheck: Boolean?
)
