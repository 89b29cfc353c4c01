/*
 * Hands out home tab fragments by position: HomeChoicenessFrag at 0 and HotSaleFragment at 1 to
 * 12. Each is created from the bean the first time its position is asked for and then served from
 * a SparseArray cache.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.ui.main.home.fragment.HomeChoicenessFrag
import com.dradarix.couponeleven.ui.main.home.fragment.HotSaleFragment

class NewHomeFactory {
    /**
     * Position-keyed cache; each slot is written once, on the first miss.
     */
    private val mFragments = SparseArray<LazyFragment>()

    fun createFragment(position: Int, homeClassBean: HomeClassBean): LazyFragment {
        var fragment = mFragments.get(position)
        if (fragment == null) {
            // For example, position 5 builds a HotSaleFragment. Asking for 5 again skips this when
            // and returns the same fragment even if the bean changed.
            when (position) {
                0 -> fragment = HomeChoicenessFrag.newInstance(homeClassBean)
                1 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                2 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                3 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                4 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                5 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                6 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                7 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                8 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                9 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                10 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                11 -> fragment = HotSaleFragment.newInstance(homeClassBean)
                12 -> fragment = HotSaleFragment.newInstance(homeClassBean)
            }
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // Positions outside 0..12 leave fragment null, so this throws NullPointerException.
        return fragment!!
    }
}
