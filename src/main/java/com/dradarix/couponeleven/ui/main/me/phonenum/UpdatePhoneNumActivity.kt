/*
 * Verifies that the user owns the old phone number before letting them bind a new one. The number
 * comes from the "phone" intent extra and is shown masked. Both button clicks build a signed
 * parameter map and pass it to MeViewModel, whose two LiveData results are observed in
 * initViewModel. A successful send starts a once-per-second RxJava countdown that hides the send
 * button. A successful verification opens BindPhoneNumActivity and closes this screen.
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
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_update_phone_num.*
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 旧手机号界面（需验证本人)
 */
class UpdatePhoneNumActivity : BaseActivity() {

    private var mViewModel: MeViewModel? = null
    private var phone = ""           //旧手机号
    /**
     * Holds the countdown subscription so it can be disposed when a new countdown starts, when the
     * countdown ends, or in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Starts at -1, meaning no countdown; sendCheckCodeSuccess sets it to 59 and each tick lowers
     * it by one.
     */
    private var countDownNum = -1

    override fun getViewLayoutId(): Int {
        return R.layout.activity_update_phone_num
    }

    override fun initViews() {
        // A missing or empty extra closes the screen, since both requests need the old number.
        if (intent.getStringExtra("phone") == null || intent.getStringExtra("phone") == "") {
            showToastMsg("数据错误，请退出重试")
            finish()
        } else {
            phone = intent.getStringExtra("phone")!!
            // Only an 11-character number is masked: the first three and last four are kept, so
            // 12345678901 is shown as 123****8901.
            if (phone.length == 11) {
                val ph1 = phone.substring(0, 3)
                val ph2 = phone.substring(7)
                tvOldPhoneNum.text = String.format("原手机号：" + ph1 + "****" + ph2)
            } else {
                showToastMsg("数据错误，请退出重试")
                finish()
            }
        }
        initToolBar()
        tvGetCheckCodeBtn.setOnClickListener { sendCheckCode() }
        tvConfirmBindBtn.setOnClickListener { getUserIsCorrect() }
        etCheckCode.watchEditText()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        tvToolBarTitle.text = "修改手机号"
    }

    override fun initViewModel() {
        if (mViewModel == null) mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        // Both observers are registered only once, and only the send-code LiveData is checked, so
        // a repeated initViewModel call does not attach them again.
        if (!mViewModel!!.sendCheckCode()!!.hasObservers()) {
            mViewModel!!.sendCheckCode()!!.observe(this, Observer { bean ->
                if (bean == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (bean.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        // Content, Error and Empty each call freshSendCheckCode with an empty map
                        // and false before handling the result.
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        // Only code 200 counts as sent; any other code shows a toast and starts no
                        // countdown.
                        if (bean.data!!.code == 200) sendCheckCodeSuccess()
                        else showToastMsg("发送失败")
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        // The toast text is the tip that parseErrorDate derives from the error
                        // message.
                        showToastMsg(parseErrorDate(bean.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshSendCheckCode(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                }
            })

            mViewModel!!.getUserIsCorrect()!!.observe(this, Observer { bean ->
                if (bean == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (bean.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshGetUserIsCorrect(HashMap(), false)
                        // Code 200 opens the binding screen and finishes this one, so Back does
                        // not return to the old-number check.
                        if (bean.data!!.code == 200) {
                            startActivity(Intent(this, BindPhoneNumActivity::class.java))
                            finish()
                        }
                        else showToastMsg("验证失败")
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshGetUserIsCorrect(HashMap(), false)
                        showToastMsg(parseErrorDate(bean.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshGetUserIsCorrect(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                }
            })
        }
    }

    /*验证码*/
    private fun sendCheckCode() {
        val params = HashMap<String, String>()
        params.put("mobile", phone)
        params.put("timestamp", System.currentTimeMillis().toString() + "")
        // The sign is computed from the map before it contains "sign", so it covers only the keys
        // put above it; any key added after this line is left out of the signature input.
        params.put("sign", AppUtils.getMapString(params))
        mViewModel?.freshSendCheckCode(params, true)
    }

    /*检查验证码的正确性*/
    private fun getUserIsCorrect() {
        // Only an empty field is blocked here; the text is trimmed only when it is put into the
        // map.
        if (TextUtils.isEmpty(etCheckCode.text)) {
            showToastMsg("请输入验证码")
            return
        }
        val params = HashMap<String, String>()
        params.put("mobile", phone)
        // Falls back to an empty user id when none is stored.
        params.put("userId", AppUtils.getString("user_id", ""))
        params.put("code", etCheckCode.text.toString().trim())
        params.put("timestamp", System.currentTimeMillis().toString() + "")
        params.put("sign", AppUtils.getMapString(params))
        mViewModel?.freshGetUserIsCorrect(params, true)
    }

    private fun sendCheckCodeSuccess() {
        // The interval fires its first tick at once, so the label shows 59s down to 0s over 60
        // ticks. On the next tick countDownNum is -1 and goAhead restores the button, about 60
        // seconds in.
        countDownNum = 59
        tvCheckCodeNum.visibility = View.VISIBLE
        tvGetCheckCodeBtn.visibility = View.INVISIBLE
        tvGetCheckCodeBtn.isClickable = false
        // Disposing any earlier timer keeps two countdowns from decrementing the same counter.
        disposable?.dispose()
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (countDownNum < 0) goAhead()
                    else {
                        tvCheckCodeNum.text = countDownNum.toString() + "s后重发"
                        countDownNum--
                    }
                }, {
                    // An error in the timer stream also restores the send button instead of
                    // leaving it hidden.
                    goAhead()
                })
    }

    /**
     * Shows the send button again and stops the timer; this is called from inside the subscriber,
     * which disposes its own subscription.
     */
    private fun goAhead() {
        tvCheckCodeNum.visibility = View.INVISIBLE
        tvGetCheckCodeBtn.visibility = View.VISIBLE
        tvGetCheckCodeBtn.isClickable = true
        disposable?.dispose()
    }

    override fun onDestroy() {
        // Disposing here stops ticks from touching views after the activity is destroyed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        super.onDestroy()
    }

    /**
     * Switches the confirm button's background and label depending on whether the code field is
     * empty. Only its look changes: the click listener stays attached, and getUserIsCorrect makes
     * its own empty check.
     */
    private fun EditText.watchEditText() {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(this@watchEditText.text)) {
                    tvConfirmBindBtn.setBackgroundResource(R.drawable.btn_bg2)
                    tvConfirmBindBtn.text = "验证后绑定"
                } else {
                    tvConfirmBindBtn.setBackgroundResource(R.drawable.btn_bg1)
                    tvConfirmBindBtn.text = "确定绑定"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
