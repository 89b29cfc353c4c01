/*
 * Shows a full-width success notice that tapping outside and the back key cannot close; its button
 * calls the listener with code 0 and an empty string, and no code in this class dismisses it.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class RefundSuccessDialog(context: Context, themeResId: Int,private val listener: OnClickListener) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_success)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.refundSuccess_tvBut)
                .setOnClickListener { listener.click(0,"") }

        window!!.setWindowAnimations(R.style.scale_in_alpha_out)

        // 触摸外部不消失
        setCanceledOnTouchOutside(false)

        // Together with the line above, this leaves the button as the only action this dialog
        // wires up.
        setCancelable(false)

        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT// 高度
        window!!.attributes = lp
    }
}
