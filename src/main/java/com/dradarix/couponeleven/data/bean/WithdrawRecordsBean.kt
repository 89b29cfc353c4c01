/*
 * Holds withdrawal records in two lists of one record type; records starts empty while
 * withdrawalRecords starts null.
 */
package com.dradarix.couponeleven.data.bean

class WithdrawRecordsBean {
    var records: List<RecordsBean> = ArrayList()
    var withdrawalRecords: List<RecordsBean>? = null

    class RecordsBean {
        var createTime: String = ""
        var aliPayAcount: String = ""
        var id: String = ""
        var money: String = ""
        var name: String = ""
        var status: String = ""// 提现状态  0未审核    1审核通过   2系统驳回  3审核驳回   9已提现
        var statusTitle: String = ""
        var updateTime: String = ""
        var userId: String = ""
        /**
         * Defaults to "0", while money and the other strings default to empty.
         */
        var withdrawalAmount: String = "0"
    }
}
