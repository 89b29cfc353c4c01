package com.dradarix.couponeleven.data.remote.retrofit.exception

import java.io.IOException

/**
 * The server answered with an empty body.
 */
class NoDataException : IOException("暂无数据")
