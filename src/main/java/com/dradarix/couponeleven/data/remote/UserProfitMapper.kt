/*
 * Rewrites ten user-profit amount strings in place as decimals with exactly two places, using the
 * same parse, divide and half-up rounding steps for each field, and returns the same response
 * object.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserProfitBean

import io.reactivex.functions.Function

import java.math.BigDecimal

/** 用户收益网络数据处理*/
internal object UserProfitMapper : Function<RemoteResultBean<UserProfitBean>, RemoteResultBean<UserProfitBean>> {

    override fun apply(result: RemoteResultBean<UserProfitBean>): RemoteResultBean<UserProfitBean> {
        // Unlike the other amount mappers, a null data field throws NullPointerException here
        // instead of being skipped.
        result.data!!.apply {
            // Each field must hold a numeric string; BigDecimal throws NumberFormatException on
            // anything else, which aborts the remaining conversions.
            var temp = BigDecimal(balance)
            temp = temp.divide(BigDecimal(1))
            // Half-up rounding, e.g. "12.345" becomes "12.35" and "7" becomes "7.00".
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            // temp is reused for every field, so each parse and assignment pair must stay matched
            // to its own source field.
            balance = temp.toString()

            temp = BigDecimal(lastMonthForecast)
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            lastMonthForecast = temp.toString()

            temp = BigDecimal(lastMonthSettlement)
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            lastMonthSettlement = temp.toString()

            temp = BigDecimal(sumSettlement)
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            sumSettlement = temp.toString()

            temp = BigDecimal(sumWithdrawDeposit)
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            sumWithdrawDeposit = temp.toString()

            // thisMonthForecast alone treats null as zero, so a missing value becomes "0.00".
            temp = BigDecimal(thisMonthForecast ?: "0")
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            thisMonthForecast = temp.toString()

            temp = BigDecimal(todayForecast)
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            todayForecast = temp.toString()

            temp = BigDecimal(todayRests)
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            todayRests = temp.toString()

            temp = BigDecimal(yesterdayForecast)
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            yesterdayForecast = temp.toString()

            temp = BigDecimal(yesterdayRests)
            temp = temp.divide(BigDecimal(1))
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP)
            yesterdayRests = temp.toString()
        }
        return result
    }
}
