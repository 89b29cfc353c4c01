package com.dradarix.couponeleven.ui.main.nativelife.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dradarix.couponeleven.ui.view.AutoVerticalRollRecyclerView

/**
 * Scroll listener of the self-scrolling strips: passes each scroll state to onScrolStateChanged,
 * which can read the first visible item and stop the automatic scrolling.
 */
abstract class AutoTouchScrollListener : RecyclerView.OnScrollListener() {
    private var recyclerView: RecyclerView? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        this.recyclerView = recyclerView
        onScrolStateChanged(recyclerView, newState)
    }

    abstract fun onScrolStateChanged(recyclerView: RecyclerView, newState: Int)

    /**
     * Position of the first item in view, or -1 when nothing is shown.
     */
    fun firstVisibleItemPosition(): Int {
        return when (val layoutManager = recyclerView?.layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: -1
            else -> -1
        }
    }

    /**
     * Stops the list's automatic scrolling.
     */
    fun autoStop() {
        (recyclerView as? AutoVerticalRollRecyclerView)?.stopRoll()
    }
}
