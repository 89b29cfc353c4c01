/*
 * Draws a list of strings as a vertical picker in which one row is the selection, drawn with a
 * larger paint. Dragging moves the content through scrollBy. Releasing either flings through an
 * OverScroller or eases to the nearest row, and computeScroll advances the scroller each frame.
 * Every scrollTo clamps scrollY to the range set in onSizeChanged, derives mSelectPosition from it
 * and reports that to listener, so the offset, the selection and the callback stay in step.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.OverScroller

import androidx.core.content.ContextCompat

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

class WheelView : View {
    var listener: com.dradarix.couponeleven.ui.listener.OnClickListener? = null
    private var mViewWidth: Int = 0
    private var mViewHeight: Int = 0
    private lateinit var mNormalTextPaint: Paint
    private lateinit var mIndicatorPaint: Paint
    private lateinit var mSelectTextPaint: Paint
    private var mSelectTextYPositionOffset: Float = 0.toFloat()
    private var mNormalTextYPositionOffset: Float = 0.toFloat()
    var list: List<String> = ArrayList()
        set(list) {
            field = list
            invalidate()
        }
    /**
     * Index of the selected row. scrollTo recomputes it from scrollY, and scaleToScrollY turns it
     * back into an offset, so a value set from outside is applied at the next layout.
     */
    var mSelectPosition: Int = 0
    private var mMinPosition: Int = 0
    private var mMaxPosition: Int = 0
    private var mItemHeight: Int = 0
    private var mVelocityTracker: VelocityTracker? = null
    private var mOverScroller: OverScroller? = null
    private var mMaximumVelocity: Int = 0
    private var mMinimumVelocity: Int = 0
    private var mMoveStartY: Float = 0.toFloat()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initPaint()
        initOverScroll()
    }

    private fun initPaint() {
        mIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mIndicatorPaint.color = ContextCompat.getColor(context,R.color.act_bg_color)
        mIndicatorPaint.strokeWidth = AppUtils.dip2px(context, 1f).toFloat()

        mSelectTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mSelectTextPaint.color = ContextCompat.getColor(context, R.color.black)
        mSelectTextPaint.textSize = AppUtils.sp2px(context, 17f).toFloat()
        mNormalTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mNormalTextPaint.color = ContextCompat.getColor(context, R.color.black)
        mNormalTextPaint.textSize = AppUtils.sp2px(context, 16f).toFloat()

        mItemHeight = AppUtils.dip2px(context, 42f)
    }

    private fun initOverScroll() {
        mOverScroller = OverScroller(context)
        mVelocityTracker = VelocityTracker.obtain()
        mMaximumVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        mMinimumVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    }

    /**
     * Runs once after the next layout pass, because the listener removes itself. It aligns the
     * view to mSelectPosition's row once onSizeChanged has set the scroll bounds. Each onMeasure
     * registers another such listener.
     */
    private fun initCurrentScale() {
        viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        scrollTo(0, scaleToScrollY())
                    }
                })
    }

    /**
     * Ignores the measure specs. Width is the display width and height is one row per string, so
     * six strings with 42dp rows measure 252dp tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        initTextYPosition()
        mViewWidth = AppUtils.getDisplayMetrics(context).widthPixels
        mViewHeight = mItemHeight * list.size
        setMeasuredDimension(mViewWidth, mViewHeight)
        initCurrentScale()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Scrolling may go two rows above the first item, so scrollY == mMinPosition selects index
        // 0. With rows of 100px and 10 strings, the range is -200..700, and 700 maps to index 9,
        // the last one.
        mMinPosition = -mItemHeight * 2
        mMaxPosition = mItemHeight * (list.size - 3)
    }

    private fun initTextYPosition() {
        val selectFm = mSelectTextPaint.fontMetrics
        // Centres the text in a row: fontMetrics.top is negative. With a 100px row, top -40 and
        // bottom 10, the baseline sits 65px below the row's top.
        mSelectTextYPositionOffset = paddingTop.toFloat() + (mItemHeight - selectFm.top - selectFm.bottom) / 2

        val normalFm = mNormalTextPaint.fontMetrics
        mNormalTextYPositionOffset = (paddingTop + (mItemHeight - normalFm.top - normalFm.bottom) / 2).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Each row is drawn at its unscrolled position i * mItemHeight. The canvas is already
        // shifted by scrollY, so scrolling moves the rows without changing these coordinates.
        for (it in list.indices) {
            val letter = list[it]
            if (it != mSelectPosition) {
                if (canvas != null) {
                    val xPosition = (mViewWidth - mNormalTextPaint.measureText(letter)) / 2
                    val offsetHeight = it * mItemHeight
                    val yPosition = offsetHeight + mNormalTextYPositionOffset
                    canvas.drawText(letter, xPosition, yPosition, mNormalTextPaint)
                }
            } else if (canvas != null) {
                //draw select text
                val selectX = (mViewWidth - mSelectTextPaint.measureText(letter)) / 2
                val offsetHeight = it * mItemHeight
                val yPosition = offsetHeight + mSelectTextYPositionOffset
                canvas.drawText(letter, selectX, yPosition, mSelectTextPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true for every event keeps the whole gesture in this view.
        val y = event!!.y
        //速度追踪
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        if (mVelocityTracker != null) {
            mVelocityTracker!!.addMovement(event)
        }
        //显示控制
        if (mOverScroller == null) {
            mOverScroller = OverScroller(context)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!mOverScroller!!.isFinished) {
                    mOverScroller?.abortAnimation()
                }
                mMoveStartY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up, which raises scrollY and therefore the
                // selected index.
                val scrollYDy = mMoveStartY - y
                scrollBy(0, scrollYDy.toInt())
                mMoveStartY = y
            }
            MotionEvent.ACTION_CANCEL -> {
                if (!mOverScroller!!.isFinished) {
                    mOverScroller?.abortAnimation()
                }
                scrollMoreNearScale()
                releaseVelocityTracker()
            }
            MotionEvent.ACTION_UP -> {
                // Units of 1000 give pixels per second, capped at the system's maximum fling
                // velocity.
                mVelocityTracker?.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                val yVelocity = mVelocityTracker!!.yVelocity
                if (Math.abs(yVelocity) > mMinimumVelocity) {
                    // Negated because an upward swipe has negative velocity but must increase
                    // scrollY.
                    fling(-yVelocity.toInt())
                } else {
                    scrollMoreNearScale()
                }
                // The tracker is recycled after each gesture. The check at the top of the next
                // event obtains a fresh one.
                releaseVelocityTracker()
            }
        }
        return true
    }

    private fun fling(Vy: Int) {
        // Only the y axis moves, limited to the same bounds that scrollTo clamps to.
        mOverScroller?.fling(0, scrollY, 0, Vy, 0, 0, mMinPosition, mMaxPosition)
        postInvalidate()
    }

    override fun computeScroll() {
        if (mOverScroller != null) {
            if (mOverScroller!!.computeScrollOffset()) {
                scrollTo(mOverScroller!!.currX, mOverScroller!!.currY)
                // The second computeScrollOffset call reports whether the animation has just
                // ended. If a fling stopped between rows, a snap to the row takes over.
                if (!mOverScroller!!.computeScrollOffset() && scrollY != scaleToScrollY()) {
                    scrollMoreNearScale()
                }
                postInvalidate()
            }
        }
    }

    private fun scrollMoreNearScale() {
        // Eases to the current row over 500 ms. With 100px rows and a minimum of -200, scrollY 150
        // selects index 3, so it scrolls back by 50 to 100.
        mOverScroller?.startScroll(0, scrollY, 0, scaleToScrollY() - scrollY, 500)
        postInvalidate()
    }

    private fun releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker!!.recycle()
            mVelocityTracker = null
        }
    }

    override fun scrollTo(x: Int, y: Int) {

        var y = y
        // Clamps into mMinPosition..mMaxPosition. Before onSizeChanged runs, both bounds are 0, so
        // every offset clamps to 0.
        y = if (y < mMinPosition) mMinPosition else if (y > mMaxPosition) mMaxPosition else y

        if (y != scrollY) {
            super.scrollTo(x, y)
        }
        // Recomputed and reported even when y did not change. The listener therefore fires on
        // every move event and every animation frame, always with 0 as the first argument.
        mSelectPosition = scrollYToScale()

        listener?.click(0, mSelectPosition)
    }

    //由滚动距离换算出选中位置
    private fun scrollYToScale(): Int {
        val scrollY = scrollY
        // Integer division drops the remainder. With 100px rows and a minimum of -200, scrollY 150
        // gives 350 / 100 = 3. Clamping keeps the numerator non-negative.
        return (scrollY - mMinPosition) / mItemHeight
    }

    //由选中位置换算出滚动距离
    private fun scaleToScrollY(): Int {
        // Inverse of scrollYToScale for whole rows: index 3 gives 3 * 100 - 200 = 100.
        return mSelectPosition * mItemHeight + mMinPosition
    }
}
