/*
 * Response wrapper pairing a code and msg with a nullable list of BoutiqueData.
 */
package com.dradarix.couponeleven.data.bean

data class BoutiqueDataBean(
    var code: String?,
    var data: List<BoutiqueData>?,
    var msg: String?
)
