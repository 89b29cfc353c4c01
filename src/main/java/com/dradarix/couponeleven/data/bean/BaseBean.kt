/*
 * Base response type; Gson fills code from the JSON "status" key, and code defaults to -1.
 */
package com.dradarix.couponeleven.data.bean

import com.google.gson.annotations.SerializedName

open class BaseBean(
    var message : String = "",
    @SerializedName("status")var code : Int = -1)
