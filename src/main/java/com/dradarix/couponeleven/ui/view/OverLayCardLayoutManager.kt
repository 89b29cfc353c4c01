/*
 * Stacks the last MAX_SHOW_COUNT adapter items as centered overlapping cards, scrapping and
 * re-adding every view on each layout pass. Later positions are added later, so the last item is
 * drawn on top at full size while each card below is shrunk and pushed down by its depth.
 */
package com.dradarix.couponeleven.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.utils.CardConfig.MAX_SHOW_COUNT
import com.dradarix.couponeleven.utils.CardConfig.SCALE_GAP
import com.dradarix.couponeleven.utils.CardConfig.TRANS_Y_GAP

class OverLayCardLayoutManager : RecyclerView.LayoutManager() {
    private val TAG = "swipecard"
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        if (itemCount < 1) return
        // With 10 items and a MAX_SHOW_COUNT of 4, positions 6 to 9 are laid out; with fewer items
        // than that, layout starts from 0.
        var i: Int = if (itemCount < MAX_SHOW_COUNT) {
            0
        } else {
            itemCount - MAX_SHOW_COUNT
        }
        while (i < itemCount) {
            val child = recycler.getViewForPosition(i)
            //noinspection ConstantConditions
            addView(child)
            measureChildWithMargins(child, 0, 0)
            // Half the leftover space on each side centers the card.
            val widthSpace = width - getDecoratedMeasuredWidth(child)
            val heightSpace = height - getDecoratedMeasuredHeight(child)
            layoutDecoratedWithMargins(
                child, widthSpace / 2, heightSpace / 2,
                widthSpace / 2 + getDecoratedMeasuredWidth(child),
                heightSpace / 2 + getDecoratedMeasuredHeight(child)
            )
            val level = itemCount - i - 1
            if (level > 0) {
                child!!.scaleX = 1 - SCALE_GAP * level
                // The deepest card reuses the offset and height scale of the level above, so only
                // its narrower width sets it apart behind that card.
                if (level < MAX_SHOW_COUNT - 1) {
                    child.translationY = TRANS_Y_GAP * level.toFloat()
                    child.scaleY = 1 - SCALE_GAP * level.toFloat()
                } else {
                    child.translationY = TRANS_Y_GAP * (level - 1).toFloat()
                    child.scaleY = 1 - SCALE_GAP * (level - 1).toFloat()
                }
            }
            i++
        }
    }
}
