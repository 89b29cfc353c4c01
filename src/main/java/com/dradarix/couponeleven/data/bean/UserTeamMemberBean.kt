/*
 * Holds one page of team members plus paging counters: current page, page count, page size and
 * total.
 */
package com.dradarix.couponeleven.data.bean

class UserTeamMemberBean {
    var current: Int = 0
    var pages: Int = 0
    var size: Int = 0
    var total: Int = 0
    var records: List<RecordsBean> = ArrayList()

    class RecordsBean {
        var createTime: String = ""
        var grade: String = ""
        var headimgurl: String = ""
        var mobile: String = ""     // 手机号
        var nickName: String = ""
        // This count is kept as a nullable string, so it may be absent.
        var junior: String? = null  // 直属下级数
        var parentName: String? = null
    }
}
