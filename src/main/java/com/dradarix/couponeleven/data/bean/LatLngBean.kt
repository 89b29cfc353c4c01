package com.dradarix.couponeleven.data.bean

/**
 * Common supertype of the coordinate answers, e.g. ReGeoCodeWGPSBean.
 */
open class LatLngBean
