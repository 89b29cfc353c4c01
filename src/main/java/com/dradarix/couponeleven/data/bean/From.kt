/*
 * Holds a latitude and longitude pair, both defaulting to 0.0.
 */
package com.dradarix.couponeleven.data.bean

data class From(
        var lat: Double=0.0,
        var lng: Double=0.0
) {
    override fun toString(): String {
        return "From(lat=$lat, lng=$lng)"
    }
}
