/*
 * Binds an Alipay account by collecting a name, account, phone number and SMS code, first
 * requesting the code and then submitting the binding through MeViewModel. initViews fills the
 * phone field from stored preferences and wires the listeners, while initViewModel attaches
 * observers whose Loading, Error, Empty and Content states drive a progress dialog and toasts. A
 * successful code send starts a one-second countdown held in disposable, which is released when
 * the countdown ends, on error, or in onDestroy. A successful bind posts a refresh event on RxBus,
 * opens WithdrawalActivity when isWithdraw is set, and finishes.
 */
package com.dradarix.couponeleven.ui.main.me.bindalipay

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.hwangjr.rxbus.RxBus
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.main.me.withdrawal.WithdrawalActivity
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_bind_alipay.*

class BindAlipayActivity : BaseActivity() {

    // Created only in initViewModel; the send and bind calls use safe calls, so they do nothing if
    // it is still null.
    private var mViewModel: MeViewModel? = null

    private var isWithdraw = false     //是否从提现点过来
    private var userPhone = ""      //手机号
    // Stays -1 while idle and is set to 59 after a successful send; each tick decrements it, and a
    // negative value ends the countdown.
    private var countDownNum = -1   //倒计时
    // Holds the single interval subscription, which is disposed before a new countdown, in goAhead
    // and in onDestroy, so at most one countdown runs.
    private var disposable: Disposable? = null  //倒计时相关

    override fun getViewLayoutId(): Int = R.layout.activity_bind_alipay

    override fun initViews() {
        // Defaults to false when the extra is absent.
        isWithdraw = intent.getBooleanExtra("isWithdraw",false)
        userPhone = AppUtils.getString("user_mobile", "")
        etPhoneNum.setText(userPhone)

        // Moves the cursor after the prefilled number; an empty stored value skips this.
        if (userPhone.isNotEmpty()) {
            etPhoneNum.setSelection(userPhone.length)
        }

        initToolBar()
        initEditText()
        initClickEvent()
    }

