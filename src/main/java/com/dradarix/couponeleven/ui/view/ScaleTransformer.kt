/*
 * Scales each page by its distance from center, clamped to one page, from 1.0 down to MIN_SCALE.
 */
package com.dradarix.couponeleven.ui.view

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 카드를 좌우로 스크롤 ViewPager에서 카드가 작아졌다 커졌다하는  애니메이션 효과를 구현한 ViewPager.PageTransformer 입니다.
 */
class ScaleTransformer : ViewPager.PageTransformer {

    private val MIN_SCALE = 0.9f

    override fun transformPage(page: View, position: Float) {
        val pos = when {
            position < -1 -> -1f
            position > 1 -> 1f
            else -> position
        }
        // Position -0.5 gives tempScale 0.5 and scale 0.95.
        val tempScale = if (pos < 0) 1 + pos else 1 - pos
        val scaleValue = MIN_SCALE + tempScale * 0.1f
        page.scaleX = scaleValue
        page.scaleY = scaleValue
    }

}
