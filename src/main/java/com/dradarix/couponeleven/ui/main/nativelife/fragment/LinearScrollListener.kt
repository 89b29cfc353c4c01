/*
 * Watches a RecyclerView that uses a LinearLayoutManager and calls setType(false) on the given
 * holder's couponRv when the first or last item is fully visible. The holder must be a MyTopHolder
 * whose couponRv is set, or the casts fail.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearScrollListener(private val holder: RecyclerView.ViewHolder): RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as (LinearLayoutManager)
        //获取第一个完全显示的itemPosition
        val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // When no item is fully visible, the position is -1, so this check does not fire.
        if (firstItemPosition == 0){
            (holder as LifeReferralsFragment.MyTopHolder).couponRv!!.setType(false)
        }
        // With an empty list this is -1 and itemCount - 1 is also -1, so setType(false) still
        // runs.
        val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val itemCount = layoutManager.itemCount
        // 判断是否滑动到了最后一个item
        if (lastItemPosition == (itemCount - 1)) {
            //滑动到最底部了
            (holder as LifeReferralsFragment.MyTopHolder).couponRv!!.setType(false)
        }
    }
}
