/*
 * One entry of GoodsCommodityBean's list: every field is nullable, the activity start and end
 * times are kept as strings, and item_data holds ItemData entries.
 */
package com.dradarix.couponeleven.data.bean

data class GoodsCommodityData(
    var activity_end_time: String?,
    var activity_start_time: String?,
    var content: String?,
    var copy_text: String?,
    var item_data: List<ItemData>?,
    var name: String?,
    var share_times: String?,
    var show_text: String?,
    var subject_id: String?
)
