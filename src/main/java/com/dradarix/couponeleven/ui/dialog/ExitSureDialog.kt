/*
 * Asks the user to confirm leaving. The close icon and cancel button only dismiss, while confirm
 * dismisses and then reports to the supplied listener. onCreate sets the layout before initView
 * wires the buttons and stretches the window to full width at content height.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class ExitSureDialog constructor(
    context: Context,
    themeResId: Int,
    private val listener: OnClickListener
) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exit_sure_dialog)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            // The listener is called after dismiss, so its work runs with the dialog already
            // closing; both arguments are fixed at 0.
            listener.click(0, 0)
        }
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
    }

}
