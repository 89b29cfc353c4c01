/*
 * Shows short, centered toasts with a custom layout through one shared ToastUtil. Callers use
 * ToastUtil.instance, or instanceOf() from Java. showToast takes the application context from
 * MyApplication and reuses a single Toast whose view is inflated on first use.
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
 * 专门负责Toast显示的工具类
 */
class ToastUtil private constructor() {
    //单例
    object SingletonHolder {
        /**
         * This is created when SingletonHolder is first accessed, which happens through the
         * companion getter.
         */
        val instance = ToastUtil()
    }

    fun showToast(message: String) {
        val context = MyApplication.getContext()
        makeText(context, message, Toast.LENGTH_SHORT, true).show()
    }
    private var mToastInstance: Toast? = null
    private fun makeText(context: Context, message: String, showTime: Int, isCenter: Boolean): Toast {
        // The view is inflated only once. Later calls only replace the text, duration and gravity,
        // so a new message overwrites the one on the shared Toast.
        if (mToastInstance == null) {
            mToastInstance = Toast(context)
            val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val toastView = inflate.inflate(R.layout.toast_content_view, null)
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

    companion object {
        val instance: ToastUtil
            get() = ToastUtil.SingletonHolder.instance
        @JvmName("instanceOf") fun getInstance() = instance
    }
}
