/*
 * Shows a customer service screen. The back icon closes the activity, and a button copies a fixed
 * contact string to the system clipboard. The immersion bar set up in initViews is released again
 * in onDestroy.
 */
package com.dradarix.couponeleven.ui.main.me.customerservice

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

class CustomerServiceActivity : BaseActivity() {


    override fun getViewLayoutId(): Int {
        return R.layout.activity_customer_service
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        initToolBar()
    }

    private fun initToolBar() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvUpdateVersionBtn).setOnClickListener {
            copyInviteCode("13000000000")
        }
    }

    /**
     * Replaces the clipboard's primary clip with the given text as plain text, then confirms with
     * a toast. Nothing about the string is checked, so any value is copied as is.
     */
    private fun copyInviteCode(code: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", code)
        clipboard.setPrimaryClip(clip)
        showToastMsg("微信号已复制")
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
