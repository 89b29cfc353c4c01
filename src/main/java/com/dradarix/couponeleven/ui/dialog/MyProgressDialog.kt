/*
 * Displays a message in a small dialog sized to its content. msg is copied into the view once in
 * onCreate, so changing it afterwards does not update the shown text.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.dradarix.couponeleven.R

class MyProgressDialog constructor(
    context: Context,
    val themeResId: Int,

    var msg: String,
) : Dialog(context, themeResId) {

    private var tvMessAge: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_my_progress)

        tvMessAge = findViewById(R.id.myProgress_message)

        tvMessAge!!.text = msg

        initView()
    }

    private fun initView() {
        // The resource id passed as the dialog theme is reused here as the window animation style.
        window!!.setWindowAnimations(themeResId)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        // Both dimensions wrap content, so the window is only as large as its layout needs.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams

    }


}
