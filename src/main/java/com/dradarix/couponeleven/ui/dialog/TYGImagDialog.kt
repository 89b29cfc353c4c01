/*
 * Shows a one-button notice whose header image and content text depend on type, and tells the
 * caller when the button is pressed. initView picks the variant, wires the close icon and the
 * button, then sizes the window to full width and wrapped height.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class TYGImagDialog(
    context: Context,
    themeResId: Int,
    private val listener: OnClickListener,
    val type: String,
) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tyg)
        initView()
    }


    private fun initView() {
        // Only the exact string "Curriculum" selects the first header image and text; any other
        // value falls through to the else branch.
        when (type) {
            "Curriculum" -> {
                findViewById<ImageView>(R.id.ivTop).setImageResource(R.drawable.img_hhr_dialogbgtop)
                findViewById<TextView>(com.pqhapp.android.R.id.tvContent).text="1、团队奖励、门店返佣权益升级，并新增平级奖励，还有更多惊喜等您发现；"
            }
            else->{
                findViewById<ImageView>(R.id.ivTop).setImageResource(R.drawable.img_tyg_dialogbgtop)
                findViewById<TextView>(com.pqhapp.android.R.id.tvContent).text="1、百万分红池、团队奖励、门店返佣等权益已经激活，更多惊喜等您发现；"
            }
        }
        // The close icon dismisses without calling the listener.
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }
        // The action area is a ConstraintLayout, so the type given here must match the layout. It
        // reports code 0 with no text and then dismisses.
        findViewById<ConstraintLayout>(R.id.dialog_sousuo_butqd).setOnClickListener {
            listener.click(0, "")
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
