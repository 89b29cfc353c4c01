/*
 * Keeps one DaylongHotSellFragment per tab position. createFragment returns the cached instance
 * when present; otherwise it builds one from the bean, records it in the SparseArray and returns
 * it. Each factory object has its own cache, so two factories hand out different fragments for the
 * same position.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.ui.main.shop.hotsell.DaylongHotSellFragment

class DayLongHotSellFactory {
    /**
     * Position-to-fragment cache. Entries are only added, on a miss, and never replaced or cleared
     * by this class.
     */
    private val mFragments = SparseArray<LazyFragment>()

    fun createFragment(position: Int, homeClassBean: HomeClassBean): LazyFragment {
        var fragment = mFragments.get(position)
        if (fragment == null) {
            // All 21 cases, 0 through 20, make the same fragment type. The bean only matters on
            // the first call for a position, since a cache hit skips this block.
            when (position) {
                0 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                1 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                2 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                3 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                4 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                5 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                6 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                7 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                8 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                9 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                10 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                11 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                12 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                13 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                14 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                15 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                16 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                17 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                18 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                19 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
                20 -> fragment = DaylongHotSellFragment.newInstance(homeClassBean)
            }
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // With position 21 the when matches nothing, so fragment stays null, nothing is cached and
        // this line throws NullPointerException.
        return fragment!!
    }
}
