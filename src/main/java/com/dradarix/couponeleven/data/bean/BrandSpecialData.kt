/*
 * Holds one brand's names, logos, introduction, background picture and a nullable item list. Every
 * field is mutable and has a default, so it can be built without arguments.
 */
package com.dradarix.couponeleven.data.bean

data class BrandSpecialData(
    var brand_logo: String? = "",
    var brandcat: String? = "",
    var fq_brand_name: String? = "",
    var id: String? = "",
    var inside_logo: Any? = null,
    var introduce: String? = "",
    var item: List<Item>? = null,
    var tb_brand_name: String? = "",
    var fav_id: String? = "",
    var brandbgpic: String? = ""
)
