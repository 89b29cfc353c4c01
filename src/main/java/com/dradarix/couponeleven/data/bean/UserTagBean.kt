/*
 * Holds a two-level tag tree: each parent tag lists its child tags in sons, and both levels carry
 * a nullable checked flag.
 */
package com.dradarix.couponeleven.data.bean

class UserTagBean {

    var isIsRadio: Boolean = false
    var id: String = ""
    var name: String = ""
    var parentId: String = ""
    var createTime: String = ""
    /**
     * Has three states (null, true, false), so it cannot be read as a plain Boolean.
     */
    var checked: Boolean? = null
    var sons: List<SonsBean> = ArrayList()

    class SonsBean {
        var checked: Boolean? = null
        var id: String = ""
        var name: String = ""
        var parentId: String = ""
        var createTime: String = ""
    }
}
