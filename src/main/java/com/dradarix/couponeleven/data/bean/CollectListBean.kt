/*
 * Mutable holder for a page of results: both lists start empty, total starts at 0, and every
 * RecordsBean field is an empty-string default except isShop.
 */
package com.dradarix.couponeleven.data.bean

class CollectListBean {
    var records: MutableList<RecordsBean> =
        ArrayList()
    /**
     * Holds TaobaoGoodBean items separately from records; the two lists are independent.
     */
    var recordss: MutableList<TaobaoGoodBean> =
        ArrayList()
    var total = 0
    /**
     * A String, unlike the Int total.
     */
    var limit = ""

    class RecordsBean {
        var createTime = ""
        var id = ""
        var clickUrl = ""
        var commissionRate = ""
        var couponInfo = ""
        var couponRemainCount = ""
        var isAdd = ""
        var itemUrl = ""
        var numIid = ""
        var pictUrl = ""
        var reservePrice = ""
        var smallImages = ""
        var title = ""
        var userId = ""
        var volume = ""
        var zkFinalPrice = ""
        var platformType = ""
        var couponStartTime = ""
        var couponEndTime = ""
        var type = ""
        var goodUrl = ""
        /**
         * The only Boolean in RecordsBean; it defaults to false.
         */
        var isShop = false
    }
}
