/*
 * Shows a full-width popup that displays the content string and offers two choices. The tvPDD view
 * reports 1 and the tvTB view reports 0 through the listener, and both then dismiss the popup; the
 * close icon dismisses it without reporting anything.
 */
package com.dradarix.couponeleven.ui.popupwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class SearchContentPopupWindow(
    private val context: Context,
    val content : String,
    private val listener: OnClickListener
): PopupWindow(context) {

    init {
        initView()
    }

    private fun initView(){
        val view = LayoutInflater.from(context).inflate(R.layout.popupwindow_search_content,null,false)
        view.findViewById<TextView>(R.id.tvPDD).setOnClickListener {
            listener.click(1,"")
            dismiss()
        }
        view.findViewById<TextView>(R.id.tvTB).setOnClickListener {
            listener.click(0,"")
            dismiss()
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tvContent).text = content

        contentView = view
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // The transparent background, together with focus and outside touch, lets a tap outside
        // the popup close it.
        setBackgroundDrawable(ColorDrawable(0x00ffffff))
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.popupwindow_xiala
    }
}
