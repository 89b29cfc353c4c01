/*
 * Shows a field of floating diamond views that the user taps one by one, handing each tapped item
 * to a listener. setData with a non-zero status loads a list and lays out up to nine diamonds at a
 * time: the first centred, each other one at a random spot in its own cell of a two-column,
 * four-row grid over the container. A tap lifts and fades that diamond away. Once every diamond of
 * a batch is gone, the next batch is drawn from the remaining data, or a single default diamond is
 * shown when none is left. Layout relies on onSizeChanged having recorded the container size
 * before data is set.
 */
package com.dradarix.couponeleven.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.CouponMoneyBean
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

import java.util.Random

class DiamondsContainer : RelativeLayout, View.OnClickListener {

    /**
     * Length of one half-swing of the endless float, so a full up-and-down cycle takes two
     * seconds.
     */
    private val ANIMATION_TIME = 1000L

    /**
     * Length of the fade-and-grow entrance that initAnim runs on every new diamond.
     */
    private val ANIMATION_DEFAULT_TIME = 1000L

    /**
     * 父layout宽度
     */
    private var parentWidth = 0

    /**
     * 父layout高度
     */
    private var parentHeight = 0

    /**
     * One placement cell is half the container width by a quarter of its height, recomputed at the
     * start of each batch, so the cells form two columns and four rows.
     */
    private var areaWidth = 0
    private var areaHeight = 0

    /**
     * 屏幕宽度
     */
    private var mWindowWidth: Int = 0

    /**
     * Holds the data diamonds of the current batch still on screen, in creation order. A view
     * leaves this list as soon as it is tapped, before its exit animation ends, and while a batch
     * is laid out mViews[0] is its centred diamond.
     */
    private val mViews = ArrayList<View>()

    /**
     * 默认钻石view
     */
    private var defaultDiamondView: View? = null

    private var totalData : MutableList<Any> = mutableListOf()            // 总数据

    /**
     * Holds the items of the current batch in tag order, so a diamond's tag looks up its item; it
     * is cleared at the start of each batch.
     */
    private var alreadyData : MutableList<Any> = mutableListOf()          // 当前已添加的点击项数据

    /**
     * Holds the items not yet shown; each batch takes its items from the front and removes them.
     */
    private var remainData : MutableList<Any> = mutableListOf()           // 剩余数据

    /**
     * For a batch of n this holds the cell numbers 1 to n-1 in shuffled order, and diamond j (j ≥
     * 1) uses entry j-1.
     */
    private var randomIndexList = mutableListOf<Int>()                    // 当前位置的随机数集合

    /**
     * The largest batch is one centred diamond plus one for each of the eight grid cells.
     */
    private var mMaxNum = 9

    /**
     * When false, taps on diamonds are rejected in onClick and the container's own touches are
     * refused in onTouchEvent.
     */
    var canClick : Boolean = true

    var listener : com.dradarix.couponeleven.ui.listener.OnClickListener? = null                                // 监听

    constructor(context: Context) : super(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Diamond sizes are fractions of this display width, not of the container.
        mWindowWidth = AppUtils.getDisplayMetrics(context).widthPixels

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Until the first size change both stay 0, and a batch laid out then would be placed
        // against a zero-sized area.
        parentWidth = measuredWidth
        parentHeight = measuredHeight

    }

    /**
     * 添加默认钻石
     */
    private fun addDefaultDiamondView() {
        // The default diamond gets no text, no tag and no click listener here, and it is not
        // tracked in mViews, so it never counts toward a batch.
        defaultDiamondView =
            LayoutInflater.from(context).inflate(R.layout.diamond_view_item, this, false)

        // The side is 8.5% to just under 14% of the display width: on a 1080-pixel display, 1080 ×
        // 85 / 1000 truncates to 91, and the top end stays below 1080 × 140 / 1000 = 151.2, so the
        // side runs from 91 to 151 pixels.
        val size = (mWindowWidth * (55 * Math.random() + 85) / 1000).toInt()
        val params = ConstraintLayout.LayoutParams(size, size)
        params.startToStart = R.id.clDiamond
        params.endToEnd = R.id.clDiamond
        val ivDiamond = defaultDiamondView!!.findViewById<ImageView>(R.id.ivDiamond)
        ivDiamond.layoutParams = params
        val params1 = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params1.addRule(CENTER_IN_PARENT)

        addView(defaultDiamondView, params1)

        initAnim(defaultDiamondView!!)
        initFloatAnim(defaultDiamondView!!)
    }

