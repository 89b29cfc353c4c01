/*
 * Holds one link entry with its image URL, type and name, every field a nullable string.
 */
package com.dradarix.couponeleven.data.bean

data class HomeActivityLink(
    var link: String?,
    var image_url: String?,
    var type: String?,
    var name : String?
)
