/*
 * Watches a RecyclerView that uses a StaggeredGridLayoutManager and updates the given holder's
 * shopRv. It calls setType(true) once span 0 fully shows position 0, and setType(false) once the
 * last item is fully shown. Both casts fail unless the holder is a MyTopHolder and the layout
 * manager is staggered.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredGridScrollListener(private val holder: RecyclerView.ViewHolder): RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager: StaggeredGridLayoutManager = recyclerView.layoutManager as (StaggeredGridLayoutManager)

        //获取第一个完全显示的itemPosition
        val into = IntArray(layoutManager.spanCount)
        // Fills one entry per span, and an entry is -1 when that span has no fully visible item.
        // Only span 0 is tested below.
        layoutManager.findFirstCompletelyVisibleItemPositions(into)
        if (into[0] == 0){
            (holder as LifeReferralsFragment.MyTopHolder).shopRv!!.setType(true)
        }
        val lastItems = IntArray(layoutManager.spanCount)
        layoutManager.findLastCompletelyVisibleItemPositions(lastItems)
        // The item count's parity picks which span should hold the last item. With 7 items, index
        // 6 is checked in span 0; with 8 items, index 7 is checked in span 1. Reading lastItems[1]
        // needs a spanCount of at least 2.
        val totalItemCount = layoutManager.itemCount
        // 判断是否滑动到了最后一个item
        if (totalItemCount % 2 == 1){
            //奇数个
            if ((lastItems[0]) == layoutManager.itemCount - 1){
                //滑动到最底部了
                (holder as LifeReferralsFragment.MyTopHolder).shopRv!!.setType(false)
            }
        }else{
            //偶数个
            if ((lastItems[1]) == layoutManager.itemCount - 1){
                //滑动到最底部了
                (holder as LifeReferralsFragment.MyTopHolder).shopRv!!.setType(false)
            }
        }
    }
}
