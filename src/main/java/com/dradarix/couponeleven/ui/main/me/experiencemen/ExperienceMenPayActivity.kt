package com.dradarix.couponeleven.ui.main.me.experiencemen

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TYGWXPAYBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.TaoBaoWebActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.PayResult
import com.dradarix.couponeleven.utils.PayUtil
import com.dradarix.couponeleven.utils.ToastUtil

import com.alipay.sdk.app.PayTask

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_experiencepay.*

import okhttp3.MediaType
import okhttp3.RequestBody

import java.util.HashMap

/**
 * Payment screen for a purchase chosen by the "Type" extra. The user picks Alipay or WeChat, and
 * the activity asks the backend for payment data and hands it to the matching SDK. A successful
 * payment leads to getOrderNum, which in turn calls startIntent to leave the screen. Alipay
 * success arrives through mHandler, while WeChat success arrives as the "wechatrepay" bus event.
 */
class ExperienceMenPayActivity : BaseActivity() {

    /**
     * Changed only by the two option rows and read only by the pay button, which uses it to choose
     * the request path.
     */
    private var payType = 0 // 0为支付宝 1为微信
    /**
     * Tag that the Alipay worker thread puts on its result message, so handleMessage can recognise
     * it.
     */
    val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2
    private var intentType = ""
    private var intentdata = ""
    private var intentdata1 = ""
    /**
     * Sent as "type" in both pay requests, and set at the end of initViews from the "Type" extra.
     */
    private var buyType = "0"
    /**
     * Filled by getOrderNum; startIntent stops the non-Curriculum route while it is empty.
     */
    private var orderNum = ""

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        // Absent extras become empty strings, except Data1, which defaults to "0"; in startIntent
        // that default selects the ExperienceCurriculumActivity route.
        intentType = intent.getStringExtra("Type") ?: ""
        intentdata = intent.getStringExtra("Data") ?: ""
        intentdata1 = intent.getStringExtra("Data1") ?: "0"
        this.basetitle_llclose.setOnClickListener { finish() }
        basetitle_title.visibility = View.GONE
        // Each option row sets payType and moves the check image onto itself, so only one channel
        // shows as selected at a time.
        experiencepay_llzfb.setOnClickListener {
            payType = 0
            experiencepay_imgzfb.setImageResource(R.drawable.imag_duihao_red)
            experiencepay_imgwx.setImageResource(R.drawable.shape_huan_gray97)
        }
        experiencepay_llwx.setOnClickListener {
            payType = 1
            experiencepay_imgwx.setImageResource(R.drawable.imag_duihao_red)
            experiencepay_imgzfb.setImageResource(R.drawable.shape_huan_gray97)
        }
        experiencepay_but.setOnClickListener {
            if(payType == 0){
                getZFBPayData()
            }else{
                getWXPayData()
            }
        }
        // Example: Type "Curriculum" gives buyType "1" and the 8400.00 label; any other value,
        // including an empty one, gives "0" and the 1987.00 label.
        if(intentType == "Curriculum") {
            buyType = "1"
            experiencepay_but.text = "立即支付 ¥8400.00"
        }else{
            buyType = "0"
            experiencepay_but.text = "立即支付 ¥1987.00"
        }


    }

    override fun getViewLayoutId() = R.layout.activity_experiencepay

    /**
     * Runs on the main thread when a "wechatrepay" event is posted; the string payload is ignored,
     * and it starts the same order-number fetch as an Alipay success.
     */
    @Subscribe(tags = [Tag("wechatrepay")], thread = EventThread.MAIN_THREAD)
    fun receiveData(fresh: String) {
        getOrderNum()
    }

    /**
     * A Handler built with the no-argument constructor binds to the looper of the constructing
     * thread, which is the main thread during activity construction, so handleMessage can touch
     * views and start requests.
     */
    val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // The object is the result map produced by payV2 on the worker thread.
                val map = msg.obj as Map<String, String>

                val payResult = PayResult(map)
                payResult.result// 同步返回需要验证的信息

                val resultStatus = payResult.resultStatus //支付返回码

                // Only status "9000" goes on to getOrderNum; every other status shows the cancel
                // toast and leaves the screen open so the user can pay again.
                if (TextUtils.equals(resultStatus, "9000")) { //支付成功回调
                    ToastUtil.getInstance().showToast("支付成功!")
                    getOrderNum()
                } else { //支付失败回调
                    ToastUtil.getInstance().showToast("取消支付!")
                }
            }
        }
    }

    /**
     * Chooses where to go after payment: the Curriculum route skips the order-number check, while
     * every other type needs orderNum and opens the address web page.
     */
    private fun startIntent(){
        if("Curriculum" == intentType){
            val intent : Intent?
            if("0" == intentdata1){
                intent = Intent(this, ExperienceCurriculumActivity::class.java)
            }else{ //首页跳转
                intent = Intent(this, MainActivity::class.java)
                intent!!.putExtra("Type", "ExperienceMen")
                intent.putExtra("Status", intentType)
            }
            startActivity(intent)
            finish()
        }else{
            if(orderNum.isEmpty()){
                showToastMsg("订单号错误，请稍后再试！")
                return
            }
            // The "SXPay" flag is stored before the web page opens.
            AppUtils.setString("SXPay", "true")
            // The query string carries the current time in milliseconds, the stored user id and
            // the fetched order number.
            val url = "https://www.shop-host.example/buyMember/address.html?openTime=" + System.currentTimeMillis() +
                    "&userId=" + AppUtils.getString("user_id", "") + "&isShowAlert=false&orderNum=" + orderNum
            intent = Intent(this, TaoBaoWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("source", "ExperienceMenPay")
            intent.putExtra("name", "完善收货地址")
            startActivity(intent)
            finish()
        }
    }

    /**
     * The Alipay request sends a plain map of the seller id, buyType and the "Data" extra.
     */
    private fun getZFBPayData(){
        showProgressDialog("加载中...")
        val params = HashMap<String, String>()
        params["sellerid"] = AppUtils.getString("user_id", "")
        params["type"] = buyType
        params["updown"] = intentdata

        RetrofitWorker.getRetrofitWorker()
                .getZFBTYGPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()
                        // Any code other than 200 closes the dialog without showing a message.
                        if(200 == it.code ){
                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread,
                            // and its result is passed back to the main thread through mHandler.
                            Thread(Runnable {
                                val alipay = PayTask(this@ExperienceMenPayActivity)
                                val result = alipay.payV2(it.data!!, true)
                                val msg = Message()
                                msg.what = SDK_PAY_FLAG
                                msg.obj = result
                                mHandler.sendMessage(msg)
                            }).start()
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }
                    override fun onComplete() {
                    }
                })

    }

    /**
     * The WeChat request is sent as a signed JSON body instead of a plain map.
     */
    private fun getWXPayData(){
        showProgressDialog("加载中...")

        val params = HashMap<String, String>()
        params.put("userId", AppUtils.getString("user_id", ""))
        params.put("type", buyType)
        params.put("updown", intentdata)
        params.put("timestamp", System.currentTimeMillis().toString())
        // The sign is computed after the timestamp is added and before "sign" itself is put, so
        // every other field goes into it but not the signature.
        val sign = AppUtils.getMapString(params)
        params.put("sign", sign)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(params))

        RetrofitWorker.getRetrofitWorker()
                .getWXTYGPay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<TYGWXPAYBean>>() {
                    override fun onNext(it: RemoteResultBean<TYGWXPAYBean>) {
                        dismissProgressDialog()
                        // This only launches the WeChat app; the outcome comes back later through
                        // the "wechatrepay" event, not here.
                        if(200 == it.code ){
                            PayUtil().wechatPay(this@ExperienceMenPayActivity, it.data!!.appid,
                                    it.data!!.partnerid, it.data!!.prepayid, it.data!!.noncestr,
                                    it.data!!.timestamp, it.data!!.`package`, it.data!!.sign )
                        }
                    }

                    // Failures close the dialog without showing a message.
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                    }
                    override fun onComplete() {
                    }
                })

    }

    /**
     * Public because the bus subscriber and mHandler both call it. A 200 response stores data,
     * with null becoming "", and calls startIntent. So a null order number ends at the error toast
     * in the non-Curriculum route.
     */
    fun getOrderNum(){
        showProgressDialog("加载中...")
        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        RetrofitWorker.getRetrofitWorker()
                .getSXOrderNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()
                        if(200 == it.code){
                            orderNum = it.data ?: ""
                            startIntent()
                        }
                    }
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        showToastMsg("加载出错！")
                    }
                    override fun onComplete() {

                    }
                })
    }

    /**
     * Releases the immersion bar that initViews sets up.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
