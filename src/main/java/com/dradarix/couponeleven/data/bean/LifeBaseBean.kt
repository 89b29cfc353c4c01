/*
 * Bundles four mutable lists, each defaulting to a new empty list, whose elements may be null.
 */
package com.dradarix.couponeleven.data.bean

data class LifeBaseBean(
    var centerBanner: MutableList<CenterBanner?> = mutableListOf(),
    var classify: MutableList<Classify?> = mutableListOf(),
    var topBanner: MutableList<LifeTopBanner?> = mutableListOf(),
    var tradingArea: MutableList<TradingArea?> = mutableListOf()
)
