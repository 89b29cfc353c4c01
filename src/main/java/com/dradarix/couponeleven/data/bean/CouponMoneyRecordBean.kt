/*
 * List of RecordsBean entries, each with String fields and Int id and userId that default to 0.
 */
package com.dradarix.couponeleven.data.bean

class CouponMoneyRecordBean {
    var records: MutableList<RecordsBean> =
        ArrayList()

    class RecordsBean {
        var createTime = ""
        var explain = ""
        var id = 0
        var userId = 0
        var value = ""
    }
}
