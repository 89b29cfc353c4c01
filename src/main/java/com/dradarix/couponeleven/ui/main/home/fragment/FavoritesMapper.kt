/*
 * Adds a parsed goods copy of every record to the same result's recordss list and returns that
 * same result object, so it fits an RxJava map step. Null data or no records pass through
 * unchanged.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserCenterGoodBean
import com.dradarix.couponeleven.utils.AppUtils
import io.reactivex.functions.Function

object FavoritesMapper : Function<RemoteResultBean<UserCenterGoodBean>,RemoteResultBean<UserCenterGoodBean>> {
    override fun apply(it: RemoteResultBean<UserCenterGoodBean>): RemoteResultBean<UserCenterGoodBean> {
        if (it.data != null && it.data!!.records.isNotEmpty()) {
            for (bean in it.data!!.records) {
                it.data!!.recordss.add(AppUtils.parseGood(bean))
            }
        }
        return it
    }

}
