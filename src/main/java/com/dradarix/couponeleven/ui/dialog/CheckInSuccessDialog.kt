/*
 * Shows a small popup with the reward count from the constructor. Its size is set from the screen
 * width rather than from its layout.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.utils.AppUtils

class CheckInSuccessDialog(context: Context, themeResId: Int,private val index:Int) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.check_in_success_dialog)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvCheckInSuccess).run { text = "+${ index }券力值" }
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        // The width is 37% of the screen width, and the height is 0.935 of the unrounded width.
        // For example, a 1080 px screen gives 399.6, so the width is 399 and the height is 373.
        val dialogWidth = AppUtils.getDisplayMetrics(context).widthPixels*0.37
        attributes.width = dialogWidth.toInt()
        attributes.height = (0.935*dialogWidth).toInt()
        window!!.attributes = attributes
    }
}
