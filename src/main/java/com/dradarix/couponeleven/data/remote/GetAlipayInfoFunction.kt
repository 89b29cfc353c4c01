/*
 * Rounds the balance in an Alipay info result to two decimal places in place and returns the same
 * result object.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.AlipayInfoBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * Description : 将余额格式化为两位小数
 */
object GetAlipayInfoFunction : Function<RemoteResultBean<AlipayInfoBean>,RemoteResultBean<AlipayInfoBean>> {
    override fun apply(t: RemoteResultBean<AlipayInfoBean>): RemoteResultBean<AlipayInfoBean> {
        // For example "12.345" becomes "12.35" by half-up rounding; a non-numeric balance or null
        // data throws.
        t.data!!.balance = BigDecimal(t.data!!.balance).divide(BigDecimal(1)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        return t
    }
}
