package com.dradarix.couponeleven.data.remote.retrofit.exception

import java.io.IOException

/**
 * The old API answered status 5: the user has to log in again.
 */
class ReLoginException : IOException("请重新登录")
