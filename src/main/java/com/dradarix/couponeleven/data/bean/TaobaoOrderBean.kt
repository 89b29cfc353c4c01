/*
 * Holds a list of order rows. The list starts empty, and each row is a flat set of mutable fields.
 */
package com.dradarix.couponeleven.data.bean

class TaobaoOrderBean {
    var records: MutableList<RowsBean> = mutableListOf()

    class RowsBean {
        var id: String = ""
        var ordersn: String = ""
        // Prices, counts and times are kept as text that starts empty, so callers must parse them
        // before doing arithmetic.
        var price: String = ""
        var title: String = ""
        var itemurl: String = ""
        var linkurl: String = ""
        var goodsnum: String = ""
        var goodsprice: String = ""
        var orderstatus: String = ""
        var estimatecome: String = ""
        var settleprice: String = ""
        var settleTime: String = ""
        var createTime: String = ""
        var sellerid: String = ""
        var zeroPrice: String? = ""

        var logisInforma: String? = ""
        var type: String? = ""
        var platform: Int = 0
    }

}
