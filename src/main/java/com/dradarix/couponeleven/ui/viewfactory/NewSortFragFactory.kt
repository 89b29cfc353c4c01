/*
 * Builds and caches one NewSortClassFragment per tab position, so asking again for a position
 * returns the same fragment instead of a new one. Positions 0 through 20 are accepted, and any
 * other position ends in a NullPointerException. The cache lives as long as this factory instance
 * and is never cleared here.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray

import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.ui.main.sort.NewSortClassFragment

class NewSortFragFactory  {
    /**
     * Keyed by position; only non-null fragments are ever put, so a null get means the fragment is
     * not built yet.
     */
    private val mFragments: SparseArray<LazyFragment?> = SparseArray()

    fun createFragment(position: Int, homeClassBean: HomeClassBean): LazyFragment {
        // The bean is used only on the first call for a position: createFragment(3, a) followed by
        // createFragment(3, b) returns the fragment built from a.
        var fragment: LazyFragment? = mFragments.get(position)
        if (fragment == null) {
            fragment = when (position) {
                0 -> NewSortClassFragment.newInstance(homeClassBean)
                1 -> NewSortClassFragment.newInstance(homeClassBean)
                2 -> NewSortClassFragment.newInstance(homeClassBean)
                3 -> NewSortClassFragment.newInstance(homeClassBean)
                4 -> NewSortClassFragment.newInstance(homeClassBean)
                5 -> NewSortClassFragment.newInstance(homeClassBean)
                6 -> NewSortClassFragment.newInstance(homeClassBean)
                7 -> NewSortClassFragment.newInstance(homeClassBean)
                8 -> NewSortClassFragment.newInstance(homeClassBean)
                9 -> NewSortClassFragment.newInstance(homeClassBean)
                10 -> NewSortClassFragment.newInstance(homeClassBean)
                11 -> NewSortClassFragment.newInstance(homeClassBean)
                12 -> NewSortClassFragment.newInstance(homeClassBean)
                13 -> NewSortClassFragment.newInstance(homeClassBean)
                14 -> NewSortClassFragment.newInstance(homeClassBean)
                15 -> NewSortClassFragment.newInstance(homeClassBean)
                16 -> NewSortClassFragment.newInstance(homeClassBean)
                17 -> NewSortClassFragment.newInstance(homeClassBean)
                18 -> NewSortClassFragment.newInstance(homeClassBean)
                19 -> NewSortClassFragment.newInstance(homeClassBean)
                20 -> NewSortClassFragment.newInstance(homeClassBean)

                else -> null
            }
            // Failed lookups are not cached, so an out-of-range position is retried and fails
            // again on every call.
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // For example, position 21 or -1 falls to else, stays null and throws here.
        if (fragment == null) {
            throw NullPointerException()
        }
        return fragment
    }
}
