/*
 * Drives a swipeable card stack with an ItemTouchHelper callback that lets the top card be flung
 * in any of four directions. The swiped item is moved within the list instead of being deleted.
 * While a card is dragged, the cards beneath it grow and rise toward the next position up, using
 * scale and offset steps from CardConfig.
 */
package com.dradarix.couponeleven.ui.listener

import android.graphics.Canvas

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.utils.CardConfig

import kotlin.math.sqrt

/**
 * Drag flags are 0, so no drag-to-reorder is enabled; mDatas must be the list mAdapter reads,
 * since onSwiped changes it and then asks the adapter to rebind.
 */
open class RenRenCallback(private val mRv: RecyclerView, private val mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, private val mDatas: ArrayList<Any>) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN) {


    fun getThreshold(viewHolder: RecyclerView.ViewHolder): Float = mRv.width * 0.5f

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Moves the swiped item to index 0 instead of removing it, so the stack cycles and the
        // list size never changes; notifyDataSetChanged then rebinds every row.
        val data = mDatas.removeAt(viewHolder.layoutPosition)
        mDatas.add(0, data)
        mAdapter.notifyDataSetChanged()
    }


    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Fraction is the drag distance over half the RecyclerView's width, capped at 1; on a 1000
        // px wide list, dX 300 and dY 400 give a distance of 500 and a fraction of 1.0.
        val swipValue = sqrt((dX * dX + dY * dY).toDouble())
        var fraction = swipValue / getThreshold(viewHolder)

        if (fraction > 1) {
            fraction = 1.0
        }
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            // The last child is level 0 and is left alone; a level-1 card at fraction 1 reaches
            // scale 1 - SCALE_GAP + SCALE_GAP = 1 and translationY 0, which is exactly the top
            // card's place.
            val level = childCount - i - 1
            if (level > 0) {
                child.scaleX = (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction).toFloat()

                // The deepest shown level changes only scaleX and keeps its height and vertical
                // offset.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    child.scaleY = (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction).toFloat()
                    child.translationY = (CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP * fraction).toFloat()
                }
            }
        }
    }

}
