/*
 * Presents a dialog that can be closed only by its own controls. Touches outside are ignored, the
 * close icon dismisses, and the share row notifies the listener before dismissing. onCreate sets
 * the layout before initView looks up views.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class NewMenDialog constructor(
    context: Context,
    themeResId: Int,
    private val listener: OnClickListener
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_newmen)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.llGoShare).setOnClickListener {
            // The listener runs before dismiss, with 0 and an empty string as arguments.
            listener.click(0, "")
            dismiss()
        }

        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        // Unlike the other dialogs, an outside touch leaves this one open.
        setCanceledOnTouchOutside(false)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
    }

}
