/*
 * Lets the user reset their password with an SMS verification code and be logged in by the same
 * request. initViews wires the text watchers and click handling, and onClick checks the input
 * before starting either network call. sendCode posts a signed JSON body, and a 200 reply starts a
 * countdown that locks the code button until goAhead unlocks it. pswLogin posts the phone, code
 * and new password, saves the returned user fields through AppUtils, then finishes the tracked
 * activities and opens MainActivity. The timer and the send-code request keep their Disposable
 * fields so onDestroy can cancel them.
 */
package com.dradarix.couponeleven.ui.main.login.forgetpwd

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.NewBindPhoneBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.manage.FinishActivityManager
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_newforgetpsw.*

import okhttp3.MediaType
import okhttp3.RequestBody

class NewForgetPswActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the countdown ticker created in sendCheckCodeSuccess; goAhead and onDestroy dispose
     * it.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the pending send-code request so onDestroy can cancel it if the screen closes first.
     */
    private var sendCodeDisposable: Disposable? = null
    /**
     * Seconds left on the resend countdown. It starts at 59 and goes down by one on each tick
     * until it falls below zero.
     */
    private var countDownNum: Int = 0

    /**
     * Called by BaseActivity. setEdit runs before the clicks are wired, so the login button's
     * colour already follows the typed text.
     */
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        setEdit()
        newforgetpsw_llcolse.setOnClickListener(this)
        newforgetpsw_lleye.setOnClickListener(this)
        newforgetpsw_llempty.setOnClickListener(this)
        newforgetpsw_llyzm.setOnClickListener(this)
        newforgetpsw_textlogin.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.pqhapp.android.R.id.newforgetpsw_llcolse -> {//关闭
                hideSoftInput(this)
                finish()
            }
            com.pqhapp.android.R.id.newforgetpsw_lleye -> {//显示/隐藏密码
                // The field counts as visible only when it holds the HideReturns instance. In
                // every other state, including the first tap, the else branch reveals the text.
                if (newforgetpsw_editpsw.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    newforgetpsw_editpsw.transformationMethod = PasswordTransformationMethod.getInstance()
                    Glide.with(this).asBitmap().load(R.drawable.ic_edit_text_close_eye).into(newforgetpsw_psweye)
                } else {
                    newforgetpsw_editpsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    Glide.with(this).asBitmap().load(R.drawable.ic_edit_text_open_eye).into(newforgetpsw_psweye)
                }
                // Moves the cursor to the end of the text after the transformation changes, so the
                // user can keep typing at the end.
                newforgetpsw_editpsw.setSelection(newforgetpsw_editpsw.text.length)
            }
            com.pqhapp.android.R.id.newforgetpsw_llempty -> {//清空密码
                newforgetpsw_editpsw.setText("")
            }
            com.pqhapp.android.R.id.newforgetpsw_llyzm -> {//获取验证码
                val phone = newforgetpsw_editphone.text.toString().trim()
                if (phone.isEmpty()) {
                    showToastMsg("请输入手机号")
                    return
                }
                // The length check comes before AppUtils.isMobile, so a short number such as a
                // 10-digit "1380013800" gets the same "enter a correct number" toast without the
                // pattern check.
                if (phone.length < 11) {
                    showToastMsg("请输入正确的手机号")
                    return
                }
                if (!AppUtils.isMobile(phone)) {
                    showToastMsg("请输入正确的手机号")
                    return
                }
                sendCode(phone)
            }
            // Checks run in order: phone, then code, then password. Only the first missing or
            // invalid field is reported.
            com.pqhapp.android.R.id.newforgetpsw_textlogin -> {//登录
                val phone = newforgetpsw_editphone.text.toString().trim()
                val yzm = newforgetpsw_edityzm.text.toString().trim()
                val psw = newforgetpsw_editpsw.text.toString().trim()

                if (phone.isEmpty()) {
                    showToastMsg("请输入手机号")
                    return
                }
                if (phone.length < 11) {
                    showToastMsg("请输入正确的手机号")
                    return
                }
                if (!AppUtils.isMobile(phone)) {
                    showToastMsg("请输入正确的手机号")
                    return
                }
                if (yzm.isEmpty()) {
                    showToastMsg("请输入验证码")
                    return
                }
                if (psw.isEmpty()) {
                    showToastMsg("请输入密码")
                    return
                }
                // The request fields are trimmed, so a password with leading or trailing spaces is
                // sent without them.
                pswLogin(phone, yzm, psw)
            }
        }
    }

    /**
     * Recolours the login button to match the two fields. Red needs both the password and the
     * phone to be non-empty after trimming, and gray is set whenever the edited field becomes
     * empty.
     */
    private fun setEdit() {
        newforgetpsw_editpsw.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear and eye buttons are shown only while the password has text. INVISIBLE
                // keeps their layout space, so the row does not shift.
                if (s.length > 0) {
                    newforgetpsw_llempty.visibility = View.VISIBLE
                    newforgetpsw_lleye.visibility = View.VISIBLE
                    if (newforgetpsw_editphone.text.toString().trim().length > 0)
                        newforgetpsw_textlogin.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
                } else {
                    newforgetpsw_llempty.visibility = View.INVISIBLE
                    newforgetpsw_lleye.visibility = View.INVISIBLE
                    newforgetpsw_textlogin.setBackgroundResource(R.drawable.shape_gray_cc20)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        newforgetpsw_editphone.addTextChangedListener(object : TextWatcher {
            // Mirrors the password watcher, but it does not touch the clear and eye buttons, which
            // belong to the password field.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    if (newforgetpsw_editpsw.text.toString().trim().length > 0)
                        newforgetpsw_textlogin.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
                } else {
                    newforgetpsw_textlogin.setBackgroundResource(R.drawable.shape_gray_cc20)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * 获取验证码
     */
    private fun sendCode(phone: String) {
        val map = HashMap<String, String>()
        map["mobile"] = phone
        map["timestamp"] = System.currentTimeMillis().toString()
        // The sign is computed from the map as it stands here, holding only mobile and timestamp.
        // Any new field must be put before this line, and the sign key itself is added afterwards.
        map["sign"] = AppUtils.getMapString(map)
        // The request runs on the io scheduler and reports on the main thread, because the
        // callbacks touch views and show toasts.
        sendCodeDisposable = RetrofitWorker.getRetrofitWorker().sendCheckCode(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<Any>>() {
                    override fun onComplete() {

                    }

                    override fun onNext(it: RemoteResultBean<Any>) {
                        // A reply that arrives without error but with a code other than 200 still
                        // counts as a failure and shows the generic toast.
                        if (it.code == 200) {
                            sendCheckCodeSuccess()
                        } else showToastMsg("发送失败")
                    }

                    override fun onError(e: Throwable) {
                        // An OtherException carries a message meant for the user, and that message
                        // is shown. Any other error gets the fixed "send failed" text.
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("发送失败")
                        }
                    }
                })
    }


    /**
     * 验证码重置密码并登录
     */
    private fun pswLogin(phone: String, yzm: String, psw: String) {
        val map = HashMap<String, String>()
        map["mobile"] = phone
        map["code"] = yzm
        map["password"] = psw
        map["timestamp"] = System.currentTimeMillis().toString()
        // As in sendCode, the sign covers mobile, code, password and timestamp because it is
        // computed before the sign key is added.
        map["sign"] = AppUtils.getMapString(map)
        RetrofitWorker.getRetrofitWorker().forgetPsw(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<NewBindPhoneBean>>() {
                    // Both onNext and onError call dismissProgressDialog first, so the dialog is
                    // closed on either outcome.
                    override fun onNext(it: RemoteResultBean<NewBindPhoneBean>) {
                        dismissProgressDialog()
                        // Success needs code 200 and a non-null data object. Otherwise the user
                        // only sees the "request failed" toast.
                        if (it.code == 200 && it.data!=null) {
                            showToastMsg("登录成功")
                            // mobile and id must be present. relation_id, requestcode and
                            // commissionRatio fall back to an empty string when null.
                            AppUtils.setString("user_mobile", it.data!!.mobile!!)
                            AppUtils.setString("user_id", it.data!!.id!!)
                            AppUtils.setString("adzond_id", it.data!!.relation_id ?: "")
                            AppUtils.setString("user_grade_id", it.data!!.sellerlevel.toString())
                            AppUtils.setString("invitationCode", it.data!!.requestcode ?: "")
                            AppUtils.setString("commission_ratio", it.data!!.commissionRatio ?: "")
                            // The tracked activities are finished first and MainActivity is
                            // started after, so MainActivity becomes the only screen left in the
                            // app's flow.
                            FinishActivityManager.getInstance().finishAllActivity()
                            startActivity(Intent(this@NewForgetPswActivity, MainActivity::class.java))
                        } else {
                            showToastMsg("请求失败")
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("请求失败")
                        }
                    }
                })
    }

    private fun sendCheckCodeSuccess() {
        // The interval emits its first tick at once. Ticks show 59s down to 0s, and the next tick
        // sees -1 and calls goAhead, so the button stays locked for about 60 seconds.
        countDownNum = 59
        // Turning off clicks on the row stops repeat sends while the countdown runs.
        newforgetpsw_llyzm.isClickable = false
        newforgetpsw_texthqyzm.setTextColor(resources.getColor(R.color.gray_cc))
        // Observable.interval ticks on a background scheduler by default. observeOn moves each
        // tick to the main thread before the text is changed.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer {
                    if (countDownNum < 0) {
                        goAhead()
                    } else {
                        newforgetpsw_texthqyzm.text = "${countDownNum}s后重发"
                        countDownNum--
                    }
                },
                Consumer {
                    goAhead()
                }
        )
    }

    /**
     * Resets the button's text, colour and clickability, then stops the ticker. It is reached both
     * from the normal end of the countdown and from the ticker's error handler.
     */
    private fun goAhead() {
        newforgetpsw_llyzm.isClickable = true
        newforgetpsw_texthqyzm.text = "获取验证码"
        newforgetpsw_texthqyzm.setTextColor(resources.getColor(R.color.black))
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Both disposables are released so that no callback updates views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
        if (sendCodeDisposable != null && !sendCodeDisposable!!.isDisposed) {
            sendCodeDisposable!!.dispose()
        }
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_newforgetpsw
    }
}
