/*
 * Data classes for a status with an optional address Map holding a To lat/lng point, plus a
 * variant carrying a list of x/y points.
 */
package com.dradarix.couponeleven.data.bean

data class To(
        var lat :Double = 0.0,
        var lng : Double = 0.0
)

/**
 * Inside this package, this Map shadows kotlin.collections.Map. Four of its parameters have no
 * defaults and must be passed.
 */
data class Map(
        var type : String = "",
        var typedes : String = "",
        var formatted_address : String = "",
        var streetNumber : String ,
        var location : To,
        var streetName : String?,
        var city : String,
        var district : String
)

data class ReGeoCodeBean(
        var status : String = "",
        var regeocode : Map? = null

)

data class ReGeoCodeWGPSBean(
        var info : String ,
        var status: String ,
        var result : List<WLatLngBean>
): LatLngBean()

data class WLatLngBean(
        var y : Double = 0.0,
        var x : Double = 0.0
)
