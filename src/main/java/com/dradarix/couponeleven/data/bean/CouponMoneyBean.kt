/*
 * Two string values plus a list of index/value string pairs, which starts empty.
 */
package com.dradarix.couponeleven.data.bean

class CouponMoneyBean {
    var couponForce = ""
    var couponKing = ""

    var list: MutableList<ListBean> =
        ArrayList()

    class ListBean {
        var index = ""
        var value = ""
    }
}
