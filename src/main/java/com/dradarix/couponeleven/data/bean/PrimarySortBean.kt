/*
 * Wraps a list of id and name pairs, empty by default.
 */
package com.dradarix.couponeleven.data.bean

import androidx.annotation.Keep

@Keep
class PrimarySortBean {

    var list: List<ListBean> = ArrayList()

    @Keep
    class ListBean {
        var id: String = ""
        var name: String = ""
    }

}
