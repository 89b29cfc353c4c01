package com.dradarix.couponeleven.data.bean

/**
 * 首页下面的标签等信息
 */
data class HomeBaseBean(
    var belowBanner: MutableList<BelowBanner> = mutableListOf(),
    var favorites: MutableList<Favorite> = mutableListOf(),
    var labels: MutableList<Label> = mutableListOf(),
    var topBanner: MutableList<TopBanner> = mutableListOf(),
    var explosiveSpikeLabels: MutableList<ExplosiveSpikeLabel> = mutableListOf(),
    var understandLink: String?)
