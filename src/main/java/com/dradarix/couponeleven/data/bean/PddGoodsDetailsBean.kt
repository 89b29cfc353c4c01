/*
 * Holds one goods record's details as mutable properties: ratings, category and option ids, coupon
 * figures, prices, image URLs, shop name and sales count.
 */
package com.dradarix.couponeleven.data.bean

import java.util.ArrayList

/**
 * Each nullable property has no default, so every constructor call must pass it, even as null;
 * strings, lists and the Double percentages default to empty or 0.0.
 */
data class PddGoodsDetailsBean(
    var avg_desc: Int?,
    var avg_lgst: Int?,
    var avg_serv: Int?,
    var cat_id: String = "",
    var cat_ids: List<Int> = ArrayList(),
    var coupon_discount: Int?,
    var coupon_end_time: Int?,
    var coupon_min_order_amount: Int?,
    var coupon_remain_quantity: Int?,
    var coupon_start_time: Int?,
    var coupon_total_quantity: Int?,
    var desc_pct: Double = 0.0,
    var goods_desc: String = "",
    var goods_eval_count: Any?,
    var goods_eval_score: Any?,
    var goods_gallery_urls: List<String> = ArrayList(),
    var goods_id: Long?,
    var goods_image_url: String = "",
    var goods_name: String = "",
    var lgst_pct: Double = 0.0,
    var mall_name: String = "",
    var min_group_price: Int?,
    var min_normal_price: Int?,
    var opt_id: Int?,
    var opt_ids: List<Int> = ArrayList(),
    var opt_name: String = "",
    var promotion_rate: Int?,
    var serv_pct: Double = 0.0,
    var sold_quantity: Int?,
)
