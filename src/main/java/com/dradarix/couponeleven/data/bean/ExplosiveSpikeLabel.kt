/*
 * Label record where each field is nullable with no default, so callers pass all six.
 */
package com.dradarix.couponeleven.data.bean

data class ExplosiveSpikeLabel(
        var favoriteId: String?,
        var id: Int?,
        var startTime: String?,
        var status: String?,
        var dateTime: String?,
        var title: String?
)
