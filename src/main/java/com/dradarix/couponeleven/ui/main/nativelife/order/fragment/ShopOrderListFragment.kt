/*
 * Shows a list of shop orders in a lazily loaded fragment, filled with 15 placeholder rows. A
 * pull-to-refresh header image grows as the user drags and plays a frame animation once released.
 * initViews sets up the refresh listener first, then fills dataList, then hands that list to the
 * adapter. Refresh and load-more close their indicators after a 2000 ms delay, and onRefresh also
 * sets pageIndex back to 1.
 */
package com.dradarix.couponeleven.ui.main.nativelife.order.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.OrderClassBean
import com.dradarix.couponeleven.data.bean.ShopOrderListBean
import com.dradarix.couponeleven.ui.adapter.ShopOrderListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

class ShopOrderListFragment : LazyFragment() {

    companion object {
        /**
         * The bean is stored as a Parcelable under the "Data" key, so any code reading the
         * arguments must use that same key.
         */
        fun newInstance(orderClassBean: OrderClassBean): ShopOrderListFragment {
            val fragment = ShopOrderListFragment()
            val bundle = Bundle()
            bundle.putParcelable("Data", orderClassBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by setData and passed to myAdapter in initViews.
     */
    private val dataList = ArrayList<ShopOrderListBean>()
    /**
     * Set back to 1 by onRefresh.
     */
    private var pageIndex = 1
    private lateinit var myAdapter: ShopOrderListAdapter
    override fun getViewLayoutId(): Int = R.layout.fragment_shop_orderlist

    override fun initViews() {
        setRefresh()
        setData()
        // The adapter is built after setData, so it starts with the 15 rows; context!! throws if
        // the fragment is not attached.
        myAdapter = ShopOrderListAdapter(context!!,dataList)
        requireView().findViewById<RecyclerView>(R.id.shopOrderlist_rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.shopOrderlist_rv).adapter = myAdapter

    }

    override fun lazyLoad() {
    }

    private fun setRefresh() {

        // The next line casts this drawable to AnimationDrawable, so anim_refresh must be an
        // animation-list or the cast throws ClassCastException.
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        //创建AnimationDrawable对象
        val animationDrawable: AnimationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        requireView().findViewById<SmartRefreshLayout>(R.id.shopOrderlist_smart)
            .setOnMultiPurposeListener(object : OnMultiPurposeListener {
                override fun onFooterMoving(
                    footer: RefreshFooter?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterStartAnimator(
                    footer: RefreshFooter?,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    // The image size follows the drag, so a percent of 0.6 sets the image height
                    // to 0.3 of its constraint.
                    setAnima(percent)
                }

                override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                    // Swaps in the static frame refresh_0 and stops the animation captured in
                    // setRefresh.
                    requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                    animationDrawable.stop()
                }

                override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                    // The drawable is put back because onHeaderFinish replaced it with refresh_0,
                    // and without this a second pull would start an animation that is not on
                    // screen.
                    requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                    animationDrawable.start()
                }

                override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Closes the footer after 2000 ms without loading any rows.
                    requireView().findViewById<SmartRefreshLayout>(R.id.shopOrderlist_smart).finishLoadMore(2000)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageIndex = 1
                    // The indicator closes after 2000 ms, and the list is not changed.
                    requireView().findViewById<SmartRefreshLayout>(R.id.shopOrderlist_smart).finishRefresh(2000)
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }

                override fun onFooterReleased(
                    footer: RefreshFooter?,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

                }


            })

    }

    /**
     * Sizes the refresh image at half the drag percent of its constraint height, with the width
     * fixed at 0.875 of the height. For example, a percent of 1.0 gives 0.5.
     */
    private fun setAnima(vlaue: Float) {
        val layoutParams: ConstraintLayout.LayoutParams = requireView().findViewById<ImageView>(
            R.id.hotsale_refreshimg
        ).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentHeight = vlaue / 2
        layoutParams.dimensionRatio = "0.875:1"
        // Reassigning the params requests a new layout so the new size shows.
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = layoutParams
    }

    private fun setData() {
        // Appends rows with ids "0" to "14" and "1" for the other two fields, and each call adds
        // 15 more rows.
        for (i in 0 until 15) {
            val bean = ShopOrderListBean(i.toString(),"1","1")
            dataList.add(bean)
        }
    }
}
