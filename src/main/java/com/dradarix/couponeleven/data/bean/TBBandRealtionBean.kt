/*
 * Pairs a nullable isTrue flag with a nullable relation id string.
 */
package com.dradarix.couponeleven.data.bean

data class TBBandRealtionBean(var isTrue: Boolean?, var relationId: String?)
