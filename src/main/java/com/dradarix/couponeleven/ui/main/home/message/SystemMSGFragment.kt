/*
 * Shows the system-message page as a pull-to-refresh list whose header image scales with the drag
 * and animates during a refresh. initViews runs setRefresh, which puts the animation into the
 * image, caches it and attaches one multi-purpose listener to the system_msg_smart layout. Header
 * drag events resize the image through setAnima. Release starts the animation, and the header's
 * finish step swaps in a still frame and stops it. Refresh and load-more each end after 2000 ms,
 * and a refresh also sets pageIndex back to 1.
 */
package com.dradarix.couponeleven.ui.main.home.message

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

class SystemMSGFragment : LazyFragment() {

    /**
     * Cached by setRefresh ahead of registering the listener; the listener's !! dereferences
     * depend on that order.
     */
    private var animationDrawable: AnimationDrawable? = null
    /**
     * Reset to 1 whenever a pull-to-refresh starts.
     */
    private var pageIndex = 1

    companion object {
        /**
         * Returns a new fragment whose arguments are an empty Bundle.
         */
        fun newInstance(): SystemMSGFragment {
            val fragment = SystemMSGFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Needs the fragment's view to exist, because setRefresh calls requireView().
     */
    override fun initViews() {
        setRefresh()
    }

    override fun lazyLoad() {}

    private fun setRefresh() {
        // Loading the animation resource first lets the following line read it back as an
        // AnimationDrawable. The cast throws ClassCastException if the resource is anything else.
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        animationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        requireView().findViewById<SmartRefreshLayout>(R.id.system_msg_smart).setOnMultiPurposeListener(object : OnMultiPurposeListener{
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // The drag fraction drives the image size; the arithmetic is in setAnima.
                setAnima(percent)
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                // onHeaderFinish leaves the still refresh_0 image in place, so the cached
                // animation has to be restored before start() or the playing animation would not
                // be visible.
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                animationDrawable!!.start()
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                // Shows the still frame and stops the animation that onHeaderReleased started.
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                animationDrawable!!.stop()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                // The refresh is closed after a 2000 ms delay, which in turn triggers
                // onHeaderFinish.
                requireView().findViewById<SmartRefreshLayout>(R.id.system_msg_smart).finishRefresh(2000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more is likewise closed after 2000 ms.
                requireView().findViewById<SmartRefreshLayout>(R.id.system_msg_smart).finishLoadMore(2000)
            }
        })
    }

    /**
     * The height becomes half the drag fraction of the parent's height: a drag of 0.8 gives 0.4.
     * The 0.875:1 ratio then sets the width to 0.875 times that height. Reassigning layoutParams
     * makes the view lay itself out again.
     */
    private fun setAnima(vlaue:Float) {
        val refreshParams =
            requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        refreshParams.matchConstraintPercentHeight = vlaue / 2
        refreshParams.dimensionRatio = "0.875:1"
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = refreshParams
    }

    override fun getViewLayoutId() = R.layout.fragment_system_msg
}
