/*
 * Holds a user's earnings summary, with every amount and count kept as a string.
 */
package com.dradarix.couponeleven.data.bean

class UserProfitBean {
    var balance: String = ""        //余额
    var lastMonthForecast: String = ""  //上月预估
    var lastMonthSettlement: String = ""    //上月结算金额
    var sumSettlement: String = ""   //已结算金额
    var sumWithdrawDeposit: String = "" //总提现金额
    /**
     * Only this field is nullable, so code reading it must handle null as well as the empty
     * default.
     */
    var thisMonthForecast: String? = ""  //本月预估
    var todayForecast: String = ""      //今日预估
    var todayPayNum: String = ""        //今日付款笔数
    var todayRests: String = ""         //今日剩余结算金额
    var yesterdayForecast: String = ""  //昨日预估
    var yesterdayPayNum: String = ""    //昨日付款笔数
    var yesterdayRests: String = ""     //昨日剩余结算金额
    /**
     * Defaults to "0" rather than an empty string, unlike the other fields.
     */
    var profitTotal: String = "0"
}
