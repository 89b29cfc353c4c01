package com.dradarix.couponeleven.data.bean

/**
 * money and time are strings, so callers must parse them before doing any arithmetic.
 */
data class UserHongBaoVo(
    var money: String = "",
    var status: Int = 0,  //状态 0：未领取状态  1：已领取状态  3:已撤回
    var time: String = "",
    var userId: Long = 0
)
