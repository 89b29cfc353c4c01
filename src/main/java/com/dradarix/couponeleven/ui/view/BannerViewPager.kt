/*
 * ViewPager that can be told to ignore touch: while scrollable is false it neither drags nor
 * intercepts, so touches pass on to the page views. BannerView turns swiping off for a single
 * image.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 支持手动禁止滑动
 */
class BannerViewPager : ViewPager {
    private var scrollable = true

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) {
            // On page 0 with no pages attached there is nothing to drag, so the event is declined.
            if (currentItem == 0 && childCount == 0) {
                false
            } else {
                super.onTouchEvent(ev)
            }
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) {
            if (currentItem == 0 && childCount == 0) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        } else {
            false
        }
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
