/*
 * Holds two product lists: records of RecordsBean and recordss of TaobaoGoodBean. Both start empty
 * and are mutable, so callers can iterate or append to them without null checks.
 */
package com.dradarix.couponeleven.data.bean

class UserCenterGoodBean {
    var records = mutableListOf<RecordsBean>()
    var recordss = mutableListOf<TaobaoGoodBean>()

    /**
     * Carries both camelCase and snake_case price fields, such as zkFinalPrice and zk_final_price,
     * as separate values that nothing here keeps in sync.
     */
    class RecordsBean {
        var userType: Int = 0
        var volume: Int = 0
        var categoryId: String = ""
        var categoryName: String = ""
        var clickUrl: String = ""
        var commissionRate: String = ""
        var itemDescription: String = ""
        var itemId: String = ""
        var levelOneCategoryId: String = ""
        var levelOneCategoryName: String = ""
        var pictUrl: String = ""
        var sellerId: String = ""
        var shopTitle: String = ""
        var shortTitle: String = ""
        var title: String = ""
        var zkFinalPrice: String = ""
        var couponAmount: String = ""
        var couponClickUrl: String = ""
        var couponEndTime: String = ""
        var couponRemainCount: String = ""
        var couponStartFee: String = ""
        var couponStartTime: String = ""
        var couponTotalCount: String = ""
        // These Any? fields accept any value type and default to null, so a reader must check or
        // cast before using them.
        var jddNum: Any? = null
        var jddPrice: Any? = null
        var oetime: Any? = null
        var origPrice: Any? = null
        var ostime: Any? = null
        var sellNum: Any? = null
        var smallImages: Any? = null
        var stock: Any? = null
        var tmallPlayActivityInfo: Any? = null
        var totalStock: Any? = null
        var uvSumPreSale: Any? = null
        var wordList: Any? = null
        var whiteImage: String = ""
        // biz30day is the only nullable String in this class; every other String has a non-null
        // default.
        var biz30day: String? = null
        // Defaults to "0" rather than empty, so it reads as a zero amount when unset.
        var coupon_info_money: String = "0"
        var zk_final_price: String = ""
        var quanPrice: String = ""
        var get_x_name: String = ""
        var couponNum: String = ""
        var quaninishi: String = ""
    }
}
