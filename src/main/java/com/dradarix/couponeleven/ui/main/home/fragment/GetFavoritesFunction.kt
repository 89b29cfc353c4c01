/*
 * An RxJava mapping step for remote goods results that passes each result through
 * DataUtils.taobaoData and emits whatever that call returns.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.utils.DataUtils

import io.reactivex.functions.Function

object GetFavoritesFunction : Function<RemoteResultBean<HomeChiocenGoodsBean>, RemoteResultBean<HomeChiocenGoodsBean>> {
    override fun apply(it: RemoteResultBean<HomeChiocenGoodsBean>): RemoteResultBean<HomeChiocenGoodsBean> {
        // A new DataUtils instance is built on every apply call instead of being held by the
        // object.
        return DataUtils().taobaoData(it)
    }
}
