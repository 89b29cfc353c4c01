/*
 * Keeps one ShopOrderListFragment per order tab position 0 through 6. Each is built from the
 * OrderClassBean given on the first request for that position and returned from the cache after
 * that.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray

import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.OrderClassBean
import com.dradarix.couponeleven.ui.main.nativelife.order.fragment.ShopOrderListFragment

class ShopOrderFragFactory {
    private val mFragments: SparseArray<LazyFragment?> = SparseArray()

    fun createFragment(position: Int, orderClassBean: OrderClassBean): LazyFragment {
        // Later calls for a cached position ignore orderClassBean.
        var fragment: LazyFragment? = mFragments.get(position)
        if (fragment == null) {
            fragment = when (position) {
                0 -> ShopOrderListFragment.newInstance(orderClassBean)
                1 -> ShopOrderListFragment.newInstance(orderClassBean)
                2 -> ShopOrderListFragment.newInstance(orderClassBean)
                3 -> ShopOrderListFragment.newInstance(orderClassBean)
                4 -> ShopOrderListFragment.newInstance(orderClassBean)
                5 -> ShopOrderListFragment.newInstance(orderClassBean)
                6 -> ShopOrderListFragment.newInstance(orderClassBean)
                else -> null
            }
            // Only created fragments are stored; a position of 7 or more, or a negative one, skips
            // this and throws below.
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // There is no fallback fragment, so callers must keep positions within 0..6.
        if (fragment == null) {
            throw NullPointerException()
        }
        return fragment
    }
}
