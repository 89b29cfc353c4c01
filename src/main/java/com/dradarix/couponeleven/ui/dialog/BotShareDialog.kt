/*
 * Shows a bottom sheet with two share targets and a cancel button. Each target reports a fixed
 * code to the caller's listener and then closes the dialog. Cancel, or a tap outside the dialog,
 * closes it without any callback.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class BotShareDialog(context: Context, themeResId: Int, val listener: OnClickListener) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bot_share_dialog)
        initView()
    }

    private fun initView() {
        initDialog()
        initClickListener()
    }

    private fun initDialog() {
        // The window changes here place the dialog across the full width at the bottom, add the
        // slide animation and remove the default padding.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }

    private fun initClickListener() {
        findViewById<View>(R.id.mShareWechatView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?){
                // Code 0 marks the first target and code 1 the second. The payload is always an
                // empty string. The callback runs before dismiss, so it fires while the dialog is
                // still showing.
                listener.click(0,"")
                dismiss()
            }

        })
        findViewById<View>(R.id.mShareCircleView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?){
                listener.click(1,"")
                dismiss()
            }

        })
        findViewById<View>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?){
                dismiss()
            }

        })
    }

}
