/*
 * Lets the user bind or change a phone number in two steps: request a verification code, then
 * submit the number with that code. The "Type" extra read at launch sets the toolbar title, the
 * success and failure wording, and whether the Alipay binding screen opens afterwards. Both click
 * handlers send a signed parameter map to MeViewModel with the flag true. Observers registered in
 * initViewModel handle the Loading, Content, Error and Empty states, and after each final state
 * they call the same method again with an empty map and false. A successful code request starts a
 * one-second Rx countdown that hides the resend button until it runs out or the activity is
 * destroyed.
 */
package com.dradarix.couponeleven.ui.main.me.phonenum

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.hwangjr.rxbus.RxBus
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_bind_phone_num.*

import java.util.HashMap
import java.util.concurrent.TimeUnit

class BindPhoneNumActivity : BaseActivity() {
    private var mViewModel: MeViewModel? = null
    private var disposable: Disposable? = null
    /**
     * Set in updateUserPhone before the request is sent, so the success branch saves and forwards
     * the submitted number, not whatever the field holds when the response arrives.
     */
    private var phone = ""
    /**
     * -1 means no countdown is running; sendCheckCodeSuccess sets it to 59 and each timer tick
     * decrements it.
     */
    private var countDownNum = -1
    /**
     * Empty when the extra is missing, which falls through to the "change number" wording
     * everywhere.
     */
    private var intentType: String = ""

    override fun getViewLayoutId(): Int {
        return R.layout.activity_bind_phone_num
    }

