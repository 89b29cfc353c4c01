/*
 * Rounds the credit2 amount of every profit record to two decimal places, rewriting each as a
 * string in the same response object.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.ProfitRecordsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean

import io.reactivex.functions.Function

import java.math.BigDecimal

/** 收益记录网络数据处理*/
internal object ProfitRecordsMapper : Function<RemoteResultBean<ProfitRecordsBean>, RemoteResultBean<ProfitRecordsBean>> {

    override fun apply(result: RemoteResultBean<ProfitRecordsBean>): RemoteResultBean<ProfitRecordsBean> {
        val user = result.data
        user?.apply {
            records?.forEach {
                var temp = BigDecimal(it.credit2)
                temp = temp.divide(BigDecimal(1))
                // Half-up rounding to two places, e.g. "3.456" becomes "3.46" and "5" becomes
                // "5.00".
                temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
                it.credit2 = temp.toString()
            }
        }
        return result
    }
}
