/*
 * Rounds the money amount of every withdrawal record to two decimal places and stores it back as a
 * string in the same response.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.WithdrawRecordsBean

import io.reactivex.functions.Function

import java.math.BigDecimal

/** 提现记录网络数据处理*/
internal object WithdrawRecordsMapper : Function<RemoteResultBean<WithdrawRecordsBean>, RemoteResultBean<WithdrawRecordsBean>> {

    override fun apply(result: RemoteResultBean<WithdrawRecordsBean>): RemoteResultBean<WithdrawRecordsBean> {
        val user = result.data
        user?.apply {
            records?.forEach {
                // A non-numeric money string makes BigDecimal throw, halting the remaining
                // records; "0.5" becomes "0.50".
                var temp = BigDecimal(it.money)
                temp = temp.divide(BigDecimal(1))
                temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
                it.money = temp.toString()
            }
        }
        return result
    }
}