    override fun initViews() {
        intentType = intent.getStringExtra("Type") ?: ""
        initToolBar()
        tvGetCheckCodeBtn.setOnClickListener { sendCheckCode() }
        tvConfirmBindBtn.setOnClickListener { updateUserPhone() }
        watchEditText(etPhoneNum)
        watchEditText(etCheckCode)
    }

    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        // Only these four launch types count as first-time binding. Any other value, including
        // empty, is titled as changing the number.
        tvToolBarTitle.text = if ("Choiceness" == intentType || "Cooperation" == intentType
                || "Me" == intentType || "Setting" == intentType) "绑定手机号" else "修改手机号"
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // Checking hasObservers keeps a repeated call from attaching duplicate observers, which
        // would double every toast and navigation. The updateUser observer is attached only inside
        // this same check.
        if (!mViewModel!!.sendCheckCode()!!.hasObservers()) {
            mViewModel!!.sendCheckCode()!!
                    .observe(this, object : Observer<ViewDataBean<RemoteResultBean<Any>>> {
                        override fun onChanged(data: ViewDataBean<RemoteResultBean<Any>>?) {
                            if (data != null) {
                                when (data.status) {
                                    PageStatus.Loading -> showProgressDialog("请稍候")
                                    PageStatus.Content -> {
                                        dismissProgressDialog()
                                        // Called before the result code is read, with an empty map
                                        // and false. A response code of 200 means the code was
                                        // sent and starts the countdown.
                                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                                        if (data.data!!.code == 200) {
                                            sendCheckCodeSuccess()
                                        } else {
                                            showToastMsg("发送失败")
                                        }
                                    }
                                    PageStatus.Error -> {
                                        dismissProgressDialog()
                                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                                        // The toast shows the tip that parseErrorDate returns for
                                        // the error message.
                                        showToastMsg(parseErrorDate(data.error!!.message).tip)
                                    }
                                    PageStatus.Empty -> {
                                        dismissProgressDialog()
                                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                                        showToastMsg("数据出错啦")
                                    }
                                }
                            } else {
                                // A null emission has no status, so only the dialog is dismissed
                                // and no follow-up call to the view model is made.
                                dismissProgressDialog()
                                showToastMsg("数据出错啦")
                            }
                        }

                    })
                    mViewModel!!.updateUser()!!.observe(this, object : Observer<ViewDataBean<RemoteResultBean<Any>>> {
                override fun onChanged(data: ViewDataBean<RemoteResultBean<Any>>?) {
                    if (data != null) {
                        when (data.status) {
                            PageStatus.Loading -> showProgressDialog("请稍候")
                            PageStatus.Content -> {
                                dismissProgressDialog()
                                mViewModel!!.freshUpdateUser(HashMap(), false)
                                if (data.data!!.code == 200) {
                                    // On code 200 the number is stored under "user_mobile" before
                                    // any toast or navigation.
                                    AppUtils.setString("user_mobile", phone)
                                    if ("Choiceness" == intentType || "Cooperation" == intentType) {
                                        showToastMsg("手机号绑定成功")
                                    } else if ("Me" == intentType) {
                                        showToastMsg("手机号绑定成功")
                                        // "Me" opens the Alipay screen with isWithdraw true and
                                        // "Setting" opens it with false. Both pass the saved
                                        // number as "Mobile".
                                        val intent = Intent(this@BindPhoneNumActivity, BindAlipayActivity::class.java)
                                        intent.putExtra("isWithdraw", true)
                                        intent.putExtra("Mobile", phone)
                                        startActivity(intent)
                                    } else if ("Setting" == intentType) {
                                        showToastMsg("手机号绑定成功")
                                        val intent = Intent(this@BindPhoneNumActivity, BindAlipayActivity::class.java)
                                        intent.putExtra("isWithdraw", false)
                                        intent.putExtra("Mobile", phone)
                                        startActivity(intent)
                                    } else {
                                        showToastMsg("手机号修改成功")
                                    }
                                    // Every success branch posts the "mefrg_fraeshdata" tag on
                                    // RxBus so subscribers to it can refresh, and then closes this
                                    // screen.
                                    RxBus.get().post("mefrg_fraeshdata", "")
                                    finish()
                                } else {
                                    // On failure the screen stays open so the user can retry.
                                    // Wording follows the same type split as the title, except
                                    // that "Me" and "Setting" get the "change" wording here.
                                    if ("Choiceness" == intentType || "Cooperation" == intentType) {
                                        showToastMsg("手机号绑定失败")
                                    } else {
                                        showToastMsg("手机号修改失败")
                                    }
                                }
                            }
                            PageStatus.Error -> {
                                dismissProgressDialog()
                                mViewModel!!.freshUpdateUser(HashMap(), false)
                                showToastMsg(parseErrorDate(data.error!!.message).tip)
                            }
                            PageStatus.Empty -> {
                                dismissProgressDialog()
                                mViewModel!!.freshUpdateUser(HashMap(), false)
                                showToastMsg("数据出错啦")
                            }
                        }
                    } else {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                    }
                }
            })
        }
    }

    private fun sendCheckCode() {
        // Only emptiness is checked before a code is requested. The AppUtils.isMobile format check
        // runs only in updateUserPhone.
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }
        val params: HashMap<String, String> = HashMap()
        params["mobile"] = etPhoneNum.text.toString().trim()
        params["timestamp"] = System.currentTimeMillis().toString()
        // The sign is derived from the entries already in the map, so it must be added last.
        // Adding it earlier would leave mobile or timestamp out of it.
        params["sign"] = AppUtils.getMapString(params)
        mViewModel?.freshSendCheckCode(params, true)
    }

    private fun updateUserPhone() {
        phone = etPhoneNum.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            showToastMsg("请输入手机号")
            return
        }
        if (!AppUtils.isMobile(phone)) {
            showToastMsg("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(etCheckCode.text)) {
            showToastMsg("请输入验证码")
            return
        }
        val params: HashMap<String, String> = HashMap()
        // Falls back to an empty string when no user id has been stored.
        params["userId"] = AppUtils.getString("user_id", "")
        // Reads the field again instead of using phone. Both are the same trimmed text taken a
        // moment apart.
        params["mobile"] = etPhoneNum.text.toString().trim()
        params["code"] = etCheckCode.text.toString().trim()
        params["timestamp"] = System.currentTimeMillis().toString()
        params["sign"] = AppUtils.getMapString(params)
        mViewModel?.freshUpdateUser(params, true)
    }

    private fun sendCheckCodeSuccess() {
        // Trace: interval fires first at 0 s, so "59s后重发" shows immediately. The label counts down
        // to "0s后重发" at about 59 s. The next tick sees -1 and calls goAhead, so the resend button
        // returns after about 60 s.
        countDownNum = 59
        tvCheckCodeNum.visibility = View.VISIBLE
        tvGetCheckCodeBtn.visibility = View.INVISIBLE
        // Made unclickable as well as invisible, so a second request cannot start while the
        // countdown runs.
        tvGetCheckCodeBtn.isClickable = false
        disposable = Observable
                .interval(
                        0,
                        1,
                        TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())    //操作UI主要在UI线程
                .subscribe({
                    if (countDownNum < 0) {
                        goAhead()
                    } else {
                        tvCheckCodeNum.text = "${countDownNum--}s后重发"
                    }
                }, { goAhead() })
    }

    private fun goAhead() {
        tvCheckCodeNum.visibility = View.INVISIBLE
        tvGetCheckCodeBtn.visibility = View.VISIBLE
        tvGetCheckCodeBtn.isClickable = true
        // Ends the interval, so no further ticks update the label. countDownNum is left at -1,
        // which also means idle.
        disposable?.dispose()
    }

    override fun onDestroy() {
        // Stops a countdown that is still running, so no tick touches the views after the activity
        // is gone.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable?.dispose()
            }
        }
        super.onDestroy()
    }

    private fun watchEditText(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit to either field re-checks both fields, not only the one that changed.
                checkTotalInput()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Only swaps the button background to show readiness. The button stays clickable, and
     * updateUserPhone does the actual validation.
     */
    private fun checkTotalInput() {
        if (TextUtils.isEmpty(etPhoneNum.text)
                || TextUtils.isEmpty(etCheckCode.text)) {
            tvConfirmBindBtn.setBackgroundResource(R.drawable.btn_bg2)
        } else {
            tvConfirmBindBtn.setBackgroundResource(R.drawable.btn_bg1)
        }
    }
}
