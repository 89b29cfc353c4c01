/*
 * Lets a user who signed in through a third-party account without a phone number bind a mobile
 * number. initViews copies the profile extras from the Intent into fields, tints the submit button
 * by whether a phone is typed, and wires the three click targets. onClick checks the input, then
 * sendCode or bindPhone posts a signed JSON map on an IO thread and handles the reply on the main
 * thread. A sent code starts a countdown kept in disposable; goAhead and onDestroy dispose it. A
 * successful bind saves user values through AppUtils.setString, finishes activities via
 * FinishActivityManager and opens MainActivity.
 */
package com.dradarix.couponeleven.ui.main.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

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

import kotlinx.android.synthetic.main.activity_bindingphone.*

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 第三方登录，未绑定手机号的第三方登录用户的绑定手机号页面
 */
class BindingPhoneActivity : BaseActivity(), View.OnClickListener {
    /**
     * 第三方账号的OpenId
     */
    private var userId: String = ""

    /**
     * 昵称
     */
    private var userName: String = ""

    /**
     * 第三方账号的UnionId
     */
    private var unionId: String = ""

    /**
     * 用户头像
     */
    private var headPrice: String = ""

    /**
     * 用户性别
     */
    private var sex: String = ""
    /**
     * 市级行政区域
     */
    private var city: String = ""
    /**
     * Province from the "Province" extra, sent unchanged as "province" in bindPhone.
     */
    private var province: String = ""

    /**
     * 验证码倒计时的订阅
     */
    private var disposable: Disposable? = null

    /**
     * 验证码倒计时
     */
    private var countDownNum: Int = 0

