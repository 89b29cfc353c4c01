/*
 * Supplies the fragment for each home tab, caching it by position so a tab keeps one instance
 * across calls. Position 0 gets a ChoicenessFragment and positions 1 to 20 get a
 * HomeGeneralClassFragment, each built from the bean passed on the first request for that
 * position. Lookups go through the SparseArray first, so construction happens at most once per
 * position per factory.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.ui.main.home.fragment.ChoicenessFragment
import com.dradarix.couponeleven.ui.main.home.fragment.HomeGeneralClassFragment

class HomeFactory {
    /**
     * Fragments built so far, keyed by tab position. Nothing in this class removes them.
     */
    private val mFragments = SparseArray<LazyFragment>()

    fun createFragment(position: Int, homeClassBean: HomeClassBean): LazyFragment {
        var fragment = mFragments.get(position)
        if (fragment == null) {
            // Only position 0 differs. For example, position 3 yields a HomeGeneralClassFragment,
            // and a later call for 3 with another bean returns that same fragment unchanged.
            when (position) {
                0 -> fragment = ChoicenessFragment.newInstance(homeClassBean)
                1 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                2 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                3 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                4 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                5 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                6 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                7 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                8 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                9 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                10 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                11 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                12 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                13 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                14 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                15 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                16 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                17 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                18 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                19 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
                20 -> fragment = HomeGeneralClassFragment.newInstance(homeClassBean)
            }
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // Positions below 0 or above 20 leave fragment null, so the assertion throws
        // NullPointerException instead of returning.
        return fragment!!
    }
}
