/*
 * Passes a RemoteResultBean through and returns the same object, leaving its data as it was.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import io.reactivex.functions.Function

internal object SaveShareItemInfoMapper : Function<RemoteResultBean<String>, RemoteResultBean<String>> {
    override fun apply(it: RemoteResultBean<String>): RemoteResultBean<String> {
        if (it.data != null) {
            it.data = it.data
        }
        return it
    }
}
