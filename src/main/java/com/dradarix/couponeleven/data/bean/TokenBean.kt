/*
 * Holds token fields. adzone starts as a new BindPhoneBean.ListBean for each instance rather than
 * null.
 */
package com.dradarix.couponeleven.data.bean

class TokenBean {

    var id : String = ""
    var token : String = ""
    var isBindMobile : Int = 0
    var type : String = ""
    var adzoneid : String = ""
    var pdd_p_id : String = ""
    var adzone : BindPhoneBean.ListBean = BindPhoneBean.ListBean()


}
