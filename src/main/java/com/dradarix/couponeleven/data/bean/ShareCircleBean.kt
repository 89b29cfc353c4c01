/*
 * Holds a share feed as two lists: full entries, and entries carrying only a file string.
 */
package com.dradarix.couponeleven.data.bean

class ShareCircleBean {

    var list: MutableList<ListBean> = arrayListOf()
    var empty: MutableList<EmptyBean> = arrayListOf()

    class EmptyBean {
        var file: String = ""
    }

    /**
     * Every field has a default, so an entry can be built before any data fills it.
     */
    class ListBean {
        var id: String = ""
        var title: String = ""
        var content: String = ""
        var itemid: String = ""
        var couponid: String = ""
        var num: String = ""
        var createtime: String = ""
        /**
         * The only Int field here; it starts at zero.
         */
        var position: Int = 0
        var images: MutableList<String> = arrayListOf()
        var goodsinfo: String = ""
        /**
         * Starts as a fresh TaobaoGoodBean, so it is never null.
         */
        var goodBean: TaobaoGoodBean = TaobaoGoodBean()
    }
}
