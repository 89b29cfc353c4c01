/*
 * Wraps one HTML string, which is empty by default.
 */
package com.dradarix.couponeleven.data.bean

//显示网页的
class HtmlBean {

    var html = ""

    constructor(html:String = ""){
        this.html = html
    }

}
