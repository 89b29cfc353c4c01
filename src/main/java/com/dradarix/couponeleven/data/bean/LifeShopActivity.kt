/*
 * Data class of two strings, both defaulting to empty.
 */
package com.dradarix.couponeleven.data.bean

data class LifeShopActivity(var introduct: String = "", var acForwardNum: String = "")
