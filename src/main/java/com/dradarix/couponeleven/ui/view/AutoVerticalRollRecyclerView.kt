/*
 * Scrolls its content automatically by a fixed pixel step every 30 ms while attached to a window.
 * run reposts itself as long as mIsRolling stays true, and startRoll and stopRoll flip that flag
 * and add or remove the pending post. Content under a vertical LinearLayoutManager scrolls
 * downward, and any other layout scrolls sideways in the direction chosen by setType. Touches
 * pause rolling and lifting the finger resumes it, unless setTouch(false) turns touch handling
 * off.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoVerticalRollRecyclerView : RecyclerView, Runnable {
    private var mIsRolling = false
    private var scrollSpeed = 2
    private var isTouchEvent = true
    private var isBottom = false
    private var isTop = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startRoll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRoll()
    }

    fun startRoll() {
        // The flag prevents a second queued post, which would double the speed. With no adapter
        // nothing starts, so startRoll must be called again after an adapter is set.
        if (mIsRolling || adapter == null) {
            return
        }
        mIsRolling = true
        postDelayed(this, 30)
    }

    fun stopRoll() {
        if (!mIsRolling) {
            return
        }
        mIsRolling = false
        // Removes the tick that is already queued, so no further step runs after stopping.
        removeCallbacks(this)
    }

    override fun run() {
        if (mIsRolling) {
            if (layoutManager is LinearLayoutManager) {
                if ((layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL) {
                    scrollBy(0, scrollSpeed)
                    postDelayed(this, 30)
                } else {
                    // The default, or setType(true), moves the content right; setType(false) moves
                    // it left.
                    if (isTop && !isBottom) {
                        scrollBy(scrollSpeed, 0)
                    } else {
                        scrollBy(-scrollSpeed, 0)
                    }
                    postDelayed(this, 30)
                }
            } else {
                if (isTop && !isBottom) {
                    scrollBy(scrollSpeed, 0)
                } else {
                    scrollBy(-scrollSpeed, 0)
                }
                postDelayed(this, 30)
            }
        }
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

    fun setScrollSpeed(speed: Int) {
        // Values above 5 become 3: 8 gives 3, while 5 stays 5.
        scrollSpeed = if (speed > 5) 3 else speed
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (isTouchEvent) {
            when (e?.action) {
                MotionEvent.ACTION_DOWN -> stopRoll()
                MotionEvent.ACTION_MOVE -> stopRoll()
                MotionEvent.ACTION_UP -> startRoll()
                MotionEvent.ACTION_OUTSIDE -> startRoll()
                MotionEvent.ACTION_CANCEL -> startRoll()
            }
            return super.onTouchEvent(e)
        }
        // With touch turned off, the gesture is ignored and the automatic scrolling keeps running.
        return false
    }
}
