/*
 * Groups several URL string variants that default to empty; we_app_info is typed Any? and has no
 * default, so each constructor call must pass it.
 */
package com.dradarix.couponeleven.data.bean

data class GoodsPromotionUrl(
        var mobile_short_url: String="",
        var mobile_url: String="",
        var short_url: String="",
        var url: String="",
        var we_app_info:Any?,
        var we_app_web_view_short_url: String="",
        var we_app_web_view_url: String=""
)