    /**
     * 添加钻石
     */
    private fun addDataDiamondView() {
        areaWidth = parentWidth / 2
        areaHeight = parentHeight / 4
        alreadyData.clear()
        // The batch size is the smaller of the items left and mMaxNum, so 20 items give batches of
        // 9, 9 and 2.
        val i = if (remainData.size < mMaxNum) {
            remainData.size
        } else {
            mMaxNum
        }
        calculateRandomIndex(i);
        for (j in 0 until i) {
            val diamondsView =
                LayoutInflater.from(context).inflate(R.layout.diamond_view_item, this, false)
            val tvDiamond = diamondsView.findViewById<TextView>(R.id.tvDiamond)
            // Every item must be a CouponMoneyBean.ListBean; any other type throws
            // ClassCastException here.
            val data = remainData[j] as CouponMoneyBean.ListBean
            tvDiamond.text = data.value

            val size = (mWindowWidth * (55 * Math.random() + 85) / 1000).toInt()
            val params = ConstraintLayout.LayoutParams(size, size)
            params.startToStart = R.id.clDiamond
            params.endToEnd = R.id.clDiamond
            val ivDiamond = diamondsView.findViewById<ImageView>(R.id.ivDiamond)
            // These params are set before the measure(0, 0) below so that the random size counts
            // in the measured size that placement uses. A spec of 0 is unspecified, so the view
            // takes its natural size.
            ivDiamond.layoutParams = params

            // 计算出该View的宽高
            diamondsView.measure(0, 0)
            //设置位置
            setChildViewPosition(diamondsView, j)

            // The tag is the index into alreadyData. The add at the end of this loop appends in
            // the same order, so they stay in step.
            diamondsView.tag = j
            // The container handles every data diamond's click itself, in onClick.
            diamondsView.setOnClickListener(this)

            //添加动画
            initAnim(diamondsView)
            initFloatAnim(diamondsView)
            // The view joins mViews only after it is placed, so when diamond j is placed for j ≥
            // 1, the centred one is already in the list to be checked against.
            mViews.add(diamondsView)
            addView(diamondsView)

            alreadyData.add(remainData[j])
        }
        // Drops the shown items from the front of remainData, matching the remainData[j] reads
        // above.
        remainData.subList(0, i).clear()      // 移除已使用的数据
    }

    /**
     * 计算出对应的随机数数组
     */
    private fun calculateRandomIndex(maxNum: Int) {
        // For maxNum 9 this gives 1 to 8 shuffled and for 3 it gives 1 and 2 in either order. For
        // 0 or 1 the list stays empty, since at most the centred diamond is drawn.
        randomIndexList.clear()
        for (i in 1 until maxNum) {
            randomIndexList.add(i)
        }
        if (randomIndexList.isNotEmpty()) {
            randomIndexList.shuffle()
        }
    }

    override fun onClick(v: View?) {
        if (v != null && canClick) {
            // A tapped view leaves mViews at once, so a second tap during its exit animation
            // returns here without reporting twice.
            if (!mViews.remove(v)) return
            animRemoveView(v)
            if (alreadyData.size > (v.tag as Int)) {
                listener?.click(v.tag as Int, alreadyData[(v.tag as Int)])
            }
            // The next batch or the default diamond appears as soon as the last diamond is tapped,
            // while that diamond's exit animation is still running.
            if (mViews.size == 0) {
                if (remainData.isEmpty()) {             // 数据使用完毕
                    // Status 0 only shows or restarts the default diamond; the emptied lists stay
                    // as they are.
                    setData(mutableListOf(), 0)
                } else {                                // 继续添加数据
                    addDataDiamondView()
                }
            }
        } else {
            // This is also reached for a null view; the listener gets -1 and a warning text
            // instead of an item.
            listener?.click(-1, "请勿快速点击")
        }
    }

