/*
 * Builds a popup with three options that report 0, 1 or 2 to the listener. It uses a white
 * background and can set the alpha of the hosting activity's window. Unlike the other popups here,
 * these taps leave the popup open after reporting.
 */
package com.dradarix.couponeleven.ui.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class TeamPopupWindow (
    private val context: Context,
    private val  listener: OnClickListener
): PopupWindow(context){

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.popupwindow_team_layout,null)
        view.findViewById<TextView>(R.id.teamPopup_tvAll).setOnClickListener {
            listener.click(0,"")
        }
        view.findViewById<TextView>(R.id.teamPopup_tvVip).setOnClickListener {
            listener.click(1,"")
        }
        view.findViewById<TextView>(R.id.teamPopup_tvSvip).setOnClickListener {
            listener.click(2,"")
        }
        contentView = view
        isFocusable = true
        // Sets the activity window fully opaque, which requires the context passed in to be an
        // Activity.
        setBackgroundAlpha(1.0f)
        setBackgroundDrawable(ColorDrawable(this.context.resources.getColor(R.color.white)))
        isOutsideTouchable = true
        update()
        animationStyle = R.style.xialapopwindow_anim_style
    }

    fun setBackgroundAlpha(bgAlpha: Float) {
        // The cast throws ClassCastException for any other context, and it lets
        // this.context.window compile below through a smart cast.
        val window = (context as Activity).window
        val lp = window.attributes
        // Alpha runs from 0 (transparent) to 1 (opaque) and only takes effect once the attributes
        // are written back.
        lp.alpha = bgAlpha
        this.context.window.attributes = lp
    }
}
