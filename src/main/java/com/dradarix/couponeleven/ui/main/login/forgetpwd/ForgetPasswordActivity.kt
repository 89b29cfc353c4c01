package com.dradarix.couponeleven.ui.main.login.forgetpwd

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
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.ActivityForgetPasswordBinding
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_forget_password.*

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Screen for resetting a password by phone: the user requests a verification code, which starts a
 * countdown, then submits phone, code and new password, and results come back through two observed
 * view-model streams.
 */
class ForgetPasswordActivity : BaseActivity() {

    /**
     * Sets up the status bar, then the text watchers, then the click dispatch; none of these
     * depend on the view model, which is created separately in initViewModel.
     */
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        initEditText()
        initClickEvent()
    }

    private fun initEditText() {
        // Only the phone field has a clear button, so the other two fields pass null and just take
        // part in the button-state check.
        watchEditText(etPhoneNum, ivDeletePhoneNum)
        watchEditText(etCheckCode, null)
        watchEditText(etPassword, null)
    }

    private fun initClickEvent() {
        (mViewDataBinding as ActivityForgetPasswordBinding).setListener { v: View? ->
            when (v!!.id) {
                R.id.ivBack -> finish()
                R.id.ivDeletePhoneNum -> etPhoneNum.setText("")
                R.id.tvLoginBtn -> updatePassword()
                R.id.ivPassWordVisible -> changePassWordVisible()
                R.id.tvSendCheckCode -> sendCheckCode()
            }
        }
    }

    override fun initViewModel() {
        // Creates the view model only once, so repeated calls reuse the same instance and its
        // streams.
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // Both observers are registered only when the send-code stream has no observer yet, so
        // repeated calls never attach the update-password observer twice either.
        if (!mViewModel!!.sendCheckCode()!!.hasObservers()) {
            mViewModel!!.sendCheckCode()!!.observe(this, Observer { bean: ViewDataBean<RemoteResultBean<Any>>? ->
                if (bean == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }

                when (bean.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        // Each terminal status calls freshSendCheckCode with an empty map and
                        // false, while a user request calls it with real parameters and true.
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        // Only a response code of 200 starts the resend countdown; any other code
                        // only shows a toast and leaves the send button usable.
                        if (bean.data!!.code == 200) {
                            sendCheckCodeSuccess()
                        } else {
                            showToastMsg("发送失败")
                        }
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        // The error message goes through parseErrorDate, inherited from the base
                        // class, and only its tip is shown.
                        val error = parseErrorDate(bean.error!!.message)
                        showToastMsg(error.tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    else -> {
                    }
                }
            })

            mViewModel!!.updatePassword()!!.observe(this, Observer { bean: ViewDataBean<RemoteResultBean<Any>>? ->
                if (bean == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }

                when (bean.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUpdatePassword(HashMap(), false)
                        // On code 200 the screen shows a toast and closes itself; any other code
                        // keeps the user here to try again.
                        if (bean.data!!.code == 200) {
                            showToastMsg("密码修改成功")
                            finish()
                        } else {
                            showToastMsg("密码修改失败")
                        }
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUpdatePassword(HashMap(), false)
                        val error = parseErrorDate(bean.error!!.message)
                        showToastMsg(error.tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUpdatePassword(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    else -> {
                    }
                }
            })
        }
    }

    private fun sendCheckCode() {
        // Only the phone number is needed to request a code; the other fields are not checked
        // here.
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }

        val map = HashMap<String, String>()
        map["mobile"] = etPhoneNum.text.toString().trim()

        map["timestamp"] = System.currentTimeMillis().toString()
        // The sign is computed from the map as it stands, mobile and timestamp, so every signed
        // field must be added before this line.
        map["sign"] = AppUtils.getMapString(map)
        mViewModel?.freshSendCheckCode(map, true)
    }

    private fun updatePassword() {
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }

        if (TextUtils.isEmpty(etCheckCode.text)) {
            showToastMsg("请输入验证码")
            return
        }

        if (TextUtils.isEmpty(etPassword.text)) {
            showToastMsg("请输入密码")
            return
        }

        val map = HashMap<String, String>()
        // The stored user id is read with an empty default and sent alongside the phone, code and
        // new password.
        map["userId"] = AppUtils.getString("user_id", "")
        map["mobile"] = etPhoneNum.text.toString().trim()
        map["code"] = etCheckCode.text.toString().trim()
        map["password"] = etPassword.text.toString().trim()
        map["timestamp"] = System.currentTimeMillis().toString()
        // As with the code request, sign is derived after all other fields are in place, so it
        // covers userId, mobile, code, password and timestamp.
        map["sign"] = AppUtils.getMapString(map)
        mViewModel?.freshUpdatePassword(map, true)
    }

    private fun watchEditText(editText: EditText, imageView: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text hides the clear icon and makes it unclickable, so a click cannot land
                // on an invisible button.
                if (TextUtils.isEmpty(s)) {
                    imageView?.visibility = View.INVISIBLE
                    imageView?.isClickable = false
                } else {
                    imageView?.visibility = View.VISIBLE
                    imageView?.isClickable = true
                }

                // Runs after every edit in any watched field, so the button look always reflects
                // all three fields together.
                checkTotalEdit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun checkTotalEdit() {
        // The active background is used only when phone, code and password are all non-empty; the
        // click handler still checks each field itself.
        if (!TextUtils.isEmpty(etPhoneNum.text) && !TextUtils.isEmpty(etCheckCode.text) && !TextUtils.isEmpty(etPassword.text)) {
            tvLoginBtn.setBackgroundResource(R.drawable.ic_act_login_btn_active)
        } else {
            tvLoginBtn.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
        }
    }

    private fun changePassWordVisible() {
        // If the password is currently shown it becomes masked with the closed-eye icon; any other
        // state, including the initial one, switches to plain text with the open-eye icon.
        if (etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            Glide.with(this)
                .asBitmap()
                .load(R.drawable.ic_edit_text_close_eye)
                .into(ivPassWordVisible)
        } else {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            Glide.with(this)
                .asBitmap()
                .load(R.drawable.ic_edit_text_open_eye)
                .into(ivPassWordVisible)
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        etPassword.setSelection(etPassword.text.length)
    }

    private var countDownNum: Int = 0
    private var disposable: Disposable? = null

    // Counts down once per second before the code can be requested again
    private fun sendCheckCodeSuccess() {
        // With the timer firing at once and then every second, the label shows 59 down to 0 and
        // the tick after 0, about 60 seconds in, restores the send button.
        countDownNum = 59
        tvCheckCodeNum.visibility = View.VISIBLE
        tvSendCheckCode.visibility = View.INVISIBLE
        tvSendCheckCode.isClickable = false
        // Stops any earlier countdown so two timers never decrement the same counter.
        disposable?.dispose()
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                // Once the counter has passed zero the timer is stopped and the send button comes
                // back.
                if (countDownNum < 0) {
                    goAhead()
                } else {
                    tvCheckCodeNum.text = "${countDownNum}s后重发"
                    countDownNum--
                }
            }, Consumer<Throwable> {
                // A timer error also restores the send button rather than leaving it hidden.
                goAhead()
            })
    }

    private fun goAhead() {
        tvCheckCodeNum.visibility = View.INVISIBLE
        tvSendCheckCode.visibility = View.VISIBLE
        tvSendCheckCode.isClickable = true
        // Clearing the reference lets the next successful request start a fresh timer.
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    override fun onDestroy() {
        AppUtils.destroyImmersionBar(this)
        // Stops the running countdown before the views go away so later ticks cannot touch them.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            disposable = null
        }
        super.onDestroy()
    }

    override fun getViewLayoutId(): Int {
        // The synthetic view references used throughout this screen resolve against this layout.
        return R.layout.activity_forget_password
    }

    /**
     * Stays null until initViewModel runs; the request methods use safe calls, so they do nothing
     * before then.
     */
    private var mViewModel: MeViewModel? = null
}
