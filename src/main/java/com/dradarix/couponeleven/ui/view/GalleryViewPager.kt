/*
 * Passes every touch to normal paging, and also reports a tap that ends with no move event to its
 * listener as index 0 with the raw screen X of the release.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.ui.listener.OnClickListener

class GalleryViewPager : ViewPager {

    private var isMove = false

    var listener : com.dradarix.couponeleven.ui.listener.OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A single move event, however small, marks the gesture as a drag; up or cancel clears the
        // mark for the next gesture.
        when(ev.action){
            MotionEvent.ACTION_UP -> {
                if(!isMove){
                    listener?.click(0, ev.rawX)
                }else{
                    isMove = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                isMove = true
            }
            MotionEvent.ACTION_CANCEL -> isMove = false
        }
        return super.onTouchEvent(ev)
    }
}
