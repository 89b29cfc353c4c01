/*
 * Holds one list entry with article text, author, likes and coupon fields; the strings default to
 * empty, while id, itemid, likeNum and num may be null.
 */
package com.dradarix.couponeleven.data.bean

/**
 * Default arguments are evaluated on each call, so every record built without images or goodBean
 * gets its own new list and TaobaoGoodBean.
 */
data class SXYListRecord(
    var academyType: String = "",
    var articleType: String = "",
    var author: String = "",
    var content: String = "",
    var couponid: String = "",
    var createTime: String = "",
    var discription: String = "",
    var displayorder: Int?,
    /*
文章状态
       */
    var enabled: Boolean = false,
    var goodsinfo: String = "",
    var id: String?,
    var isLike: Any?,
    var itemid: Long?,
    var likeNum: Int?,
    var num: String?,
    var thumb: String = "",
    var title: String = "",
    var images: MutableList<String> = mutableListOf(),
    var goodBean: TaobaoGoodBean = TaobaoGoodBean(),
    var position: Int = 0
)
