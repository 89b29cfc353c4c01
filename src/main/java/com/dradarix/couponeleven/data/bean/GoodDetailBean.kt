/*
 * Nested holder that reaches a list of page strings through data.wdescContent.pages; each level
 * starts non-null and the list starts empty.
 */
package com.dradarix.couponeleven.data.bean

class GoodDetailBean {
    var data = DataBean()

    class DataBean {
        var wdescContent = WdescContentBean()

        class WdescContentBean {
            var pages: List<String> = ArrayList()
        }
    }
}
