/*
 * Rounds three money strings in the user-center payload to two decimal places, half-up, and
 * returns the same object for use as an RxJava map step.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserCenterBean

import io.reactivex.functions.Function

import java.math.BigDecimal

internal object UserCenterFunction : Function<RemoteResultBean<UserCenterBean>, RemoteResultBean<UserCenterBean>> {

    override fun apply(it: RemoteResultBean<UserCenterBean>): RemoteResultBean<UserCenterBean> {
        // E.g. "12.345" becomes "12.35"; a non-numeric string makes BigDecimal throw.
        it.data!!.balance = BigDecimal(it.data!!.balance).divide(BigDecimal(1)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        it.data!!.todayForecast = BigDecimal(it.data!!.todayForecast).divide(BigDecimal(1)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        it.data!!.sumForecast = BigDecimal(it.data!!.sumForecast).divide(BigDecimal(1)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()

        return it
    }

}
