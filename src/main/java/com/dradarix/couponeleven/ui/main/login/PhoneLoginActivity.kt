/*
 * Signs a user in either with a phone number and password or through WeChat authorization, then
 * stores the returned account fields and restarts the app at MainActivity. Clicks are routed
 * through onClick, and text watchers on both fields recolor the login button and show the clear
 * and eye controls. The WeChat path starts in getWxUser, whose listener copies the profile into
 * the activity's fields and posts message 0 to MyHandler, which then calls wxLogin. Both network
 * calls sign a parameter map and post it as JSON through RetrofitWorker. Each keeps its Disposable
 * so onDestroy can cancel it, along with the onResume dialog timer.
 */
package com.dradarix.couponeleven.ui.main.login

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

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
import com.dradarix.couponeleven.ui.main.login.forgetpwd.NewForgetPswActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_phonelogin.*

import okhttp3.MediaType
import okhttp3.RequestBody

class PhoneLoginActivity: BaseActivity(),View.OnClickListener {

    /**
     * True from the moment the WeChat profile request is launched until one of its listener
     * callbacks runs. onResume reads it to show a short progress dialog when the user comes back
     * before any result has arrived.
     */
    private var isvisible = false
    /**
     * WeChat profile values are filled in by getWxUser's listener and read back by MyHandler and
     * by wxLogin's 502 branch. Each one is an empty string until a profile arrives.
     */
    private var userId = ""
    private var userName = ""
    private var unionId = ""
    private var headPrice = ""
    /**
     * Defaults to "1", but a completed WeChat request replaces it with the profile's sex value, or
     * with an empty string if the profile has none.
     */
    private var sex = "1"
    private var city = ""
    private var province = ""
    private val handler = MyHandler(this)
    /**
     * Holds the activity only through a weak reference, so queued messages do not keep it alive.
     * The strong field is filled from that reference on the first message and reused afterwards.
     * The handler is created as a field while the activity is constructed, so it is bound to the
     * main looper and wxLogin runs there.
     */
    private class MyHandler(activity: PhoneLoginActivity) : Handler() {
        private var activity: PhoneLoginActivity? = null
        private val activityRef: WeakReference<PhoneLoginActivity> =
            WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (activity == null){
                activity = activityRef.get()
            }
            // Only what = 0 is handled. It forwards the saved WeChat identity, with userId passed
            // as the openId argument.
            when (msg.what) {
                0 -> {//微信登录
                    activity!!.wxLogin(activity!!.userId,activity!!.unionId,activity!!.userName,activity!!.headPrice)
                }
            }
        }

    }

    override fun getViewLayoutId(): Int = R.layout.activity_phonelogin

    /**
     * Registers this activity as the click listener for all six controls and attaches the field
     * watchers before any input arrives.
     */
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        setEdit()
        phonelogin_llweixinlogin.setOnClickListener(this)
        phonelogin_llcolse.setOnClickListener(this)
        phonelogin_lleye.setOnClickListener(this)
        phonelogin_llempty.setOnClickListener(this)
        phonelogin_textwjmm.setOnClickListener(this)
        phonelogin_textlogin.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.phonelogin_llcolse->{//关闭
                hideSoftInput(this)
                finish()
            }
            R.id.phonelogin_llweixinlogin->{//微信登录
                hideSoftInput(this)
                getWxUser()
            }
            R.id.phonelogin_lleye->{//看密码
                // The password counts as visible exactly when the current method is the
                // HideReturns singleton. This branch masks it again and shows the closed-eye icon,
                // and any other state reveals it.
                if (phonelogin_editpsw.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    phonelogin_editpsw.transformationMethod = PasswordTransformationMethod.getInstance()
                    Glide.with(this).asBitmap().load(R.drawable.ic_edit_text_close_eye).into(phonelogin_psweye)
                }else{
                    phonelogin_editpsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    Glide.with(this).asBitmap().load(R.drawable.ic_edit_text_open_eye).into(phonelogin_psweye)
                }
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character.
                phonelogin_editpsw.setSelection(phonelogin_editpsw.text.length)
            }
            R.id.phonelogin_llempty->{//删
                phonelogin_editpsw.setText("")
            }
            R.id.phonelogin_textwjmm->{//忘记密码
               startActivity(Intent(this, NewForgetPswActivity::class.java))
            }
            R.id.phonelogin_textlogin->{//登录
                val mobileV = phonelogin_editphone.text.toString().trim()
                val pswV = phonelogin_editpsw.text.toString().trim()
                // Checks run in order, and the first failure shows its toast: blank phone, blank
                // password, fewer than 11 characters, then AppUtils.isMobile. For example,
                // "1380013800" has 10 characters and stops at the length check without reaching
                // isMobile. Both values are trimmed before they are checked and sent.
                if (mobileV.isEmpty()) {
                    showToastMsg("请输入手机号码")
                } else if (pswV.isEmpty()) {
                    showToastMsg("请输入密码")
                } else if (mobileV.length < 11) {
                    showToastMsg("请输入正确的手机号码")
                } else if (!AppUtils.isMobile(mobileV)) {
                    showToastMsg("请输入正确的手机号码")
                }else{
                    pswLogin(mobileV,pswV)
                }
            }
        }
    }

    /**
     * Together the two watchers turn the login button red only after an edit leaves both fields
     * non-blank, and gray whenever an edit empties either field. An edit that leaves one field
     * filled while the other is blank leaves the color unchanged.
     */
    private fun setEdit(){
        phonelogin_editpsw.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // This check uses the raw text, so spaces alone still show the clear and eye
                // controls, while the button color depends on the trimmed phone number.
                if (s.isNotEmpty()){
                    phonelogin_llempty.visibility = View.VISIBLE
                    phonelogin_lleye.visibility = View.VISIBLE
                    val mobileV = phonelogin_editphone.text.toString()
                    if (mobileV.trim().isNotEmpty()) {
                        phonelogin_textlogin.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
                    }
                }else{
                    phonelogin_llempty.visibility = View.INVISIBLE
                    phonelogin_lleye.visibility = View.INVISIBLE
                    phonelogin_textlogin.setBackgroundResource(R.drawable.shape_gray_cc20)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        phonelogin_editphone.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()){
                    val pswV = phonelogin_editpsw.text.toString()
                    if (pswV.trim().isNotEmpty()) {
                        phonelogin_textlogin.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
                    }
                }else{
                    phonelogin_textlogin.setBackgroundResource(R.drawable.shape_gray_cc20)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun getWxUser(){
        // Drops any stored account on this platform before the user is requested.
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.removeAccount(true)
        wechat.platformActionListener = object :PlatformActionListener{
            override fun onComplete(
                platform: Platform,
                i: Int,
                hashMap: HashMap<String, Any>
            ) {
                // Every callback clears isvisible, so onResume shows its timed dialog only while a
                // request is still pending.
                isvisible = false
                userId = platform.db.userId ?: ""
                unionId = platform.db.get("unionid") ?: ""
                userName = platform.db.userName ?: ""
                headPrice = platform.db.userIcon ?: ""
                sex = platform.db["sex"] ?: ""
                city = platform.db["city"] ?: ""
                province = platform.db["province"] ?: ""
                // The listener only copies fields and posts a message, and the request itself is
                // sent from MyHandler on the main looper. Missing profile values become empty
                // strings.
                val msg = Message()
                msg.what = 0
                handler.sendMessage(msg)
            }

            override fun onError(
                platform: Platform,
                i: Int,
                throwable: Throwable
            ) {
                isvisible = false
            }

            override fun onCancel(platform: Platform, i: Int) {
                isvisible = false
            }
        }
        wechat.showUser(null)
        // Set after the request is launched so that onResume, when the user returns to this
        // screen, knows a result is still outstanding.
        isvisible = true
    }

    /**
     * Sends the WeChat identity to the wxLogin endpoint. The sign entry is computed by
     * AppUtils.getMapString from the map before sign itself is added, so it covers the four
     * identity fields and the timestamp. No progress dialog is opened here, yet both callbacks
     * dismiss one, which also closes the dialog onResume may have shown.
     */
    private fun wxLogin(openId:String, wxUnionId:String, nickName:String, wxHeadPrice:String){
        val params: MutableMap<String, String> = HashMap()
        params["openId"] = openId
        params["unionId"] = wxUnionId
        params["nickName"] = nickName
        params["headPrice"] = wxHeadPrice
        params["timestamp"] = System.currentTimeMillis().toString()
        params["sign"] = AppUtils.getMapString(params)
        wxLoginDisposable = RetrofitWorker.getRetrofitWorker().wxLogin(
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                Gson().toJson(params)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<NewBindPhoneBean>>() {
                override fun onNext(it: RemoteResultBean<NewBindPhoneBean>) {
                    dismissProgressDialog()
                    // Success requires code 200 and a data body. Session values are stored before
                    // finishAllActivity clears the stack and MainActivity starts fresh. This path
                    // saves invitationCode, while pswLogin saves user_grade_id in its place, and
                    // absent optional fields are stored as empty strings.
                    if (it.code == 200 && it.data != null) {
                        showToastMsg("登录成功")
                        AppUtils.setString("user_mobile", it.data!!.mobile!!)
                        AppUtils.setString("user_id", it.data!!.id!!)
                        AppUtils.setString("adzond_id", it.data!!.relation_id?:"")
                        AppUtils.setString("invitationCode", it.data!!.requestcode?:"")
                        AppUtils.setString("commission_ratio", it.data!!.commissionRatio?:"")
                        FinishActivityManager.getInstance().finishAllActivity()
                        startActivity(Intent(this@PhoneLoginActivity, MainActivity::class.java))
                    }else{
                        showToastMsg("请求失败")
                    }
                }
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                   if (e is OtherException){
                       // On code 502 with a known WeChat user id, the profile is passed to
                       // UserIdentitySelect instead of an error being shown. UnionId and HeadPrice
                       // come from this call's arguments, and the rest from the activity's fields.
                       // The code is compared as text.
                       if ("502" == e.code.toString()){
                           if (userId.isNotEmpty()){
                               val intent = Intent(this@PhoneLoginActivity,UserIdentitySelect::class.java)
                               intent.putExtra("UserId",userId)
                               intent.putExtra("UserName",userName)
                               intent.putExtra("UnionId",wxUnionId)
                               intent.putExtra("HeadPrice",wxHeadPrice)
                               intent.putExtra("Sex",sex)
                               intent.putExtra("City",city)
                               intent.putExtra("Province",province)
                               startActivity(intent)
                           }else{
                               showToastMsg("授权失败,请稍后重试")
                           }
                       }else{
                           showToastMsg(e.msg)
                       }
                   }else{
                       // Any failure that is not an OtherException gets this generic message.
                       showToastMsg("网络加载出错了！")
                   }
                }
                override fun onComplete() {

                }

            })
    }

    /**
     * Shows the progress dialog before the request, and both callbacks dismiss it. The map is
     * signed the same way as in wxLogin, over mobile, password and timestamp.
     */
    private fun pswLogin(phone:String,psw:String){
        showProgressDialog("请稍后...")
        val params: MutableMap<String, String> = HashMap()
        params["mobile"] = phone
        params["password"] = psw
        params["timestamp"] = System.currentTimeMillis().toString()
        params["sign"] = AppUtils.getMapString(params)
        loginDisposable = RetrofitWorker.getRetrofitWorker().newPwdLogin(
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                Gson().toJson(params)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<NewBindPhoneBean>>() {
                override fun onNext(it: RemoteResultBean<NewBindPhoneBean>) {
                    dismissProgressDialog()
                    if (it.code == 200 && it.data != null) {
                        showToastMsg("登录成功")
                        AppUtils.setString("user_mobile", it.data!!.mobile!!)
                        AppUtils.setString("user_id", it.data!!.id!!)
                        AppUtils.setString("adzond_id", it.data!!.relation_id?:"")
                        // Unlike the neighbouring fields, sellerlevel is converted with toString
                        // rather than defaulted with the elvis operator.
                        AppUtils.setString("user_grade_id", it.data!!.sellerlevel.toString())
                        AppUtils.setString("commission_ratio", it.data!!.commissionRatio?:"")
                        FinishActivityManager.getInstance().finishAllActivity()
                        startActivity(Intent(this@PhoneLoginActivity, MainActivity::class.java))
                    }else{
                        showToastMsg("请求失败")
                    }
                }
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                   // An OtherException shows its own message through ToastUtil, and anything else
                   // gets the generic network message.
                   if (e is OtherException){
                       ToastUtil.getInstance().showToast(e.msg)
                   }else{
                       showToastMsg("网络加载出错了！")
                   }

                }
                override fun onComplete() {

                }

            })
    }

    /**
     * Handle for the onResume dialog timer, while the two fields below hold the login requests.
     * onDestroy disposes all three so their callbacks stop reaching the activity after it is
     * destroyed.
     */
    private var disposable: Disposable? = null
    private var loginDisposable: Disposable? = null
    private var wxLoginDisposable: Disposable? = null
    override fun onResume() {
        super.onResume()
        // While a WeChat request is pending, returning to the screen shows the dialog for 2
        // seconds. A timer from an earlier resume is disposed first, so only one timer can dismiss
        // it, and an error from the timer dismisses it too.
        if (isvisible){
            showProgressDialog("请稍后...")
            disposable?.dispose()
            disposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissProgressDialog()
                }, {
                    dismissProgressDialog()
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
        loginDisposable?.dispose()
        loginDisposable = null
        wxLoginDisposable?.dispose()
        wxLoginDisposable = null
        // Releases the immersion bar that initViews set up.
        AppUtils.destroyImmersionBar(this)
    }
}
