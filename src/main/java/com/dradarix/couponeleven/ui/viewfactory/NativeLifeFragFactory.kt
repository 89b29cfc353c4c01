/*
 * Caches one fragment per tab position for a TradingArea. Position 0 gets LifeReferralsFragment
 * and positions 1 to 9 get LifeSquareFragment1, each built on first request and reused afterwards.
 */
package com.dradarix.couponeleven.ui.viewfactory

import android.util.SparseArray
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.TradingArea
import com.dradarix.couponeleven.ui.main.nativelife.fragment.LifeReferralsFragment
import com.dradarix.couponeleven.ui.main.nativelife.fragment.LifeSquareFragment1

class NativeLifeFragFactory {
    /**
     * Built fragments keyed by position, kept for the life of this factory.
     */
    private val mFragments = SparseArray<LazyFragment>()

    fun createFragment(position: Int, tradingArea: TradingArea): LazyFragment {
        var fragment = mFragments.get(position)
        if (fragment == null) {
            // Only the first call for a position uses its tradingArea. Later calls with a
            // different area return the cached fragment.
            when (position) {
                //推荐
                0 -> fragment = LifeReferralsFragment.newInstance(tradingArea)
                1 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
                2 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
                3 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
                4 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
                5 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
                6 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
                7 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
                8 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
                9 -> fragment = LifeSquareFragment1.newInstance(tradingArea)
            }
            if (fragment != null) {
                mFragments.put(position, fragment)
            }
        }
        // A position outside 0..9 leaves fragment null, so this throws NullPointerException.
        return fragment!!
    }
}
