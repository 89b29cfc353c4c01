/*
 * Holds one shop's record as a single mutable value: its location, opening hours, contact details,
 * discount limits, status and a nested activity.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Text fields default to empty strings and minDiscount defaults to 0.0, but every Int? and Any?
 * field has no default and must be passed to the constructor. As a data class, its equality and
 * copy cover all these fields.
 */
data class LifeShopRecord(
    var activity: LifeShopActivity=LifeShopActivity(),
    var address: String="",
    var cardNum: Any?,
    var cards: Any?,
    var categories: String="",
    var cityId: Int?,
    var classId: String="",
    var className: String?="",    // 分类名
    var closingTime: String="",
    var contact: String="",
    var countyId: Int?,
    var createTime: String="",
    var creator: Int?,
    var csmShopId: Int?,
    var giftNum: Int?,
    var id: String="",
    var images: String="",
    var label: String="",
    var latitude: String="",
    var localImage: String="",
    var logo: String?="",
    var longitude: String="",
    var maxReduceMoney: Int?,
    var merchantId: Int?,
    var minDiscount: Double=0.0,
    var number: Any?,
    var openingTime: String="",
    var phone: String="",
    var provinceId: Int?,
    var remark: Any?,
    var shopName: String?="",
    var shopSubName: String="",
    var status: Int?,   // 状态
    var telephone: String="",
    var tradingAreaId: Int?,
    var wxID: String=""
)
