/*
 * Serializable holder for tip text and two integer codes, none defaulted.
 */
package com.dradarix.couponeleven.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PageTipBean(
    var tip: String,
    var src: Int,
    var status: Int
): Serializable
