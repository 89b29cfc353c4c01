/*
 * Shows a titled screen for one section, named by the "Name" extra, with a pull-to-refresh layout.
 * `setRefresh` wires the `SmartRefreshLayout` listener so the header image grows with the drag,
 * plays a frame animation once released, and returns to a still frame when finished. `onRefresh`
 * and `onLoadMore` only close their indicators after 2000 ms; nothing is loaded, and `MyAdapter`
 * reports zero items. The immersion bar is set up in `initViews` and released in `onDestroy`.
 */
package com.dradarix.couponeleven.ui.main.headline

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

class CollegeListActivity : BaseActivity() {

    private var title = ""

    /**
     * Written only by `onRefresh`, which resets it to 1.
     */
    private var pageIndex = 0
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        // The "Name" extra is put in place by `CollegeFragment.startIntent`.
        title = intent.getStringExtra("Name")
        findViewById<TextView>(R.id.basetitle_title).text = title
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@CollegeListActivity.finish()
            }
        })

        setRefresh()

    }

    private fun setRefresh() {
        // The animation resource is set first so that the image's drawable can be cast to
        // `AnimationDrawable`. That single instance is started on release and stopped on finish.
        findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        val animationDrawable = findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        findViewById<SmartRefreshLayout>(R.id.college_list_smartrefresh).setOnMultiPurposeListener(object : OnMultiPurposeListener {
            // `percent` is how far the header has been dragged relative to its height; it drives
            // the image size.
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                setAnima(percent)
            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                animationDrawable.start()
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Closes the footer after a 2000 ms delay without loading anything.
                findViewById<SmartRefreshLayout>(R.id.college_list_smartrefresh).finishLoadMore(2000)

            }

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {

            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                // Closes the header after 2000 ms, which triggers `onHeaderFinish` and resets the
                // image.
                findViewById<SmartRefreshLayout>(R.id.college_list_smartrefresh).finishRefresh(2000)
            }
        })
    }

    private fun setAnima(vlaue: Float) {
        val parm = findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        // The image height is half the drag fraction of the constraint height, so a drag of 0.5
        // gives 0.25. The ratio keeps the width at 0.875 of the height.
        parm.matchConstraintPercentHeight = vlaue.div(2)
        parm.dimensionRatio = "0.875:1"
        findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = parm
    }

    inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

    }

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.college_rvitem, parent, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            // Always zero rows, so `onBindViewHolder` is never reached.
            return 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the immersion bar set up in `initViews`.
        AppUtils.destroyImmersionBar(this)
    }

    override fun getViewLayoutId() = R.layout.activity_college_list
}
