/*
 * Holds a list of goods promotion URLs, empty by default.
 */
package com.dradarix.couponeleven.data.bean

import androidx.annotation.Keep

@Keep
data class PDDPromotionUrlBean(var goods_promotion_url_list: List<GoodsPromotionUrl> = ArrayList())
