/*
 * Maps each HomeChiocenGoodsBean response through taobaoData on a new DataUtils instance and
 * returns that method's result, so it can serve as an RxJava map step.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.utils.DataUtils

import io.reactivex.functions.Function

object MsGoodsFunction : Function<RemoteResultBean<HomeChiocenGoodsBean>, RemoteResultBean<HomeChiocenGoodsBean>>{
    override fun apply(it: RemoteResultBean<HomeChiocenGoodsBean>): RemoteResultBean<HomeChiocenGoodsBean> {
        return DataUtils().taobaoData(it)
    }
}
