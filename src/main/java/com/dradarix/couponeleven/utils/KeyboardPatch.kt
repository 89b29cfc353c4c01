/*
 * Pads a content view's bottom so it sits above the soft keyboard. enable() sets resize mode and
 * adds a global layout listener on the decor view; disable() sets pan mode and removes that same
 * listener. On each layout pass the listener sets the padding to the gap between the display
 * height and the visible frame's bottom, plus temp.
 */
package com.dradarix.couponeleven.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

class KeyboardPatch(act: Activity,contentView:View){
    private var activity = act
    private var decorView: View? = null
    /**
     * Holds how far the visible frame last reached past the display height; it is added to every
     * later gap.
     */
    private var temp:Int = 0
    init {
        decorView = activity.window.decorView
    }

    fun enable(){
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            decorView!!.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    fun disable(){
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            decorView!!.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    private val onGlobalLayoutListener = object: ViewTreeObserver.OnGlobalLayoutListener {
        override  fun onGlobalLayout() {
            var r = Rect();
            decorView!!.getWindowVisibleDisplayFrame(r);
            var screenHeight = decorView!!.context.getResources().getDisplayMetrics().heightPixels;
            // Example: with a display height of 1920 and a frame bottom of 1200, the padding is
            // 720. A bottom of 2000 sets temp to 80 and clears the padding, so the next 720 gap
            // pads 800.
            var heightDiff = screenHeight -r.bottom;
            if (heightDiff <0){
                temp = -heightDiff
                heightDiff = 0
            }
            if(heightDiff != 0){
                if (contentView.paddingBottom != heightDiff+temp){
                    contentView.setPadding(0,0,0,heightDiff+temp);
                }
            }else{
                if (contentView.paddingBottom != 0){
                    contentView.setPadding(0,0,0,0);
                }
            }
        }
    }
}
