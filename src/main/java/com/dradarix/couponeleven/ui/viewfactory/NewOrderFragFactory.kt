/*
 * Creates and caches one NewOrderFragment per tab position, 0 to 5, built from the OrderClassBean
 * given on the first request for that position.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.OrderClassBean
import com.dradarix.couponeleven.ui.main.me.order.NewOrderFragment

class NewOrderFragFactory {
    /**
     * Built fragments keyed by position, never cleared here.
     */
    private val mFragments = SparseArray<LazyFragment>()

    fun createFragment(position: Int, orderClassBean: OrderClassBean): LazyFragment {
        var fragment = mFragments.get(position)
        if (fragment == null) {
            when (position) {
                0 -> fragment = NewOrderFragment.newInstance(orderClassBean)
                1 -> fragment = NewOrderFragment.newInstance(orderClassBean)
                2 -> fragment = NewOrderFragment.newInstance(orderClassBean)
                3 -> fragment = NewOrderFragment.newInstance(orderClassBean)
                4 -> fragment = NewOrderFragment.newInstance(orderClassBean)
                5 -> fragment = NewOrderFragment.newInstance(orderClassBean)
            }
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // A position such as 6 builds nothing and makes this throw NullPointerException. Cached
        // positions ignore any new bean.
        return fragment!!
    }
}
