/*
 * Holds a mutable list of Element values, which starts empty by default.
 */
package com.dradarix.couponeleven.data.bean

data class TXMapJLBean(
    var elements: MutableList<Element> = mutableListOf()
)
