/*
 * Page of profit records with a nullable record list plus a total kept as text.
 */
package com.dradarix.couponeleven.data.bean

import androidx.annotation.Keep

@Keep
class ProfitRecordsBean {

    /**
     * Null rather than empty until set, so callers must check before iterating.
     */
    var records: List<RecordsBean>? = null
    var profitTotal: String = "0"

    @Keep
    class RecordsBean {
        var createTime: String = ""
        var credit2: String = ""
        var id: String = ""
        var logno: String = ""
        var moneytype: Int = 1
        var rechargetype: String = ""
        var sellerid: String = ""
        var type: String = ""
        var uid: String = ""
        var headPic: String = ""
        var nickName: String = ""
        var title: String = ""
        /**
         * Like profitTotal, this defaults to the text "0", not an empty string.
         */
        var firstProfit: String = "0"
    }
}
