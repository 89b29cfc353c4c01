/*
 * Record of nullable strings for an item with images, content and activity start and end times.
 */
package com.dradarix.couponeleven.data.bean

data class BoutiqueData(var activity_end_time: String?, var activity_start_time: String?, var app_image: String?, var cms_image: String?, var content: String?,
                        var id: String?, var image: String?, var name: String? )
