/*
 * Shows short, centered toasts with the white toast layout, in the same way as ToastUtil.
 * WhiteToast.instance returns one holder-created object, whose single Toast is inflated on first
 * use and then reused.
 */
package com.dradarix.couponeleven.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.manage.MyApplication

/**
 * The constructor is public, so other instances can be made, and each one keeps its own Toast.
 */
class WhiteToast {
    object SingletonHolder {
        val instance = WhiteToast()
    }

    companion object {
        val instance: WhiteToast
            get() = WhiteToast.SingletonHolder.instance
    }

    fun showToast(message: String) {
        val context = MyApplication.getContext()
        makeText(context, message, Toast.LENGTH_SHORT, true).show()
    }

    private var mToastInstance: Toast? = null

    private fun makeText(context: Context, message: String, showTime: Int, isCenter: Boolean): Toast {
        // Later calls only change the text, duration and gravity of the same Toast, and showToast
        // always passes true, so the toast is shown centered.
        if (mToastInstance == null) {
            mToastInstance = Toast(context)
            val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val toastView = inflate.inflate(R.layout.toast_white_view, null)
            mToastInstance!!.view = toastView
        }
        val messegeTV = mToastInstance!!.view!!.findViewById(R.id.message) as TextView
        messegeTV.text = message
        mToastInstance!!.duration = showTime
        if (isCenter)
            mToastInstance!!.setGravity(Gravity.CENTER, 0, 0)
        else
            mToastInstance!!.setGravity(Gravity.BOTTOM, 0, 0)
        return mToastInstance!!
    }
}
