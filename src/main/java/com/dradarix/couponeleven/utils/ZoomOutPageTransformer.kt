/*
 * Scales ViewPager pages from 1.0 at the center to 0.9 one page away, and nudges side pages
 * slightly inward.
 */
package com.dradarix.couponeleven.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (Math.abs(position) <= 1) {
            // Example: position 0.5 gives 0.9 + 0.5 × 0.1 = 0.95, and that right-hand page moves
            // left by 1.9 pixels.
            val scaleFactor = (MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE))
            if (position > 0) {
                //                translationX：若正 向右，或向左
                page.translationX = -scaleFactor * 2f
            } else if (position < 0) {
                page.translationX = scaleFactor * 2f
            }
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        } else {//[-Infinity，-1）∪（1，+Infinity]
            // Pages more than one step away stay at minimum scale.
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        }

    }

    companion object {

        private var MAX_SCALE = 1.0f
        private var MIN_SCALE = 0.9f
    }
}
