/*
 * Lets the user bind a phone number in two steps: request a verification code, then submit the
 * number and the code. Both requests put their fields and a millisecond timestamp into a map and
 * sign it with AppUtils.getMapString. They send it as JSON through RetrofitWorker on the io
 * scheduler and handle the reply on the main thread. A successful code request starts a countdown
 * held in disposable, which locks the code button until goAhead restores it, and dismissing the
 * dialog disposes that countdown. A successful bind stores the number, notifies the listener with
 * code 0 and closes the dialog.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.RequestBody

class SXBindingPhoneDialog(context: Context, themeResId: Int, private val listener: OnClickListener) : Dialog(context, themeResId) {
    /**
     * Seconds left to show on the code button; sendCheckCodeSuccess sets it to 59 and each tick
     * lowers it by one.
     */
    private var countDownNum: Int = 0
    /**
     * Holds only the countdown subscription, not the network calls, so the countdown can be
     * stopped on dismiss or when a new one starts.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sx_bindphone)
        initView()
    }


    private fun initView() {

        findViewById<TextView>(R.id.bindPhoneDialog_tvBinding)
                .setOnClickListener { bindingPhone() }

        findViewById<TextView>(R.id.bindPhoneDialog_tvCodeBut)
                .setOnClickListener {
                    // The number is trimmed and then checked in order: empty, shorter than 11
                    // characters, then AppUtils.isMobile; the first failure shows a toast and no
                    // request is made.
                    val phone = findViewById<EditText>(R.id.bindPhoneDialog_editphone)
                            .text.toString().trim()

                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.getInstance().showToast("请输入手机号")
                        return@setOnClickListener
                    }

                    if (phone.length < 11) {
                        ToastUtil.getInstance().showToast("请输入正确的手机号")
                        return@setOnClickListener
                    }

                    if (!AppUtils.isMobile(phone)) {
                        ToastUtil.getInstance().showToast("请输入正确的手机号")
                        return@setOnClickListener
                    }

                    sendCode(phone)
                }


        findViewById<ImageView>(R.id.bindPhoneDialog_ivDelete)
                .setOnClickListener { findViewById<EditText>(R.id.bindPhoneDialog_editphone).setText("") }

        //dialog 销毁时 取消倒计时
        setOnDismissListener {

            // Stops the countdown when the dialog goes away, so the interval no longer ticks and
            // writes to its views.
            if (disposable != null && !disposable!!.isDisposed) {
                disposable?.dispose()
            }
        }


        window!!.setWindowAnimations(R.style.scale_in_alpha_out)

        // 当触摸外部消失
        setCanceledOnTouchOutside(true)

        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT// 高度
        window!!.attributes = lp
    }

    //发送验证码
    private fun sendCode(mobile: String) {

        val data = HashMap<String, String>()
        data.put("mobile", mobile)
        data.put("timestamp", System.currentTimeMillis().toString())
        // sign is computed over mobile and timestamp before it is added, so it never covers
        // itself; timestamp must be put in first to be part of the signed data.
        data.put("sign", AppUtils.getMapString(data))

        RetrofitWorker.getRetrofitWorker()
                .sendCheckCode(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(data)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<Any>>() {
                    override fun onNext(result: RemoteResultBean<Any>) {
                        // Only code 200 starts the countdown; any other code shows a failure toast
                        // and leaves the button usable for another try.
                        if (result.code == 200) {
                            sendCheckCodeSuccess()
                        } else {
                            ToastUtil.getInstance().showToast("发送失败")
                        }

                    }

                    override fun onError(e: Throwable) {
                        // An OtherException carries a msg that is shown as it is; every other
                        // error gets a generic network message.
                        if (e is OtherException) {
                            ToastUtil.getInstance().showToast(e.msg)
                        } else {
                            ToastUtil.getInstance().showToast("网络加载出错")
                        }
                    }

                    override fun onComplete() {

                    }
                })

    }

    //绑定手机
    private fun bindingPhone() {
        val phone = findViewById<EditText>(R.id.bindPhoneDialog_editphone)
                .text.toString().trim()

        val code = findViewById<EditText>(R.id.bindPhoneDialog_editCode)
                .text.toString().trim()

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().showToast("请输入手机号")
            return
        }

        if (!AppUtils.isMobile(phone)) {
            ToastUtil.getInstance().showToast("请输入正确的手机号")
            return
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance().showToast("请输入验证码")
            return
        }


        val data = HashMap<String, String>()
        // userId comes from the value stored under user_id; all four fields are in the map before
        // the sign is computed over them.
        data["userId"] = AppUtils.getString("user_id", "")
        data["mobile"] = phone
        data["code"] = code

        data.put("timestamp", System.currentTimeMillis().toString())
        data["sign"] = AppUtils.getMapString(data)



        RetrofitWorker.getRetrofitWorker()
                .updateUser(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(data)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<Any>>() {
                    override fun onNext(result: RemoteResultBean<Any>) {
                        // On any other code the dialog stays open and no message is shown.
                        if (200 == result.code) {
                            // dismiss runs last and fires the dismiss listener, which also stops
                            // any running countdown.
                            AppUtils.setString("user_mobile",phone)
                            listener.click(0, "")
                            dismiss()
                        }

                    }

                    override fun onError(e: Throwable) {

                        if (e is OtherException) {
                            ToastUtil.getInstance().showToast(e.msg)
                        } else {
                            ToastUtil.getInstance().showToast("网络加载出错")
                        }
                    }

                    override fun onComplete() {

                    }
                })
    }


    //验证码发送成功
    private fun sendCheckCodeSuccess() {
        // interval(0, 1s) fires at once, so the button shows 59s down to 0s over 60 ticks, the
        // counter then drops to -1, and the tick about 60 seconds after success calls goAhead.
        countDownNum = 59
        // This is set after the click listener was attached, so taps on the button are ignored
        // until goAhead makes it clickable again.
        findViewById<TextView>(R.id.bindPhoneDialog_tvCodeBut).isClickable = false
        findViewById<TextView>(R.id.bindPhoneDialog_tvCodeBut).setTextColor(context.resources.getColor(R.color.gray_cc))


        // Disposing any earlier countdown first keeps two intervals from lowering the same
        // counter.
        disposable?.dispose()
        // interval emits on a background scheduler, so observeOn switches to the main thread
        // before the views are touched.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (countDownNum < 0) {
                                goAhead()
                            } else {
                                findViewById<TextView>(R.id.bindPhoneDialog_tvCodeBut).text = "${countDownNum}s后重发"
                                countDownNum--
                            }
                        }
                )
                {
                    // If the interval stream errors, the button is restored instead of staying
                    // locked.
                    goAhead()
                }
    }


    //结束倒计时, 恢复获取验证码按钮
    private fun goAhead() {
        findViewById<TextView>(R.id.bindPhoneDialog_tvCodeBut).isClickable = true
        findViewById<TextView>(R.id.bindPhoneDialog_tvCodeBut).text = "获取验证码"
        findViewById<TextView>(R.id.bindPhoneDialog_tvCodeBut).setTextColor(context.resources.getColor(R.color.black))

        // Ends the interval so no further ticks arrive once the button is restored.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }
}
