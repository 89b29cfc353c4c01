/*
 * Adapts SmartRefreshLayout's multi-purpose listener into five simple hooks, so an implementer
 * only supplies headerFinish, headerReleased, headerMoving, refresh and loadMore. The interface's
 * default bodies forward header, refresh and load-more events to those hooks. Every footer,
 * animator and state event is left as a no-op that an implementer may still override.
 */
package com.dradarix.couponeleven.ui.listener

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

interface MyMultiPurposeListener : OnMultiPurposeListener {

    fun headerFinish()
    fun headerReleased()
    fun headerMoving(percent :Float)
    fun refresh()
    fun loadMore()



    /**
     * Only the drag percent is passed on; the offset, the heights and whether the finger is still
     * dragging are dropped.
     */
    override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
        headerMoving(percent)
    }


    override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
         headerReleased()

    }

    override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
    }

    /**
     * The success flag is discarded, so headerFinish fires the same way after a failed refresh as
     * after a successful one.
     */
    override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
        headerFinish()
    }


    override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

    }

    override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

}
