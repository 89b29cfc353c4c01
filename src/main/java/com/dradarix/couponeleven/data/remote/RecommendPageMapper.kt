/*
 * Converts each raw goods record in a recommendation response through AppUtils.parseGood and
 * appends the result to recordss, leaving records itself unchanged.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserCenterGoodBean
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.functions.Function

/** 推荐商品网络数据处理*/
internal object RecommendPageMapper : Function<RemoteResultBean<UserCenterGoodBean>, RemoteResultBean<UserCenterGoodBean>>  {

    override fun apply(result: RemoteResultBean<UserCenterGoodBean>): RemoteResultBean<UserCenterGoodBean> {
        result.data?.apply {
            if (records.isNotEmpty()) {
                records.forEach{
                    // recordss is not cleared first, so results follow whatever it already holds.
                    recordss.add(AppUtils.parseGood(it))
                }
            }
        }
        return result
    }
}
