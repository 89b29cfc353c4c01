/*
 * Holds a user's profile, grade, earnings and banners as one mutable bean. Money fields start at
 * "0.00" and most other strings start empty, so a screen can show it before real values arrive.
 */
package com.dradarix.couponeleven.data.bean

class UserCenterBean {
    var alipay:String = ""
    var mobile:String = ""
    var headimgurl:String = ""
    var nickName:String = ""
    var requestcode:String = ""
    var grade = Grade()
    var balance:String = "0.00"
    var todayForecast:String = ""
    var sumForecast:String = ""
    var openid:String = ""
    var unionId:String = ""
    var relation_id:String = ""
    var commissionRatio:String = ""
    var noSettleIncome:String = "0.00"
    var alreadySettleIncome:String = "0.00"
    var banners:MutableList<TopBanner> = arrayListOf()
    var shouyi:String = "0"
    /**
     * These Int? fields default to null, unlike the String fields, so an unset value stays
     * distinct from zero.
     */
    var virtualProperty:Int? = null
    var exclusive:Int? = null
    var superiors:String? = null

    /**
     * grade is always created up front, so it is never null, and its fields start at zero or
     * empty.
     */
    class Grade{
        var id: Int = 0
        var name: String = ""
        var picUrl: String = ""
        var createTime: String = ""
    }
}
