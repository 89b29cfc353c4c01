/*
 * A named group of FaqsBean entries with an isOpen flag that starts false; every other field
 * defaults to an empty string.
 */
package com.dradarix.couponeleven.data.bean

class CommonProblemBean {
    var isOpen = false
    var id = ""
    var name = ""
    var sort = ""
    var createTime = ""
    var faqs: MutableList<FaqsBean> =
        ArrayList()

    class FaqsBean {
        var id = ""
        var classId = ""
        var q = ""
        var a = ""
        var sort = ""
        var createTime = ""
    }
}
