/*
 * Phone-binding record; sellerlevel, relation_id and commissionRatio have no defaults, so every
 * caller must pass them.
 */
package com.dradarix.couponeleven.data.bean

data class NewBindPhoneBean(
        var id: String = "",
        var mobile: String = "",
        var requestcode: String = "",
        var adzoneid: String = "",
        var sellerlevel: Long,
        var relation_id: String?,
        var commissionRatio: String?
)
