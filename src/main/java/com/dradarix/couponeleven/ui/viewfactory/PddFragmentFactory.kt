/*
 * Creates PDDGoodsListFrag fragments for positions 0 through 16 and keeps each one in a
 * per-instance cache, so repeat requests for a position return the first fragment built. Other
 * positions get no fragment and throw NullPointerException.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray

import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.ui.main.shop.pddfragment.PDDGoodsListFrag

class PddFragmentFactory {
    /**
     * Holds only fragments that were created; entries are never removed.
     */
    private val mFragments: SparseArray<LazyFragment?> = SparseArray()

    fun createFragment(position: Int, homeClassBean: HomeClassBean): LazyFragment {
        // A cache hit skips creation entirely, so a different homeClassBean passed later has no
        // effect on that position.
        var fragment: LazyFragment? = mFragments.get(position)
        if (fragment == null) {
            // All seventeen branches build the same type from the given bean; the position only
            // decides whether a fragment is made at all.
            fragment = when (position) {
                0 -> PDDGoodsListFrag.newInstance(homeClassBean)
                1 -> PDDGoodsListFrag.newInstance(homeClassBean)
                2 -> PDDGoodsListFrag.newInstance(homeClassBean)
                3 -> PDDGoodsListFrag.newInstance(homeClassBean)
                4 -> PDDGoodsListFrag.newInstance(homeClassBean)
                5 -> PDDGoodsListFrag.newInstance(homeClassBean)
                6 -> PDDGoodsListFrag.newInstance(homeClassBean)
                7 -> PDDGoodsListFrag.newInstance(homeClassBean)
                8 -> PDDGoodsListFrag.newInstance(homeClassBean)
                9 -> PDDGoodsListFrag.newInstance(homeClassBean)
                10 -> PDDGoodsListFrag.newInstance(homeClassBean)
                11 -> PDDGoodsListFrag.newInstance(homeClassBean)
                12 -> PDDGoodsListFrag.newInstance(homeClassBean)
                13 -> PDDGoodsListFrag.newInstance(homeClassBean)
                14 -> PDDGoodsListFrag.newInstance(homeClassBean)
                15 -> PDDGoodsListFrag.newInstance(homeClassBean)
                16 -> PDDGoodsListFrag.newInstance(homeClassBean)

                else -> null
            }
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // Null reaches this point only when position is outside 0..16, for example 17.
        if (fragment == null) {
            throw NullPointerException()
        }
        return fragment
    }
}
