/*
 * Holds a user's nickname, avatar, direct team and direct referral counts, and the referrer's
 * name.
 */
package com.dradarix.couponeleven.data.bean

class UserTeamInfoBean {
    var directlyUnderCount: Int = 0     // 直属团队
    var headimgurl: String = ""         //头像
    var nickName: String = ""           //昵称
    var recommendCount: Int = 0         //直推
    var parentNickName: String = ""     // 引荐人
}
