/*
 * List of ListBean entries, each holding id, setvaluea and setvalueb strings; the list starts
 * empty.
 */
package com.dradarix.couponeleven.data.bean

class EarnDataBean {
    var list: MutableList<ListBean> = ArrayList()

    class ListBean {
        var id = ""
        var setvaluea = ""
        var setvalueb = ""
    }
}