    /*初始化标题栏*/
    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        tvToolBarTitle.text = "绑定支付宝"
    }

    /*初始化文本框*/
    private fun initEditText() {
        // No image views are passed, so these watchers only refresh the confirm button background.
        watchEditText(etName, null)
        watchEditText(etAlipayAccount, null)
        watchEditText(etPhoneNum, null)
        watchEditText(etCheckCode, null)
    }

    /*点击事件*/
    private fun initClickEvent() {
        tvSendCheckCode.setOnClickListener {
            bindAlipayCheckCode()
        }
        tvConfirmBindBtn.setOnClickListener {
            bindAlipay()
        }
    }

    /*发送验证码*/
    private fun bindAlipayCheckCode() {
        // Only the phone number is sent, yet name and account are required too, and in a different
        // order from bindAlipay.
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(etName.text)) {
            showToastMsg("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(etAlipayAccount.text)) {
            showToastMsg("请输入支付宝号")
            return
        }

        val paramMap = HashMap<String, String>().apply {
            put("mobile", etPhoneNum.text.toString().trim())
            put("timestamp", System.currentTimeMillis().toString())
            // getMapString runs before "sign" is inserted, so the signature covers only mobile and
            // timestamp.
            put("sign", AppUtils.getMapString(this))
        }
        mViewModel?.freshSendCheckCode(paramMap, true)
    }

    /*绑定支付宝*/
    private fun bindAlipay() {
        if (TextUtils.isEmpty(etName.text)) {
            showToastMsg("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(etAlipayAccount.text)) {
            showToastMsg("请输入支付宝账号")
            return
        }
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(etCheckCode.text)) {
            showToastMsg("请输入验证码")
            return
        }

        val paramsMap = HashMap<String, String>().apply {
            // Sends an empty userId when none is stored.
            put("userId", AppUtils.getString("user_id", ""))
            put("name", etName.text.toString().trim())
            put("account", etAlipayAccount.text.toString().trim())
            put("mobile", etPhoneNum.text.toString().trim())
            put("code", etCheckCode.text.toString().trim())
            put("timestamp", System.currentTimeMillis().toString())
            // Signed over the six entries above; the sign entry itself is excluded because it is
            // added after computing.
            put("sign", AppUtils.getMapString(this))
        }
        mViewModel?.freshBindAlipay(paramsMap, true)
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // Only the send-code LiveData is checked, but it also guards the bindAlipay registration,
        // so both observers are attached together, once.
        if (!mViewModel!!.sendCheckCode()!!.hasObservers()) {
            mViewModel!!.sendCheckCode()!!.observe(this, Observer {
                if (it == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        // Every terminal state re-calls freshSendCheckCode with an empty map and
                        // false before reporting the outcome.
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        showToastMsg(parseErrorDate(it.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        // Only code 200 starts the countdown; any other code just shows a failure
                        // toast.
                        if (it.data!!.code == 200) {
                            sendCheckCodeSuccess()
                        } else {
                            showToastMsg("发送失败")
                        }
                    }
                }
            })

            mViewModel!!.bindAlipay()!!.observe(this, Observer {
                if (it == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshBindAlipay(HashMap(), false)
                        showToastMsg(parseErrorDate(it.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshBindAlipay(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshBindAlipay(HashMap(), false)
                        // Withdrawal is started before finish so it replaces this screen; the
                        // RxBus event with an empty payload tells subscribers of that tag to
                        // refresh.
                        if (it.data!!.code == 200) {
                            showToastMsg("绑定成功")
                            if (isWithdraw) {
                                startActivity(Intent(this,WithdrawalActivity::class.java))
                            }
                            RxBus.get().post("mefrg_fraeshdata","")
                            finish()
                        } else {
                            showToastMsg("绑定失败")
                        }
                    }
                }
            })
        }
    }

    /*发送验证码成功*/
    private fun sendCheckCodeSuccess() {
        // With a zero initial delay, tick 0 shows 59s, tick k shows 59-k, tick 59 shows 0s and
        // leaves -1, and tick 60 (about 60 s after success) calls goAhead.
        countDownNum = 59
        tvCheckCodeNum.visibility = View.VISIBLE
        // INVISIBLE keeps the button's layout space so the countdown text can take its place.
        tvSendCheckCode.visibility = View.INVISIBLE
        tvSendCheckCode.isClickable = false
        // Cancels any earlier countdown so two intervals never decrement the same counter.
        disposable?.dispose()
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (countDownNum < 0) {
                    goAhead()
                } else {
                    tvCheckCodeNum.text = "${countDownNum}s后重发"
                    countDownNum--
                }
            }, Consumer {
                // An error in the stream restores the send button instead of leaving it hidden.
                goAhead()
            })
    }

    /*准备发送验证码*/
    private fun goAhead() {
        tvCheckCodeNum.visibility = View.INVISIBLE
        tvSendCheckCode.visibility = View.VISIBLE
        tvSendCheckCode.isClickable = true
        // Disposes the very subscription that invoked it, stopping further ticks; countDownNum
        // stays at -1.
        disposable?.dispose()
    }

    override fun onDestroy() {
        // Disposes only an active subscription, so a screen that never sent a code skips this.
        if (null != disposable && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        super.onDestroy()
    }

    /*文本框内容变化监听*/
    private fun watchEditText(editText: EditText, imageView: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // imageView is always null here, so these safe calls do nothing; checkTotalEdit
                // runs on every text change.
                if (TextUtils.isEmpty(s)) {
                    imageView?.visibility = View.INVISIBLE
                    imageView?.isClickable = false
                } else {
                    imageView?.visibility = View.VISIBLE
                    imageView?.isClickable = true
                }
                checkTotalEdit()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
    }

    /*监听四个edittext内容*/
    private fun checkTotalEdit() {
        // Changes only the background; the button stays clickable either way, and bindAlipay
        // repeats the checks itself.
        if (!TextUtils.isEmpty(etName.text)
            && !TextUtils.isEmpty(etAlipayAccount.text)
            && !TextUtils.isEmpty(etPhoneNum.text)
            && !TextUtils.isEmpty(etCheckCode.text)
        ) {
            tvConfirmBindBtn.setBackgroundResource(R.drawable.btn_bg1)
        } else {
            tvConfirmBindBtn.setBackgroundResource(R.drawable.btn_bg2)
        }
    }
}
