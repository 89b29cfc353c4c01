/*
 * Mutable data holder for one earnings record, where equals, hashCode and copy cover every
 * constructor field.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Every field defaults to empty or zero except status, which is nullable and must be passed.
 */
data class EarningsRecord(
        var createTime:String="",
        var buytime:String="",
        var headTime:String="",
        var credit2: String = "",
        var headPic: String = "",
        var id: Int = 0,
        var logno: String = "",
        var moneytype: Int = 0,
        var nickName: String = "",
        var rechargetype: Int = 0,
        var sellerid: Int = 0,
        var title: String = "",
        var totalMoney: String = "",
        var type: String = "",
        var uid: Int = 0,
        var status: String?
) {
}
