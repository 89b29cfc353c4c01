package com.dradarix.couponeleven.data.remote.retrofit.exception

import java.io.IOException

/**
 * The old API answered status 10: the token has expired and has to be refreshed.
 */
class TokenException : IOException("登录已过期")