    /**
     * Layout whose views the synthetic bindingphone_* properties refer to.
     */
    override fun getViewLayoutId(): Int
        = R.layout.activity_bindingphone

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        // Missing extras become empty strings, so bindPhone never puts a null into the request
        // map.
        userId = intent.getStringExtra("UserId") ?: ""
        userName = intent.getStringExtra("UserName") ?: ""
        unionId = intent.getStringExtra("UnionId") ?: ""
        headPrice = intent.getStringExtra("HeadPrice") ?: ""
        sex = intent.getStringExtra("Sex") ?: ""
        city = intent.getStringExtra("City") ?: ""
        province = intent.getStringExtra("Province") ?: ""
        bindingphone_editphone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the background changes here; the button stays clickable, and onClick does the
            // real checks.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    //有手机号码
                    bindingphone_textlogin.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
                } else {
                    //无手机号码
                    bindingphone_textlogin.setBackgroundResource(R.drawable.shape_gray_cc20)
                }
            }
        })
        bindingphone_llyzm.setOnClickListener(this)
        bindingphone_textlogin.setOnClickListener(this)
        bindingphone_llcolse.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bindingphone_llyzm -> {
                /**
                 * 发送验证码
                 */
                val phone = bindingphone_editphone.text.toString().trim()
                // Checks run in order and stop at the first failure: empty, then shorter than 11
                // characters, then AppUtils.isMobile. For example, "1380013" fails the length
                // check and shows "请输入正确的手机号" without calling isMobile.
                if (phone.isEmpty()) {
                    //没有输入手机号
                    showToastMsg("请输入手机号")
                    return
                } else if (phone.length < 11) {
                    //手机号输入不正确
                    showToastMsg("请输入正确的手机号")
                    return
                } else if (!AppUtils.isMobile(phone)) {
                    showToastMsg("请输入正确的手机号")
                    return
                }
                sendCode(phone)
            }
            R.id.bindingphone_textlogin -> {
                /**
                 * 注册并登录
                 */
                val phone = bindingphone_editphone.text.toString().trim()
                val code = bindingphone_edityzm.text.toString().trim()
                // Same phone checks as for sending a code, then the code must be non-empty and at
                // least 4 characters, so "123" shows "验证码不少于4位".
                if (phone.isEmpty()) {
                    //没有输入手机号
                    showToastMsg("请输入手机号")
                    return
                } else if (phone.length < 11) {
                    //手机号输入不正确
                    showToastMsg("请输入正确的手机号")
                    return
                } else if (!AppUtils.isMobile(phone)) {
                    showToastMsg("请输入正确的手机号")
                    return
                } else if (code.isEmpty()) {
                    showToastMsg("请输入验证码")
                    return
                } else if (code.length < 4) {
                    showToastMsg("验证码不少于4位")
                    return
                }
                bindPhone(phone, code)
            }
            R.id.bindingphone_llcolse -> {
                // The keyboard is hidden before the screen closes.
                hideSoftInput(this)
                finish()
            }
        }
    }

    /**
     * 获取验证码
     */
    private fun sendCode(mobile: String) {
        val map = HashMap<String, String>()
        map.put("mobile", mobile)
        // The timestamp makes each request body differ even for the same number.
        map.put("timestamp", "" + System.currentTimeMillis())
        // The sign is computed from the map while it holds only mobile and timestamp, so it does
        // not cover itself; adding keys after this line would leave them out of the signature.
        map.put("sign", AppUtils.getMapString(map))
        // The body is the map as JSON; the call runs on Schedulers.io and results are delivered on
        // the main thread so the callbacks can touch views.
        RetrofitWorker.getRetrofitWorker().sendCheckCode(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<Any>>() {
                    override fun onNext(it: RemoteResultBean<Any>) {
                        // Only code 200 starts the countdown; any other code shows "发送失败" and
                        // leaves the button enabled.
                        if (it.code == 200) {
                            //发送成功
                            sendCheckCodeSuccess()
                        } else {
                            showToastMsg("发送失败")
                        }
                    }

                    // Only an OtherException shows its message; other errors leave the screen
                    // unchanged and with no toast.
                    override fun onError(e: Throwable) {
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * 注册登录
     */
    private fun bindPhone(mobile: String, checkCode: String) {
        // The dialog is dismissed in both onNext and onError, so each way the request ends closes
        // it.
        showProgressDialog("请稍后...")
        val map = HashMap<String, String>()
        map.put("mobile", mobile)
        map.put("code", checkCode)
        map.put("nickName", userName)
        map.put("headPic", headPrice)
        map.put("openId", userId)
        map.put("unionId", unionId)
        map.put("sex", sex)
        // country and area are always sent as empty strings.
        map.put("country", "")
        map.put("province", province)
        map.put("city", city)
        map.put("area", "")
        map.put("timestamp", "" + System.currentTimeMillis())
        // Signed over every key above, added last for the same reason as in sendCode.
        map.put("sign", AppUtils.getMapString(map))
        RetrofitWorker.getRetrofitWorker().bindPhone(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<NewBindPhoneBean>>() {
                    override fun onNext(it: RemoteResultBean<NewBindPhoneBean>) {
                        dismissProgressDialog()
                        // Both a 200 code and non-null data are needed; otherwise "请求失败" is shown.
                        if (it.code == 200 && it.data != null) {
                            showToastMsg("登录成功")
                            // mobile and id are forced non-null with !!, while relation_id and
                            // commissionRatio fall back to empty strings.
                            AppUtils.setString("user_mobile", it.data!!.mobile!!)
                            AppUtils.setString("user_id", it.data!!.id!!)
                            AppUtils.setString("adzond_id", it.data!!.relation_id ?: "")
                            AppUtils.setString("user_grade_id", it.data!!.sellerlevel.toString())
                            AppUtils.setString("commission_ratio",it.data!!.commissionRatio?:"")
                            /**
                             * 登录成功
                             */
                            FinishActivityManager.getInstance().finishAllActivity()
                            startActivity(Intent(this@BindingPhoneActivity, MainActivity::class.java))
                        } else {
                            showToastMsg("请求失败")
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * 验证码发送成功
     */
    private fun sendCheckCodeSuccess() {
        // interval emits at once and then every second. Ticks show 59 down to 0 (60 ticks), then
        // countDownNum becomes -1 and the 61st tick, about 60 seconds after success, calls
        // goAhead.
        countDownNum = 59
        // Blocks resending while the countdown runs; goAhead re-enables it.
        bindingphone_llyzm.setClickable(false)
        bindingphone_texthqyzm.setTextColor(resources.getColor(R.color.gray_cc))
        disposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long?> {
                    override fun accept(t: Long?) {
                        // The check comes before the decrement, so "0s后重发" is shown for a full
                        // second before the reset.
                        if (countDownNum < 0) {
                            goAhead()
                        } else {
                            bindingphone_texthqyzm.setText("" + countDownNum + "s后重发")
                            countDownNum--
                        }
                    }
                }, object : Consumer<Throwable> {
                    // A timer error also restores the button, so it never stays disabled.
                    override fun accept(t: Throwable?) {
                        goAhead()
                    }
                })
    }

    /**
     * Puts the code button back in its idle state and disposes the countdown, so no further ticks
     * change the label.
     */
    private fun goAhead() {
        bindingphone_llyzm.setClickable(true)
        bindingphone_texthqyzm.setText("获取验证码")
        bindingphone_texthqyzm.setTextColor(resources.getColor(R.color.black))
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    override fun onDestroy() {
        // Stops the countdown before teardown so ticks no longer reach this activity's views.
        disposable?.dispose()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
