/*
 * Collects a new user name from a text field and hands it to the caller's listener. The confirm
 * button reads the field and trims it. It then either passes the name and closes, or reports an
 * empty string and stays open. The close icon dismisses without calling the listener.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class UpdateUserNameDialog(
    context: Context,
    themeResId: Int,
    private val listener: OnClickListener
) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_user_name_dialog)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvDialogKnow).setOnClickListener {
            val content = findViewById<EditText>(R.id.etDialogContent).text.toString()
            // Blank input such as "   " trims to empty, so the listener gets click(0, "") and the
            // dialog stays open for another try.
            if (TextUtils.isEmpty(content.trim())){
                listener.click(0, "")
                return@setOnClickListener
            }
            // Both paths use code 0, so the caller can tell them apart only by the text; "  abc "
            // arrives as "abc".
            listener.click(0, findViewById<EditText>(R.id.etDialogContent).text.toString().trim())
            dismiss()
        }

        //获取Dialog所在的窗体
        val dialogWindow: Window? = window
        dialogWindow!!.setWindowAnimations(R.style.scale_in_alpha_out)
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
