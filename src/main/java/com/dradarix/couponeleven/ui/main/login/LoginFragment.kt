/*
 * Runs a login screen that signs a user in with a phone number plus either a password or an SMS
 * check code, and the text on tvChangeLoginType records which mode is active. A click listener set
 * on the data binding checks the fields, builds a signed parameter map and passes it to
 * LoginViewModel. Observers registered in initViewModel then handle each request's Loading, Error,
 * Empty and Content states. A successful code send starts a one second RxJava countdown kept in
 * countDownNum and disposable, which changeLoginType and goAhead also read. initViewModel must run
 * before a login tap, because both login methods dereference mViewModel with !!.
 */
package com.dradarix.couponeleven.ui.main.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TokenBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.FragmentLoginBinding
import com.dradarix.couponeleven.manage.FinishActivityManager
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.login.forgetpwd.ForgetPasswordActivity
import com.dradarix.couponeleven.ui.viewmodel.LoginViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.TreeMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment : LazyFragment(){
    companion object {
        /**
         * Builds the fragment with an empty argument bundle, so no values are passed in.
         */
        fun newInstance(): LoginFragment {
            val args = Bundle()
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getViewLayoutId(): Int {return R.layout.fragment_login}

    // Stays null until initViewModel creates it; sendCheckCode quietly skips its request while it
    // is null, but the login methods throw.
    private var mViewModel:LoginViewModel? = null

    // Nothing is deferred to lazy loading; all setup happens in initViews and initViewModel.
    override fun lazyLoad() {}
    override fun initViews() {
        initEditText()
        initClickEvent()
    }

    // Only the phone field has a clear icon; the other two watchers pass null and only refresh the
    // login button background.
    private fun initEditText() {
        watchEditText(etPhoneNum,ivDeletePhoneNum)
        watchEditText(etPassword,null)
        watchEditText(etCheckCode,null)
    }

    private fun initClickEvent() {
        (mViewDataBinding as FragmentLoginBinding).listener = object : View.OnClickListener {
            // Sends each tap on a bound view to its handler by view id; ids not listed here are
            // ignored.
            override fun onClick(v: View?) {
                when(v!!.id){
                    R.id.ivDeletePhoneNum -> {
                        etPhoneNum.setText("")
                    }
                    R.id.ivPassWordVisible -> {
                        changePassWordVisible()
                    }
                    R.id.tvChangeLoginType -> {
                        changeLoginType()
                    }
                    R.id.tvForgetPwd -> {
                        startActivity(Intent(this@LoginFragment.context, ForgetPasswordActivity::class.java))
                    }
                    R.id.tvLoginBtn -> {
                        // 切换按钮显示的是可切换到的登录方式
                        if (tvChangeLoginType.text == "密码登录"){
                            // The switch label offers password login, so the screen is in check
                            // code mode.
                            checkCodeLogin()
                        }else {
                            passwordLogin()
                        }
                    }
                    R.id.tvSendCheckCode -> {
                        sendCheckCode()
                    }
                }
            }
        }
    }

    // Checks the phone number in three steps: not empty, at least 11 characters, then
    // AppUtils.isMobile. Any failure shows a toast and returns before a request is made.
    private fun sendCheckCode() {
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }
        if(etPhoneNum.text.toString().length < 11){
            showToastMsg("请输入正确的手机号")
            return
        }
        if (!AppUtils.isMobile(etPhoneNum.text)){
            showToastMsg("请输入正确的手机号")
            return
        }
        // "sign" is computed from the map while it holds only mobile and timestamp. The map, now
        // including sign, is then serialised to JSON and stored under "param", so four entries are
        // sent.
        var params : HashMap<String, String> = HashMap()
        params["mobile"] = etPhoneNum.text.toString().trim()
        // Unix time in whole seconds; for example 12345678 ms becomes "12345".
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["sign"] = AppUtils.getMapString(params)
        val gson = Gson()
        // TreeMap sorts the keys and descendingMap reverses them, so the JSON keys come out as
        // timestamp, sign, mobile.
        val str = gson.toJson(TreeMap(params).descendingMap())
        params["param"] = str
        // Each observer later calls this same method with an empty map and false once a result
        // arrives.
        mViewModel?.freshCheckCodeLoginSend(params,true)
    }

    private fun passwordLogin() {

        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }

        if (TextUtils.isEmpty(etPassword.text)) {
            showToastMsg("请输入密码")
            return
        }

        var params : HashMap<String, String> = HashMap()
        params["mobile"] = etPhoneNum.text.toString().trim()
        // The password is trimmed, so leading and trailing spaces are dropped before signing.
        params["pwd"] = etPassword.text.toString().trim()
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["sign"] = AppUtils.getMapString(params)
        val gson = Gson()
        // Keys serialise in descending order, giving timestamp, sign, pwd, mobile.
        val str = gson.toJson(TreeMap(params).descendingMap())
        params["param"] = str
        mViewModel!!.freshPasswordLogin(params,true)

    }

    private fun checkCodeLogin() {

        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }

        if (TextUtils.isEmpty(etCheckCode.text)){
            showToastMsg("请输入验证码")
            return
        }

        var params : HashMap<String, String> = HashMap()
        params["mobile"] = etPhoneNum.text.toString().trim()
        params["code"] = etCheckCode.text.toString().trim()
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["sign"] = AppUtils.getMapString(params)
        val gson = Gson()
        // Descending key order here gives timestamp, sign, mobile, code.
        val str = gson.toJson(TreeMap(params).descendingMap())
        params["param"] = str
        mViewModel!!.freshCheckCodeLogin(params,true)

    }

    private fun changePassWordVisible() {
        // This compares references against the singleton. Any other value, including null, counts
        // as hidden, so that tap reveals the text and shows the open eye icon.
        if (etPassword.transformationMethod === HideReturnsTransformationMethod.getInstance()){
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            Glide.with(context!!).asBitmap().load(R.drawable.ic_edit_text_close_eye).into(ivPassWordVisible)
        }else{
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            Glide.with(context!!).asBitmap().load(R.drawable.ic_edit_text_open_eye).into(ivPassWordVisible)
        }
        // Puts the cursor after the last character once the transformation is swapped, so further
        // typing appends.
        etPassword.setSelection(etPassword.text.length)
    }

    private fun changeLoginType() {
        // Switching to password mode hides the check code group and both countdown views.
        // Switching back shows either the send button or the running countdown, depending on
        // countDownNum.
        if (tvChangeLoginType.text == "密码登录") {
            tvChangeLoginType.text = "验证码登录"
            ivPassWordVisible.visibility = View.VISIBLE
            mGroupPassWord.visibility = View.VISIBLE
            mGroupCheckCode.visibility = View.INVISIBLE
            tvCheckCodeNum.visibility = View.GONE
            tvSendCheckCode.visibility = View.INVISIBLE
        }else {
            tvChangeLoginType.text = "密码登录"
            ivPassWordVisible.visibility = View.GONE
            mGroupPassWord.visibility = View.GONE
            mGroupCheckCode.visibility = View.VISIBLE
            if (countDownNum < 0) {
                tvCheckCodeNum.visibility = View.INVISIBLE
                tvSendCheckCode.visibility = View.VISIBLE
            }else{
                tvCheckCodeNum.visibility = View.VISIBLE
                tvSendCheckCode.visibility = View.INVISIBLE
            }
        }
        // The button background is recomputed because the required second field changes with the
        // mode.
        checkTotalEdit()
    }

    private fun watchEditText(editText: EditText,imageView: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {
            // The optional icon is shown and clickable only while the field has text, and every
            // edit refreshes the login button background.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    if (imageView != null) imageView.visibility = View.INVISIBLE
                    if (imageView != null) imageView.isClickable = false
                } else {
                    if (imageView != null) imageView.visibility = View.VISIBLE
                    if (imageView != null) imageView.isClickable = true
                }
                checkTotalEdit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // The label "验证码登录" means password mode is active, so phone and password are required;
    // otherwise phone and check code are required. Only the background changes; the login methods
    // still do their own empty checks.
    private fun checkTotalEdit() {
        if (tvChangeLoginType.text == "验证码登录") {
            if (TextUtils.isEmpty(etPhoneNum.text) || TextUtils.isEmpty(etPassword.text)){
                tvLoginBtn.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
            }else{
                tvLoginBtn.setBackgroundResource(R.drawable.ic_act_login_btn_active)
            }
        }else{
            if (TextUtils.isEmpty(etPhoneNum.text) || TextUtils.isEmpty(etCheckCode.text)){
                tvLoginBtn.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
            }else{
                tvLoginBtn.setBackgroundResource(R.drawable.ic_act_login_btn_active)
            }
        }
    }

    // A value of -1 means no countdown is running. It is set to 59 when a code is sent and
    // decreases by one each tick.
    private var countDownNum = -1
    // Holds the countdown subscription so that goAhead and onDestroy can stop it.
    private var disposable: Disposable? = null

    private fun sendCheckCodeSuccess() {
        // The interval fires immediately with no delay. Ticks show 59s through 0s, which takes 60
        // ticks, after which countDownNum is -1. The 61st tick, about 60 seconds in, calls
        // goAhead.
        countDownNum = 59
        tvCheckCodeNum.visibility = View.VISIBLE
        tvSendCheckCode.visibility = View.INVISIBLE
        // The send button stays unclickable until goAhead restores it.
        tvSendCheckCode.isClickable = false
        disposable = Observable.interval(0,1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())   //将回调切换到主线程
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) {
                    if (countDownNum < 0){
                        goAhead()
                    }else{
                        tvCheckCodeNum.text = "${countDownNum}s后重发"
                        countDownNum--
                    }
                }
            },object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // A stream error also ends the countdown and restores the send button.
                    goAhead()
                }
            })
    }

    // Shows the send button again while in check code mode and disposes the interval so no
    // further ticks update the views.
    private fun goAhead() {
        if (tvChangeLoginType.text == "密码登录") {
            tvCheckCodeNum.visibility = View.INVISIBLE
            tvSendCheckCode.visibility = View.VISIBLE
        }
        // Clickability is restored in both modes. In password mode visibility is left to
        // changeLoginType, which picks it from countDownNum when switching back.
        tvSendCheckCode.isClickable = true
        disposable?.dispose()
        disposable?.isDisposed
    }


    override fun onDestroy() {
        // Disposes only a live subscription, so no tick can touch the views after the fragment is
        // destroyed.
        if (disposable != null && !disposable?.isDisposed!!){
            disposable?.dispose()
            disposable?.isDisposed
        }
        super.onDestroy()
    }

    override fun initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it and its
        // LiveData outlive configuration changes.
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        }

        // The password LiveData's hasObservers check decides registration for all three observers.
        // They are added together, with this fragment as lifecycle owner.
        if (!mViewModel!!.passwordLogin()!!.hasObservers()){
            mViewModel!!.passwordLogin()!!.observe(this,object : Observer<ViewDataBean<ResultBean<TokenBean>>> {
                override fun onChanged(bean: ViewDataBean<ResultBean<TokenBean>>?) {
                    // A null value hides any progress dialog and shows a generic error toast.
                    if (bean == null){
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return
                    }
                    when(bean.status){
                        PageStatus.Loading -> showProgressDialog("请稍候")
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            // Error, Empty and Content each reset the request through
                            // freshPasswordLogin with an empty map and false.
                            mViewModel!!.freshPasswordLogin(HashMap(),false)
                            // The error message text is parsed with parseErrorDate, and its tip
                            // field becomes the toast.
                            showToastMsg(parseErrorDate(bean.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshPasswordLogin(HashMap(),false)
                            showToastMsg("数据出错啦")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshPasswordLogin(HashMap(),false)
                            // Login succeeds only when the response code is 1 and the payload is
                            // not null; anything else shows a failure toast.
                            if (bean.data!!.code != 1 || bean.data.data == null) {
                                showToastMsg("请求失败")
                                return
                            }
                            showToastMsg("登录成功")
                            // These keys store the session values that other screens read back
                            // through AppUtils.
                            AppUtils.setString("token",bean.data.data!!.token)
                            AppUtils.setString("user_id",bean.data.data!!.id)
                            AppUtils.setString("user_type",bean.data.data!!.type)
                            AppUtils.setString("adzond_id",bean.data.data!!.adzoneid)
                            AppUtils.setString("user_mobile",etPhoneNum.text.toString().trim())
                            // All tracked activities are finished before MainActivity starts, so
                            // back navigation cannot return to the login screen.
                            FinishActivityManager.getInstance().finishAllActivity()
                            startActivity(Intent(this@LoginFragment.context, MainActivity::class.java))
                        }
                    }
                }
            })

            mViewModel!!.checkCodeLogin()!!.observe(this,object : Observer<ViewDataBean<ResultBean<TokenBean>>> {
                override fun onChanged(bean: ViewDataBean<ResultBean<TokenBean>>?) {
                    if (bean == null){
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return
                    }
                    when(bean.status){
                        PageStatus.Loading -> showProgressDialog("请稍候")
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshCheckCodeLogin(HashMap(),false)
                            showToastMsg(parseErrorDate(bean.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshCheckCodeLogin(HashMap(),false)
                            showToastMsg("数据出错啦")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshCheckCodeLogin(HashMap(),false)
                            // Uses the same success test as password login: code 1 and a non-null
                            // payload.
                            if (bean.data!!.code != 1 || bean.data.data == null) {
                                showToastMsg("请求失败")
                                return
                            }
                            // Stores the same session keys as password login, except that
                            // user_mobile is not saved on this path.
                            showToastMsg("登录成功")
                            AppUtils.setString("token",bean.data.data!!.token)
                            AppUtils.setString("user_id",bean.data.data!!.id)
                            AppUtils.setString("user_type",bean.data.data!!.type)
                            AppUtils.setString("adzond_id",bean.data.data!!.adzoneid)
                            FinishActivityManager.getInstance().finishAllActivity()
                            startActivity(Intent(this@LoginFragment.context, MainActivity::class.java))
                        }
                    }
                }
            })

            mViewModel!!.checkCodeLoginSend()!!.observe(this,object :
                Observer<ViewDataBean<ResultBean<Any>>> {
                override fun onChanged(bean: ViewDataBean<ResultBean<Any>>?) {
                    if (bean == null){
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return
                    }
                    when(bean.status){
                        PageStatus.Loading -> showProgressDialog("请稍候")
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshCheckCodeLoginSend(HashMap(),false)
                            showToastMsg(parseErrorDate(bean.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshCheckCodeLoginSend(HashMap(),false)
                            showToastMsg("数据出错啦")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshCheckCodeLoginSend(HashMap(),false)
                            // A sent code also needs code 1 and a non-null payload before the
                            // countdown starts.
                            if (bean.data!!.code != 1 || bean.data.data == null) {
                                showToastMsg("请求失败")
                                return
                            }
                            // Starts the 60 second resend countdown and disables the send button.
                            sendCheckCodeSuccess()
                        }
                    }
                }
            })

        }
    }




}
