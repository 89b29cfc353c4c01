/*
 * Auto-scrolls a gallery-style carousel. While the view is attached, it posts itself as a Runnable
 * every 2000 ms; each run nudges the list by scrollSpeed pixels and smooth-scrolls to the item
 * after the GalleryLayoutManager's current selection. The mIsRolling flag guards start and stop so
 * that only one callback stays queued. A touch pauses the rolling and lifting the finger resumes
 * it.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager

class LifeReferralsBannerRv @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), Runnable {

	//是否正在滚动
	private var mIsRolling = false

	/**
	 * 是否接受触摸事件
	 */
	private var isTouchEvent = true

	/**
	 * 滚动速度
	 */
	private var scrollSpeed = 2

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		startRoll()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stopRoll()
	}

	/**
	 * 开启
	 */
	fun startRoll() {
		if (mIsRolling) {
			return
		}
		mIsRolling = true
		// The first advance comes 2 seconds after the start.
		postDelayed(this, 2000)
	}

	/**
	 * 关闭
	 */
	fun stopRoll() {
		if (!mIsRolling) {
			return
		}
		mIsRolling = false
		this.removeCallbacks(this)
	}

	override fun run() {
		// The loop reposts itself only while rolling is on and the layout manager is a
		// GalleryLayoutManager.
		if (mIsRolling && layoutManager != null && layoutManager is GalleryLayoutManager) {
			scrollBy(scrollSpeed, 0)
			smoothScrollToPosition((layoutManager as GalleryLayoutManager).curSelectedPosition + 1)

			postDelayed(this, 2000)
		}
	}

	/**
	 * 设置滑动、触摸事件
	 */
	fun setTouch(isTouch: Boolean) {
		isTouchEvent = isTouch
	}

	/**
	 * 设置滑动速度,大于5时按3处理
	 * @param speed
	 */
	fun setScrollSpeed(speed: Int) {
		// For example, a speed of 8 becomes 3, while 4 stays 4.
		scrollSpeed = if (speed > 5) 3 else speed
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		return if (isTouchEvent) {

			when (event?.action) {
				MotionEvent.ACTION_DOWN -> {
					stopRoll()
				}
				MotionEvent.ACTION_MOVE -> {
					stopRoll()
				}
				MotionEvent.ACTION_CANCEL,//事件取消

				MotionEvent.ACTION_OUTSIDE,//触摸发生在视图外

				MotionEvent.ACTION_UP//响应屏幕事件结束
				-> {
					startRoll()
				}
			}

			super.onTouchEvent(event)
		} else {
			// With touch turned off, super is skipped, so the list ignores touch scrolling
			// entirely.
			false
		}
	}
}
