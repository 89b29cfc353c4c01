/*
 * Holds a string-to-string map with a boolean flag, both required at construction and reassignable
 * later.
 */
package com.dradarix.couponeleven.data.bean

class FreshBean {
    var map: HashMap<String, String>
    var isFresh: Boolean

    constructor(map: HashMap<String, String>, isFresh: Boolean) {
        this.map = map
        this.isFresh = isFresh
    }
}
