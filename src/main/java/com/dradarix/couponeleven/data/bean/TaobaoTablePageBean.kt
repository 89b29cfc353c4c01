/*
 * Holds one page of results in three lists, each starting as an empty ArrayList: records holds
 * RecordsBean, while recordss and items hold TaobaoGoodBean.
 */
package com.dradarix.couponeleven.data.bean

class TaobaoTablePageBean {

    var records: MutableList<RecordsBean> = arrayListOf()
    var recordss: MutableList<TaobaoGoodBean> = arrayListOf()
    var items: MutableList<TaobaoGoodBean> = arrayListOf()

    class RecordsBean {

        // The coupon fields and a few others are nullable and start as null. The remaining fields
        // start as empty strings, so coupon checks need null handling.
        var couponTotalCount: String? = null
        var type: String = ""
        var userType: String = ""
        var sellerId: String = ""
        var pictUrl: String = ""
        var nick: String = ""
        var status: String = ""
        var reservePrice: String = ""
        var numIid: String = ""
        var title: String = ""
        var provcity: String = ""
        var couponEndTime: String? = null
        // This is declared as Any?, so callers must check its runtime type before using it.
        var smallImages: Any? = null
        var couponInfo: String? = null
        var volume: String = ""
        var couponClickUrl: String? = null
        var itemUrl: String = ""
        var eventStartTime: String = ""
        var category: String? = null
        var couponStartTime: String? = null


        var couponRemainCount: String? = null


        var zkFinalPrice: String = ""
        var tkRate: String = ""
        var eventEndTime: String = ""
        var zkFinalPriceWap: String = ""
        var clickUrl: String? = null
    }
}
