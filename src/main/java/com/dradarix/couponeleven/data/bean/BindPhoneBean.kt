/*
 * Holds a nested ListBean of three string ids, each defaulting to empty.
 */
package com.dradarix.couponeleven.data.bean

class BindPhoneBean {

    var list: ListBean = ListBean()

    class ListBean {
        var siteid: String = ""
        var adzoneid: String = ""
        var pdd_p_id: String = ""
    }
}
