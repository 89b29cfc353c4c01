/*
 * Shows a piece of text and lets the caller's OnClickListener act on it. The cancel button reports
 * click(0, content), the confirm button reports click(1, content), and both then dismiss. The
 * close icon dismisses without calling the listener. The window is set up to full width and
 * wrapped height with zero decor padding.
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
import com.dradarix.couponeleven.ui.listener.OnClickListener

class SearchTextDialog(
    context: Context,
    themeResId: Int,
    private val content: String,
    private val listener: OnClickListener
) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sousuo_shop)
        initView()
    }


    private fun initView() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.dialog_sousuo_tvcontent).text = content
        findViewById<ImageView>(R.id.dialog_sousuo_butqx).setOnClickListener {
            // Both buttons return the same text, so the caller can tell them apart only by the 0
            // or 1 code.
            listener.click(0,content)
            dismiss()
        }
        findViewById<ImageView>(R.id.dialog_sousuo_butqd).setOnClickListener {
            listener.click(1,content)
            dismiss()
        }
        //获取Dialog所在的窗体
        val dialogWindow: Window? = window
        dialogWindow!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        // Removing the decor view padding lets the MATCH_PARENT width set below reach the screen
        // edges.
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        //获得窗体的属性
        val lp: WindowManager.LayoutParams? = dialogWindow.attributes
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        //将属性设置给窗体
        dialogWindow.attributes = lp
    }

}
