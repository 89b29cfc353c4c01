package com.dradarix.couponeleven.data.remote.retrofit.exception

import java.io.IOException

/**
 * The server answered, but with a code other than success. code and msg are the envelope's code
 * and message, e.g. 502 for an unknown WeChat user.
 */
class OtherException(@JvmField val code: Int, @JvmField val msg: String) : IOException(msg) {

    fun getMsg(): String = msg
}
