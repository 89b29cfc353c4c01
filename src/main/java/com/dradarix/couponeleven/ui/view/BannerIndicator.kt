/*
 * Draws one 8dp dot per banner page and moves the selected background as pages change.
 * initIndicator rebuilds the dots and stores count. It must run before page events arrive, because
 * the listener added by bindViewPager maps each page position to a dot index using that count. The
 * mapping treats position 0 and position count+1 as extra pages at the two ends and wraps them
 * onto the last and first dots.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.utils.AppUtils

class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private var count: Int = 0
    private var currentItem: Int = 0

    fun initIndicator(count: Int) {
        removeAllViews()
        this.count = count
        // This matches the first dot, which gets the selected background in the loop below.
        currentItem = 0
        for (i in 0 until count) {
            val view = View(context)
            if (i == 0) {
                view.setBackgroundResource(R.drawable.banner_select_circle_bg)
            } else {
                view.setBackgroundResource(R.drawable.banner_no_select_circle_bg)
            }
            val layoutParams = LayoutParams(
                AppUtils.dip2px(
                    context,
                    8f
                ), AppUtils.dip2px(
                    context,
                    8f
                )
            )
            // The last dot gets no right margin, so spacing is added only between dots.
            if (i != count - 1) {
                layoutParams.rightMargin =  AppUtils.dip2px(context, 8f)
            }
            view.layoutParams = layoutParams
            addView(view)
        }
    }

    fun bindViewPager(bannerView: BannerView) {
        bannerView.bindListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // This position already maps to the highlighted dot, so nothing needs to change.
                if (currentItem == position - 1) {
                    return
                }
                //取消上一个item焦点
                if (getChildAt(currentItem) != null) {
                    getChildAt(currentItem).setBackgroundResource(R.drawable.banner_no_select_circle_bg)
                }
                // With count 3, position 4 maps to dot 0, position 0 to dot 2, and position 2 to
                // dot 1.
                currentItem = when {
                    position == count + 1 -> 0
                    position == 0 -> count - 1
                    else -> position - 1
                }
                //设置当前item焦点
                if (getChildAt(currentItem) != null) {
                    getChildAt(currentItem).setBackgroundResource(R.drawable.banner_select_circle_bg)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}
