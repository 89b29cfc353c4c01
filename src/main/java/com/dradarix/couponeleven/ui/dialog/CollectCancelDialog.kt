/*
 * Asks the user to confirm an action with two choices. The listener gets code 0 for the cancel
 * button and code 1 for the share button. The close icon, or a tap outside the dialog, only
 * dismisses it without telling the listener.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class CollectCancelDialog(context: Context, themeResId: Int,val listener: OnClickListener) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.collect_dialog)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(view: View?) {
               dismiss()
            }
        })
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                   // Dismiss runs before the callback here, the reverse of the order used in
                   // BotShareDialog.
                   dismiss()
                    listener.click(0,"")
                }
        })
        findViewById<TextView>(com.pqhapp.android.R.id.tvShare).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                   dismiss()
                    listener.click(1,"")
                }
        })
        // The window is made full width with content height, without the bottom gravity used by
        // the sheet dialogs.
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }
}
