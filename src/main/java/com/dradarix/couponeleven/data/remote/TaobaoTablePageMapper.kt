/*
 * Converts each raw record of a Taobao category response through AppUtils.parseGood1 and appends
 * it to recordss, leaving records unchanged and returning the same object.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoTablePageBean
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.functions.Function

/** 淘宝分类网络数据处理*/
internal object TaobaoTablePageMapper : Function<RemoteResultBean<TaobaoTablePageBean>, RemoteResultBean<TaobaoTablePageBean>> {

    override fun apply(result: RemoteResultBean<TaobaoTablePageBean>): RemoteResultBean<TaobaoTablePageBean> {
        result.data?.apply {
            if (records.isNotEmpty()) {
                records.forEach{
                    // Appends without clearing, so existing entries in recordss stay ahead of the
                    // new ones.
                    recordss.add(AppUtils.parseGood1(it))
                }
            }
        }
        return result
    }
}
