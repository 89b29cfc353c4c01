/*
 * Shows a closable info dialog whose title and body depend on the type argument: 1 selects one
 * built-in pair of strings, and any other value selects the second pair. onCreate sets the layout
 * before initView looks up views, because findViewById finds nothing until content is set.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dradarix.couponeleven.R

class CouponMoneyIntroduceDialog constructor(
    context: Context,
    themeResId: Int,
    private val type:Int
) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coupon_money_profile_dialog)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvDialogTitle).text = if (type == 1) "券金简介" else "券力值简介"
        findViewById<TextView>(R.id.tvDialogContent).text = if (type == 1) {
            "券金是基于个人在赔钱货活动产生的奖励，可用于赔钱货的消费、兑换，以及享受相应的赔钱货权益等。"
        } else {
            "券力值是用户获得券金币的影响因子，券力值越高，获得的券金币就越多。用户可以通过在券工坊上进行浏览、学习、社交等活动，获得券力值，由于目前券工坊正在前期搭建中，未来将支持更多的券力值获取方式。"

        }
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        // Clearing the decor view padding lets the MATCH_PARENT width reach the screen edges
        // instead of stopping at the theme's inset.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The edited attributes are assigned back so the window applies the new size.
        window!!.attributes = layoutParams
    }

}
