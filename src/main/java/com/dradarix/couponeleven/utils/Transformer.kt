/*
 * Shrinks gallery items around their center as they move away from the selected position: the
 * scale is 1 at fraction 0, 0.95 at 0.5 and 0.9 at ±1.
 */
package com.dradarix.couponeleven.utils

import android.view.View
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager

class Transformer  : GalleryLayoutManager.ItemTransformer {
    override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        val scale = 1 - 0.1f * Math.abs(fraction)
        item.scaleX = scale
        item.scaleY = scale
    }
}
