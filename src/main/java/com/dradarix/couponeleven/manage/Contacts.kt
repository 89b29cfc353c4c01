package com.dradarix.couponeleven.manage

/**
 * App-wide flags.
 */
object Contacts {
    /**
     * Set when the old API answers status 10: the token has to be refreshed.
     */
    var TOKEN_NEED_FRESH: Boolean = false
}
