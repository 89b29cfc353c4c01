/*
 * Starts a WeChat payment from server-issued order fields, or shows a toast when the WeChat app is
 * not installed.
 */
package com.dradarix.couponeleven.utils

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayUtil {
    fun wechatPay(
        context: Context,
        appid: String,
        partnerid: String,
        prepayid: String,
        noncestr: String,
        timestamp: String,
        pkg: String,
        sign: String
    ) {
        if (isWXAppInstalledAndSupported(context)) {
            val req = PayReq()
            req.appId = appid
            req.partnerId = partnerid
            req.prepayId = prepayid
            req.packageValue = pkg
            req.nonceStr = noncestr
            req.timeStamp = timestamp
            req.packageValue = pkg
            req.sign = sign
            // Here the API is created with the order's app id, while the install check uses one
            // created without an app id.
            val wxApi = WXAPIFactory.createWXAPI(context, appid)
            wxApi.sendReq(req)
        }else{
            ToastUtil.instance.showToast("您必需要安装微信才能发起微信支付哦！")
        }
    }

    //在调起微信支付之间，调用此函数即可
    private fun isWXAppInstalledAndSupported(context: Context): Boolean {
        // The result comes from isWXAppInstalled alone.
        val msgApi = WXAPIFactory.createWXAPI(context, null)
        return msgApi.isWXAppInstalled
    }
}
