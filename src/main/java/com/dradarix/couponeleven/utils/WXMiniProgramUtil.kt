/*
 * Opens a WeChat mini program's index page by sending a launch request through a WeChat API
 * created with a fixed app id.
 */
package com.dradarix.couponeleven.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXMiniProgramUtil {
    fun start(context: Context){
        val mWxApi =WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "pages/index/index"
        // 0: release version of the mini program
        req.miniprogramType = 0
        mWxApi.sendReq (req)
    }
}
