/*
 * Shows a bottom sheet with a wheel of province names, starting on the name passed in if it is in
 * the list. Each time the wheel reports a position, the caller's listener gets that position and
 * the matching name. Both buttons only close the dialog, so the caller must act on the callbacks
 * it receives while the wheel is used.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.view.WheelView

class BotLocationDialog(context: Context, themeResId: Int,val str:String,val listener: OnClickListener) : Dialog(context, themeResId) {

    private val list: List<String> = mutableListOf("北京市", "天津市", "上海市", "重庆市", "河北省", "山西省",
        "辽宁省", "吉林省", "黑龙江省", "江苏省", "浙江省", "安徽省", "福建省", "江西省",
        "山东省", "河南省", "湖北省", "湖南省", "广东省", "甘肃省", "四川省", "贵州省", "海南省",
        "云南省", "陕西省", "广西壮族自治区", "西藏自治区", "宁夏回族自治区", "新疆维吾尔族自治区", "内蒙古自治区"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bot_location_dialog)
        initView()
    }

    private fun initView() {
        initDialog()
        initWheelView()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(view: View?){
                dismiss()
            }

        })
        findViewById<TextView>(R.id.tvFinish).setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(view: View?){
                dismiss()
            }

        })
    }

    private fun initWheelView() {
        val provinces = this@BotLocationDialog.list
        findViewById<WheelView>(R.id.mWheelView).run {
            // A name that is not in the list, such as an empty string, makes the wheel start at
            // index 0.
            mSelectPosition = (if(provinces.contains(str)){
                provinces.indexOf(str)
            }else{
                0
            })
            list = provinces
            listener = (object : OnClickListener {
                override fun click(arg1: Int, arg2: Any) {
                    // The wheel's second argument is cast to Int and used directly as an index, so
                    // it must be a position from 0 up to the list size minus one. The wheel's
                    // first argument is dropped.
                    this@BotLocationDialog.listener.click(arg2 as Int,provinces[arg2])
                }
            })
        }

    }

    /**
     * Called before any window changes so the dialog fills the screen width, sits flush with the
     * bottom edge and slides in. Clearing the decor view padding stops the default inset around
     * the dialog's edges.
     */
    private fun initDialog() {
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }
}
