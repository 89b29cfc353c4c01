/*
 * Displays a read-only explanation with a title and body supplied by the caller, and takes no
 * listener, so it returns no result. Both the close icon and the acknowledge button simply dismiss
 * it. The window is shown at full width with wrapped height and the scale_in_alpha_out animation.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.couponeleven.R

class WithdrawExplainDialog(
    context: Context,
    themeResId: Int,
    val title:String,
    val content:String
) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.with_draw_explain_dialog)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvDialogKnow).setOnClickListener {
            dismiss()
        }
        // The text is set once in onCreate, so the views show whatever strings the constructor
        // received.
        findViewById<TextView>(com.pqhapp.android.R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvDialogContent).text = content
        //获取Dialog所在的窗体
        val dialogWindow: Window? = window
        dialogWindow!!.setWindowAnimations(R.style.scale_in_alpha_out)
        // Tapping outside the dialog also cancels it, which gives a third way to close it.
        setCanceledOnTouchOutside(true)
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        //获得窗体的属性
        val lp: WindowManager.LayoutParams? = dialogWindow.attributes
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        //将属性设置给窗体
        dialogWindow.attributes = lp
    }

}
