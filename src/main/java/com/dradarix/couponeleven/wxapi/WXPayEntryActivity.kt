/*
 * Handles the results of WeChat SDK requests. onCreate builds the API object and hands it each
 * incoming intent, and the SDK then calls onResp. onResp reports the outcome through RxBus events
 * or toasts and closes the activity. onNewIntent relies on onCreate having already set the api
 * field.
 */
package com.dradarix.couponeleven.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.hwangjr.rxbus.RxBus
import com.dradarix.couponeleven.utils.ToastUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent in step with the intent just passed to the SDK.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        // Type 5 carries payment messages and type 9 claim messages. In both, code 0 posts an
        // RxBus event, -1 shows a failure toast, -2 shows a cancel toast, and any other code does
        // nothing.
        if (baseResp.type == 5) {
            when (baseResp.errCode) {
                0 ->
                    RxBus.get().post("wechatrepay", "wechatrepay")

                -1 ->
                    showToastMsg("支付失败")

                -2 -> {
                    showToastMsg("取消支付")
                }
                else -> {
                }
            }
        } else if (baseResp.type == 9) {
            when (baseResp.errCode) {
                0 ->
                    RxBus.get().post("wechatcard","")
                -1 -> showToastMsg("领取失败")
                -2 -> showToastMsg("取消领取")
                else -> {
                }
            }
        }
        // Every response closes the activity, including ones whose type matches neither branch.
        finish()
    }

    fun showToastMsg(msg: String) {
        ToastUtil.getInstance().showToast(msg)
    }

    companion object {
        private val TAG = "WXPayEntryActivity"
    }
}
