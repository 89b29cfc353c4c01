/*
 * Holds one brand's logos, names, category, introduction and items, plus a mutable list of goods.
 */
package com.dradarix.couponeleven.data.bean

/**
 * datas defaults to a new empty ArrayList for each instance.
 */
data class SingleBrandInforData(var brand_logo: String?, var brandcat: String?,
                                var fq_brand_name: String?, var id: String?,
                                var inside_logo: String?, var introduce: String?,
                                var items: List<Item>?, var datas: MutableList<TaobaoGoodBean> = ArrayList(),
                                var tb_brand_name: String?)
