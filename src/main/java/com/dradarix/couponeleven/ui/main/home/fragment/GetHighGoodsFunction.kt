/*
 * An RxJava mapping step for the high goods results that hands each result to DataUtils.taobaoData
 * and emits that call's return value unchanged.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.utils.DataUtils

import io.reactivex.functions.Function

object GetHighGoodsFunction : Function<RemoteResultBean<HomeChiocenGoodsBean>, RemoteResultBean<HomeChiocenGoodsBean>> {
    override fun apply(it: RemoteResultBean<HomeChiocenGoodsBean>): RemoteResultBean<HomeChiocenGoodsBean> {
        // Each call constructs its own DataUtils instance rather than reusing one held by the
        // object.
        return DataUtils().taobaoData(it)
    }
}
