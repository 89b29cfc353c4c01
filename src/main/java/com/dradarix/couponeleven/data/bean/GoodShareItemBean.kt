/*
 * Wraps a single string field named list, empty by default.
 */
package com.dradarix.couponeleven.data.bean

class GoodShareItemBean {
    var list: String = ""
}
