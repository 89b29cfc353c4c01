/*
 * Builds one BrandSpecialFragment per tab position and caches it, so later requests for that
 * position return the same instance. createFragment checks the SparseArray cache first and builds,
 * stores and returns a fragment only on a miss.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.ui.main.special.fragment.BrandSpecialFragment

class BrandSpecialFactory {
    /**
     * Holds each fragment built so far, keyed by position. Nothing here removes entries, so they
     * last as long as this factory.
     */
    private val mFragments = SparseArray<LazyFragment>()

    fun createFragment(position: Int, homeClassBean: HomeClassBean): LazyFragment {
        // SparseArray.get yields null for a position not yet stored, which sends control into the
        // build branch.
        var fragment = mFragments.get(position)
        if (fragment == null) {
            // Positions 0 to 20 all build the same type from the given bean. Once a position is
            // cached, it ignores any new bean passed later.
            when (position) {
                0 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                1 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                2 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                3 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                4 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                5 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                6 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                7 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                8 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                9 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                10 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                11 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                12 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                13 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                14 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                15 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                16 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                17 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                18 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                19 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
                20 -> fragment = BrandSpecialFragment.newInstance(homeClassBean)
            }
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // A position outside 0..20, such as 21 or -1, builds nothing, so this assertion throws
        // NullPointerException.
        return fragment!!
    }
}
