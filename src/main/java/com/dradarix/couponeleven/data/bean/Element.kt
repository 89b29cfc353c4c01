/*
 * Links a From and a To; duration is nullable with no default, so callers must pass it.
 */
package com.dradarix.couponeleven.data.bean

data class Element(
        var distance: Double = 0.0,
        var duration: Int?,
        var from: From = From(),
        var to: To = To()
)
