/*
 * Bundles a code, a url and a nested UserHongBaoVo, each non-null by default.
 */
package com.dradarix.couponeleven.data.bean

import androidx.annotation.Keep

@Keep
data class RedPacketBean(
    var code: String = "",

    var url: String = "",

    var userHongBaoVo: UserHongBaoVo = UserHongBaoVo()
)
