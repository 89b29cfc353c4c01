package com.dradarix.couponeleven.data.bean

/**
 * The envelope of the old API: {"status": 1, "message": "...", "data": ...}. status 1 is success,
 * 5 asks for a new login and 10 for a token refresh (see MyGsonResponseBodyConverter).
 */
class ResultBean<T>(var data: T? = null) : BaseBean()
