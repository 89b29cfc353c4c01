/*
 * An RxJava Function that passes each HDKGoodsBean response through hdkData on a new DataUtils
 * instance and returns that result, so it can serve as a map step.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.dradarix.couponeleven.data.bean.HDKGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.utils.DataUtils

import io.reactivex.functions.Function

object HotGoodsFunction : Function<RemoteResultBean<HDKGoodsBean>, RemoteResultBean<HDKGoodsBean>> {
    override fun apply(it: RemoteResultBean<HDKGoodsBean>): RemoteResultBean<HDKGoodsBean> {
        return DataUtils().hdkData(it)
    }
}
