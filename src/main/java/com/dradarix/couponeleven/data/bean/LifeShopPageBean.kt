/*
 * Plain data holders for one page of shop listings: a page has a list of records, and each record
 * nests its image URLs, banners, cards, an info block and a shop block. Every property is a
 * mutable var with an empty default, so a new instance has no null lists or nested objects until
 * something assigns one. Fields typed String? still start as an empty string, so readers must
 * handle both null and empty.
 */
package com.dradarix.couponeleven.data.bean

import java.util.ArrayList

class LifeShopPageBean {
    /**
     * Read-only List type, so callers replace the whole list rather than adding to it; starts
     * empty, so an unfilled page simply has no records.
     */
    var records: List<RecordsBean> = ArrayList()

    class RecordsBean {
        // The only MutableList here, so images can be appended in place.
        var listImages: MutableList<String> = ArrayList()
        var couponOneContent: String = ""
        var couponTwoContent: String = ""

        var address: String? = ""
        var cardNum: String? = ""
        var categories: String = ""
        var cityId: String = ""
        var className: String? = ""
        var closingTime: String? = ""
        var contact: String = ""
        var countyId: String = ""
        var createTime: String? = ""
        var creator: String? = ""
        var distance: String = ""
        var id: String? = ""
        var images: String? = ""
        var latitude: String? = ""
        var longitude: String? = ""
        var merchantId: String = ""
        var number: String? = ""
        var openingTime: String? = ""
        var phone: String? = ""
        var provinceId: String = ""
        var remark: String? = ""
        var shopName: String? = ""
        var shopSubName: String = ""
        var status: String? = ""
        var telephone: String? = ""
        var wxID: String = ""

        var banners: List<BannersBean> = ArrayList()
        // Nullable unlike banners, so readers need a null check even though it starts empty.
        var cards: List<CardsBean>? = ArrayList()
        // Both start as fresh empty instances, so reading their fields works before any data is
        // assigned.
        var info: InfoBean = InfoBean()
        var shop: ShopBean = ShopBean()
        var classId: String = ""
        var csmShopId: String = ""
    }

    class ShopBean {
        var address: String = ""
        var people: String = ""// 人均消费
        var phone: String? = ""
        var openTime: String = ""
        var telephone: String = ""// 商家电话
    }

    class InfoBean {
        var info: String = ""
        var name: String = ""
    }

    /**
     * Amounts, dates and counts are all kept as strings with no parsing here, so any numeric or
     * date use happens in callers.
     */
    class CardsBean {
        var cardNumber: String = ""
        var beginTime: String = ""
        var brandName: String? = ""
        var leastMoneyToUse: String? = ""
        var cardJson: String = ""
        var reduceMoney: String? = ""
        var cardStatus: String = ""
        var dateType: String = ""
        var createTime: String? = ""
        var discount: String? = ""
        var endTime: String = ""
        var title: String? = ""
        var cardType: String? = ""
        var fixedBeginTerm: String = ""
        var fixedTerm: String = ""
        var shopIds: String = ""
        /**
         * Nullable Boolean, so null is a third state separate from false.
         */
        var isAllowToReceive: Boolean? = false//yes /-等于空时为false
        var usable: String? = ""//yes/--等于空时为false
        var tuijian: String = ""//yes/--等于空时为false
        var condition: String? = ""
        var activateUserForm: String = ""
        var cardId: String = ""
        var content: String? = ""
        var maxIncreaseBonus: String = ""
        var logo: String? = ""
        var merchantId: String = ""
        var qrCodeExprieTime: String = ""
        var qrcodeUrl: String = ""
        var id: String? = ""
        var subMid: String = ""
        var totalQuantity: String = ""
        var wxid: String = ""
    }

    class BannersBean {
        var accountId: String = ""
        var id: String? = ""
        var value: String? = ""
    }
}
