package com.dradarix.couponeleven.manage

import android.app.Application
import android.content.Context

/**
 * The application. It keeps the application context, which the utilities (preferences, toasts,
 * network and device checks) read through getContext().
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
    }

    companion object {
        private var mContext: Context? = null

        @JvmStatic
        fun getContext(): Context = mContext!!
    }
}
