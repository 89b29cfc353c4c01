/*
 * Holds sign-in state: a couponForce value, the last sign-in day, a continuous-day count and
 * per-user entries.
 */
package com.dradarix.couponeleven.data.bean

class SignInfoBean {
    var couponForce: String = ""
    var lastSignInDay: String? = ""
    var continuousDay: Int = 0
    var users: List<UsersBean> = arrayListOf()

    class UsersBean {
        var nickName: String = ""
        var headimgurl: String = ""
        var couponForce: String = ""
    }
}
