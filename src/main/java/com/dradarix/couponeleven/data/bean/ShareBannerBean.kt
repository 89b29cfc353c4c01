/*
 * Holds a share code, a list of posters and a URL.
 */
package com.dradarix.couponeleven.data.bean

data class ShareBannerBean(
        var code: String = "",
        var posters: MutableList<Poster> = arrayListOf(),
        var url: String = "")
