/*
 * Holds one card or coupon record as a single data class, covering its identity, validity window,
 * money amounts, merchant and shop links, and QR code details, with no behaviour of its own.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Every property is a mutable var. Nullable properties without defaults, such as activateUserForm,
 * cardNumber and id, must be passed when constructing, even if only as null. The rest default to
 * empty strings, false or 0, and the Any? fields stay untyped.
 */
data class LifeDetailsRecord(
        var activateUserForm: Any?,
        var allowToReceive: Boolean = false,
        var beginTime: String = "",
        var brandName: String = "",
        var cardId: String = "",
        var cardJson: String = "",
        var cardNumber: Int?,
        var cardStatus: String = "",
        var cardType: String = "",
        var condition: Any?,
        var createTime: String = "",
        var dateType: String = "",
        var discount: Int = 0,
        var endTime: String = "",
        var fixedBeginTerm: Int?,
        var fixedTerm: Int?,
        var id: Long?,
        var leastMoneyToUse: String = "",
        var logo: String = "",
        var maxIncreaseBonus: String = "",
        var merchantId: Long?,
        var qrCodeExprieTime: String = "",
        var qrcodeUrl: String = "",
        var reduceMoney: String = "",
        var shopIds: Any?,
        var shopName: String = "",
        var subMid: Long?,
        var title: String = "",
        var totalQuantity: Int?,
        var tuijian: Int?,
        var usable: Any?,
        var userCard: Any?,
        var wxCardUrl: Any?,
        var wxUserCard: Any?,
        var wxid: String = ""
)
