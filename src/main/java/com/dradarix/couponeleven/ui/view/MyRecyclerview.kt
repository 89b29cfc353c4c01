/*
 * Scrolls a RecyclerView on its own by posting itself as a Runnable that moves the content
 * scrollSpeed pixels every 30 ms while mIsRolling is set. Rolling starts on attach and stops on
 * detach, and a touch down or move pauses it while a release resumes it. With a vertical
 * LinearLayoutManager it always scrolls down; otherwise setType picks right or left.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerview : RecyclerView, Runnable {
    private var isTop = true
    private var isBottom = false
    private var mIsRolling = false
    private var isTouchEvent = true
    private var scrollSpeed = 1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startRoll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRoll()
    }

    fun startRoll() {
        if (mIsRolling && adapter == null) {
            return
        }
        mIsRolling = true
        // Clearing any pending callback first keeps a single tick chain, so repeated starts do not
        // stack up and multiply the speed.
        removeCallbacks(this)
        postDelayed(this, 30)
    }

    fun stopRoll() {
        if (!mIsRolling) {
            return
        }
        mIsRolling = false
        // run only re-posts itself, so removing the queued callback ends the chain.
        removeCallbacks(this)
    }

    fun setType(isTops: Boolean) {
        if (isTops) {
            isTop = true
            isBottom = false
        } else {
            isBottom = true
            isTop = false
        }
    }

    fun setTouch(isTouch: Boolean) {
        isTouchEvent = isTouch
    }

    /**
     * Speeds above 5 become 3, so 8 gives 3 while 5 stays 5, and zero or negative values pass
     * through unchanged.
     */
    fun setScrollSpeed(speed: Int) {
        if (speed > 5) {
            scrollSpeed = 3
        } else {
            scrollSpeed = speed
        }
    }

    /**
     * With touch disabled, false is returned so gestures are not consumed, and rolling carries on.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (isTouchEvent) {
            when (e?.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE -> startRoll()
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> stopRoll()
            }
            return super.onTouchEvent(e)
        } else {
            return false
        }
    }


    override fun run() {
        if (mIsRolling) {
            val layout = layoutManager
            if (layout is LinearLayoutManager) {
                val linearLayout = layout
                if (linearLayout.orientation == LinearLayoutManager.VERTICAL) {
                    scrollBy(0, scrollSpeed)
                    postDelayed(this, 30)
                } else {
                    // setType(true) moves right with positive x, and setType(false) moves left.
                    if (isTop && !isBottom) scrollBy(scrollSpeed, 0) else scrollBy(
                        -scrollSpeed,
                        0
                    )
                    postDelayed(this, 30)
                }
            } else {
                if (isTop && !isBottom) scrollBy(scrollSpeed, 0) else scrollBy(-scrollSpeed, 0)
                postDelayed(this, 30)
            }
        }
    }
}
