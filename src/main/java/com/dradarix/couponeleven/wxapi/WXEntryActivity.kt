/*
 * Receives callbacks from the WeChat SDK. Plain requests and responses are accepted and ignored. A
 * message sent from WeChat relaunches this app, and a request to display a message shows the
 * extension info of an app-extend message as a short toast.
 */
package com.dradarix.couponeleven.wxapi

import android.widget.Toast

import cn.sharesdk.wechat.utils.WXAppExtendObject
import cn.sharesdk.wechat.utils.WXMediaMessage
import cn.sharesdk.wechat.utils.WechatHandlerActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : WechatHandlerActivity(), IWXAPIEventHandler {
    //    微信发送的请求将回调到onReq方法
    override fun onReq(baseReq: BaseReq) {}

    //    发送到微信请求的响应结果
    override fun onResp(baseResp: BaseResp) {}

    /**
     * 接收到微信端发送过来的消息
     */
    override fun onGetMessageFromWXReq(msg: WXMediaMessage?) {
        if (msg != null) {
            val iLaunchMyself = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(iLaunchMyself)
        }
    }

    /**
     * 微信端要求显示消息时回调此方法
     */
    override fun onShowMessageFromWXReq(msg: WXMediaMessage?) {
        msg?.mediaObject?.let {
            // Other media object types are ignored, so nothing is shown for them.
            if (it is WXAppExtendObject) {
                val result = it.extInfo
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
