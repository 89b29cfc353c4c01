/*
 * Holds one goods record as mutable properties covering category, coupon, commission, price, image
 * and shop data, with equality, hashing, copy and string form generated over all of them by the
 * data class.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Every nullable Long, Int and Any? property has no default, so each must be passed, even as null.
 * Text properties default to an empty string, and smallImages gets a new empty list for each
 * instance. Prices, rates and coupon times are kept as plain strings.
 */
data class SearchTBGoodsListRecord(
        var categoryId: Long?,
        var categoryName: String = "",
        var commissionRate: String = "",
        var commissionType: String = "",
        var couponEndTime: String = "",
        var couponId: String = "",
        var couponInfo: String = "",
        var couponRemainCount: Int?,
        var couponShareUrl: String = "",
        var couponStartTime: String = "",
        var couponTotalCount: Int?,
        var includeDxjh: String = "",
        var includeMkt: String = "",
        var infoDxjh: String = "",
        var itemUrl: String = "",
        var jddNum: Any?,
        var jddPrice: Any?,
        var levelOneCategoryId: Long?,
        var levelOneCategoryName: String = "",
        var numIid: Long?,
        var oetime: Any?,
        var ostime: Any?,
        var pictUrl: String = "",
        var provcity: String = "",
        var reservePrice: String = "",
        var sellerId: Long?,
        var shopDsr: Int?,
        var shopTitle: String = "",
        var shortTitle: String = "",
        var smallImages: MutableList<String> = mutableListOf(),
        var title: String = "",
        var tkTotalCommi: String = "",
        var tkTotalSales: String = "",
        var url: String = "",
        var userType: Int?,
        var uvSumPreSale: Any?,
        var volume: Int?,
        var whiteImage: String = "",
        var zkFinalPrice: String = "",
)