    /**
     * 删除动画
     */
    private fun animRemoveView(view: View) {
        val startTranslationY = view.translationY
        // The value runs from parentHeight down to 0 over two seconds. With parentHeight 800, at
        // value 200 the alpha is 0.25 and the view has risen 600 pixels from its start; it ends
        // fully transparent and parentHeight higher.
        val animator = ValueAnimator.ofFloat(parentHeight.toFloat(), 0f)
        animator.run {
            duration = 2000L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                run {
                    val value = animation.animatedValue as Float
                    view.alpha = value / parentHeight
                    view.translationY =
                        startTranslationY - (parentHeight - value)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    run {
                        // This resolves to the container's removeView, so the view is detached
                        // only after the animation ends.
                        removeView(view)
                    }
                }
            })
            start()
        }
    }

    /**
     * 设置钻石位置
     */
    private fun setChildViewPosition(childView: View, index: Int) {
        // For index 0 both calls return the centre, and mViews is still empty then, so the first
        // diamond is never moved.
        var childX = calculateXPosition(childView, index)
        var childY = calculateYPosition(childView, index)
        // Only the centred first diamond is checked. On overlap the X and Y are drawn again at
        // random until they clear it, when the cell has any room clear of it.
        if (mViews.isNotEmpty() && canAvoidCentre(mViews[0], childView, index)) {
            while (calculatePositionRepeat(mViews[0], childView, childX, childY)) {
                childX = calculateXPosition(childView, index)
                childY = calculateYPosition(childView, index)
            }
        }
        childView.x = childX
        childView.y = childY

    }

    /**
     * Tests the four corners of the cell's range of top-left positions, the same range the X and Y
     * calculations draw from. If any corner is clear of the centre diamond, a random retry can
     * succeed. Otherwise the retry loop is skipped and the overlapping position is kept.
     */
    private fun canAvoidCentre(centre: View, childView: View, index: Int): Boolean {
        val slot = randomIndexList[index - 1]
        // These slot-to-column and slot-to-row tables must match those in calculateXPosition and
        // calculateYPosition.
        val minX = if (slot in listOf(1, 8, 4, 5)) 0f else areaWidth.toFloat()
        val maxX = minX + maxOf(areaWidth - childView.measuredWidth, 0)
        val row = when (slot) { 1, 3 -> 0; 5, 7 -> 1; 6, 8 -> 2; else -> 3 }
        val minY = areaHeight * row.toFloat()
        val maxY = minY + maxOf(areaHeight - childView.measuredHeight, 0)
        return listOf(minX, maxX).any { x ->
            listOf(minY, maxY).any { y -> !calculatePositionRepeat(centre, childView, x, y) }
        }
    }

    /**
     * 根据view，计算x坐标的位置
     */
    private fun calculateXPosition(childView: View, index: Int): Float {
        var xPosition = 0f
        if(index == 0){
            xPosition = ((parentWidth-childView.measuredWidth)/2f)
        }else{
            var startX = 0f
            val percentX = Random().nextFloat()
            // 因为View的坐标是按照View的左上角的位置计算的
            // 所以区域宽度要减去View的宽度，这样区域才是正确的，否则超出区域
            // 区域宽度，并且要减去View的宽度，防止越界
            startX =
                if ((areaWidth - childView.measuredWidth) > 0) (areaWidth - childView.measuredWidth).toFloat() else 0f
            // The offset is a random fraction of the cell width less the view width. With
            // areaWidth 540 and a 120-wide view, startX is 420, so slot 3 at fraction 0.5 lands at
            // x = 540 + 210 = 750.
            when (randomIndexList[(index - 1)]) {
                // 左半区域
                1, 8, 4, 5 -> {
                    xPosition = percentX * startX
                }
                else -> {
                    // 右半区域：左边区域宽度 + 区域宽度乘以随机百分比
                    xPosition = ((areaWidth + percentX * startX))
                }
            }
        }
        return xPosition
    }

    private fun calculateYPosition(childView: View, index: Int): Float {
        var yPosition = 0f
        if(index == 0){
            yPosition = ((parentHeight-childView.measuredHeight)/2f)
        }else{
            var startY = 0f
            val percentY = Random().nextFloat()
            startY = if ((areaHeight - childView.measuredHeight) > 0) (areaHeight - childView.measuredHeight).toFloat() else 0f
            // Slots 1 and 3 take the top row, 5 and 7 the second, 8 and 6 the third, and 2 and 4
            // the bottom, so the eight slots fill the grid once each. With areaHeight 400 and a
            // 100-tall view, slot 8 at fraction 0.5 gives y = 800 + 150 = 950.
            when (randomIndexList[(index - 1)]) {
                1, 3 -> {
                    yPosition = percentY * startY
                }
                5 -> {
                    yPosition = areaHeight + percentY * startY
                }
                6 -> yPosition = areaHeight * 2 + percentY * startY
                7 -> yPosition = areaHeight * 1 + percentY * startY
                8 -> yPosition = areaHeight * 2 + percentY * startY
                else -> {
                    yPosition = areaHeight * 3 + percentY * startY
                }
            }
        }
        return yPosition
    }

    /**
     * 计算位置是否重复
     * 判断这两个对象的区域是否有重叠的地方
     */
    private fun calculatePositionRepeat(
        viewA: View,
        viewB: View,
        viewB_X: Float,
        viewB_Y: Float
    ): Boolean {
        // The comparisons are strict, so rectangles that only touch at an edge do not count as
        // overlapping. viewB is tested at the given position, not at its current x and y.
        return viewA.x + viewA.measuredWidth > viewB_X && viewB_X + viewB.measuredWidth > viewA.x
                && viewA.y + viewA.measuredHeight > viewB_Y &&
                viewB_Y + viewB.measuredHeight > viewA.y
    }

    /**
     * view浮动动画
     */
    private fun initFloatAnim(view: View) {
        // Swings the drawing between 10 pixels above and below the view's place. Being a view
        // Animation, it shifts only what is drawn and not translationY, so it keeps running
        // alongside the exit animation.
        val run = TranslateAnimation(0f, 0f, -10f, 10f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = ANIMATION_TIME
            repeatCount = Int.MAX_VALUE
            repeatMode = Animation.REVERSE
        }
        view.run { startAnimation(run) }
    }

    /**
     * 初始化动画的一些配置
     */
    private fun initAnim(view: View) {
        view.run {
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(ANIMATION_DEFAULT_TIME)
                .start()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only touches that reach the container itself pass through here; taps on diamonds go to
        // their own click handling and are gated in onClick.
        return if(canClick){
            super.onTouchEvent(ev)
        }else{
            false
        }
    }

    /**
     * 设置数据源
     *
     * 0 显示默认钻石， 其他按数据创建钻石
     */
    fun setData(list : List<Any>, status: Int){
        // Any non-zero status replaces all content: the default diamond and every diamond in
        // mViews are removed at once, while already tapped diamonds finish their exit and remove
        // themselves.
        if(status != 0){
            defaultDiamondView?.run {
                clearAnimation()
                removeView(this)
                defaultDiamondView = null
            }
            mViews.forEach{
                it.clearAnimation()
                removeView(it)
            }
            mViews.clear()
            alreadyData.clear()
            totalData.clear()
            totalData.addAll(list)
            remainData.clear()
            remainData.addAll(list)
            addDataDiamondView()
        }else{
            // Status 0 leaves data diamonds and lists untouched. An existing default diamond just
            // has its float restarted; otherwise one is created, centred and animated in.
            defaultDiamondView?.run { this.also { view -> view.clearAnimation() }.run { initFloatAnim(this) } } ?:
            addDefaultDiamondView()
            defaultDiamondView?.visibility = VISIBLE
        }
    }

}
