/*
 * Returns a JDGoodsListFrag for tab positions 0 to 12, building it from the bean on first use and
 * caching it by position so later calls reuse the same instance.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.ui.main.shop.jdfragment.JDGoodsListFrag

class JDFragmentFactory {
    /**
     * Per-factory cache of built fragments keyed by position. Entries are never removed here.
     */
    private val mFragments = SparseArray<LazyFragment>()

    fun createFragment(position: Int, homeClassBean: HomeClassBean): LazyFragment {
        var fragment = mFragments.get(position)
        if (fragment == null) {
            // Every case makes the same type. A cache hit skips this block, so the bean passed on
            // later calls is ignored.
            when (position) {
                0 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                1 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                2 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                3 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                4 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                5 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                6 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                7 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                8 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                9 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                10 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                11 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
                12 -> fragment = JDGoodsListFrag.newInstance(homeClassBean)
            }
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // Position 13 or any negative value matches no case and makes this assertion throw
        // NullPointerException.
        return fragment!!
    }
}
