/*
 * Lets a user ask to withdraw their balance to an Alipay account. Account data comes from the
 * "alipay" intent extra. If that extra is absent, initViews sets isNeedData and initViewModel then
 * fetches the data through MeViewModel, but only after both LiveData observers are registered.
 * Text watchers keep the submit button's background in step with the inputs. addWithdrawApply
 * checks the inputs against the loaded account and sends a signed request. A success sets
 * isWithdrawSuccess, and onBackPressed uses that flag to post "freshBalance" on RxBus.
 */
package com.dradarix.couponeleven.ui.main.me.withdrawal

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
import com.dradarix.couponeleven.data.bean.AlipayInfoBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import kotlinx.android.synthetic.main.activity_withdrawal.*

import java.math.BigDecimal

/**
 * alipay is the loaded account, and both the submit checks and the button state compare the inputs
 * against it.
 */
class WithdrawalActivity : BaseActivity() {
    private var mViewModel: MeViewModel? = null
    private var alipay: AlipayInfoBean? = null
    /**
     * Only initViewModel reads this flag, so the fetch depends on initViews having set it first.
     */
    private var isNeedData: Boolean = false
    /**
     * Set only by the Content branch of the withdrawal observer when the code is 200.
     */
    private var isWithdrawSuccess: Boolean = false
    private var temp: CharSequence? = null  //变化后的文本
    private var editStart = 0   //光标开始位置
    private var editEnd = 0 //光标结束位置
    override fun initViews() {
        // When the extra is present, the account is shown right away with no fetch; a balance of
        // 15.5 shows as "¥15.5元", and the cursor is placed at the end of the name.
        val alipayDefault = intent.getSerializableExtra("alipay")
        if (alipayDefault != null) {
            alipay = intent.getSerializableExtra("alipay") as AlipayInfoBean
            this.tvCanWithdrawalNum.text = String.format("¥%s元", alipay!!.balance)
            this.etName.setText(alipay!!.name)
            this.etName.setSelection(alipay!!.name.length)
            this.etAlipayAccount.setText(alipay!!.aliPayAccount)
        } else {
            isNeedData = true
        }
        initToolBar()
        initEditText()
        this.tvSendApplicationbtn.setOnClickListener {
            addWithdrawApply()
        }
        this.etWithdrawalNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s
            }

            override fun afterTextChanged(s: Editable) {
                // 保留小数点后两位
                editStart = etWithdrawalNum.selectionStart
                editEnd = etWithdrawalNum.selectionEnd
                // Splits on a literal dot and drops trailing empty pieces, so "12." gives ["12"]
                // and passes, while "3.456" gives ["3","456"] and trips the next check.
                val arr = temp.toString().split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // For "3.456" typed at the end, editStart is 5, so the delete removes index 4 to
                // 5, the "6", leaving "3.45"; this assumes the extra digit sits just before the
                // cursor.
                if (arr.size > 1 && arr[1].length > 2) {
                    // 删除多余输入的字（不会显示出来）
                    s.delete(editStart - 1, editEnd)
                    val tempSelection = editStart  //记录光标位置 防止删除后光标跳到下位
                    // Resetting the text fires the watchers again, but the text now has at most
                    // two decimals, so the branch does not repeat.
                    etWithdrawalNum.setText(s)
                    etWithdrawalNum.setSelection(tempSelection)  //恢复光标位置
                }
            }
        })
    }

    /**
     * No icon is passed, so these watchers only refresh the button state.
     */
    private fun initEditText() {
        watchEditText(this.etName, null)
        watchEditText(this.etAlipayAccount, null)
        watchEditText(this.etWithdrawalNum, null)
    }

    private fun initToolBar() {
        this.ivBack.setOnClickListener {
            onBackPressed()
        }
        this.tvToolBarTitle.text = "提现"
    }

    override fun initViewModel() {
        // Creates the view model only once, scoped to this activity.
        if (null == mViewModel) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // The hasObservers guard means both observers are registered together and at most once,
        // even if initViewModel runs again.
        if (!mViewModel!!.alipayInfo!!.hasObservers()) {
            mViewModel!!.alipayInfo!!.observe(this, object : Observer<ViewDataBean<RemoteResultBean<AlipayInfoBean>>> {
                override fun onChanged(bean: ViewDataBean<RemoteResultBean<AlipayInfoBean>>?) {
                    // A null bean still closes any open dialog before warning, so the spinner
                    // never stays up.
                    if (null == bean) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return
                    }
                    when (bean!!.status) {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            // Every branch except Loading calls freshGetAlipayInfo with an empty
                            // map and false after handling the result.
                            mViewModel!!.freshGetAlipayInfo(hashMapOf(), false)
                            showToastMsg("数据出错啦")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetAlipayInfo(hashMapOf(), false)
                            // Only this exact server message sends the user to the binding screen,
                            // with isWithdraw set to true, and closes this one; any other error
                            // shows the tip from parseErrorDate.
                            if (bean!!.error!!.message == "账户不存在") {
                                val intent = Intent(this@WithdrawalActivity, BindAlipayActivity::class.java)
                                intent.putExtra("isWithdraw", true)
                                startActivity(intent)
                                finish()
                            } else {
                                showToastMsg(parseErrorDate(bean!!.error!!.message).tip)
                            }
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetAlipayInfo(hashMapOf(), false)
                            if (bean!!.data!!.code == 200 && null != bean!!.data!!.data) {
                                // A code-200 reply whose account is an empty string counts as not
                                // bound and also redirects to BindAlipayActivity.
                                if (bean!!.data!!.data!!.aliPayAccount != "") {
                                    alipay = bean!!.data!!.data
                                    this@WithdrawalActivity.tvCanWithdrawalNum.text = String.format("¥%s元", alipay!!.balance)
                                    this@WithdrawalActivity.etName.setText(alipay!!.name)
                                    this@WithdrawalActivity.etName.setSelection(alipay!!.name.length)
                                    this@WithdrawalActivity.etAlipayAccount.setText(alipay!!.aliPayAccount)
                                } else {
                                    val intent = Intent(this@WithdrawalActivity, BindAlipayActivity::class.java)
                                    intent.putExtra("isWithdraw", true)
                                    startActivity(intent)
                                    finish()
                                }
                            } else {
                                showToastMsg("获取失败")
                            }
                        }
                        else -> {

                        }
                    }
                }
            })
            // Observes the LiveData returned by addWithdrawApply() on the view model, so the
            // submit results arrive here.
            mViewModel!!.addWithdrawApply()!!.observe(this, object : Observer<ViewDataBean<RemoteResultBean<Any>>> {
                override fun onChanged(bean: ViewDataBean<RemoteResultBean<Any>>?) {
                    if (null == bean) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return
                    }
                    when (bean!!.status) {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshAddWithdrawApply(hashMapOf(), false)
                            showToastMsg("数据出错啦")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshAddWithdrawApply(hashMapOf(), false)
                            showToastMsg(parseErrorDate(bean!!.error!!.message).tip)
                        }
                        PageStatus.Content -> {
                            // On success this branch does not dismiss the dialog itself;
                            // getAlipayInfo starts a new fetch, and the alipayInfo observer
                            // dismisses the dialog on its next non-Loading status.
                            mViewModel!!.freshAddWithdrawApply(hashMapOf(), false)
                            if (bean!!.data!!.code == 200) {
                                getAlipayInfo()
                                // Clearing the amount re-runs checkTotalEdit, which switches the
                                // button back to btn_bg2.
                                this@WithdrawalActivity.etWithdrawalNum.setText("")
                                showToastMsg("提交成功，等待审核")
                                // Only onBackPressed reads this flag; the toolbar back button
                                // also goes through onBackPressed.
                                isWithdrawSuccess = true
                            } else {
                                dismissProgressDialog()
                                showToastMsg("申请失败")
                            }
                        }
                        else -> {

                        }
                    }
                }
            })
        }

        if (isNeedData) {
            getAlipayInfo()
        }
    }

    /**
     * Sends the stored "user_id", or an empty string if none is stored, with true; the observer
     * then shows the result.
     */
    private fun getAlipayInfo() {
        val hashMap = hashMapOf<String, String>().also {
            it["userId"] = AppUtils.getString("user_id", "")
        }

        mViewModel?.freshGetAlipayInfo(hashMap, true)
    }


    override fun getViewLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops the submit.
     */
    private fun addWithdrawApply() {
        if (TextUtils.isEmpty(this.etName.text)) {
            showToastMsg("请输入真实姓名")
            return
        }
        // alipay is set either from the intent extra or from a Content result with a non-empty
        // account; while it is unset the name never matches.
        if (this.etName.text.toString() != alipay?.name) {
            showToastMsg("真实姓名不匹配")
            return
        }
        if (TextUtils.isEmpty(this.etAlipayAccount.text)) {
            showToastMsg("请输入支付宝账号")
            return
        }
        // A null alipay has already failed the name check, so alipay is non-null here.
        if (this.etAlipayAccount.text.toString() != alipay!!.aliPayAccount) {
            showToastMsg("支付宝账号不匹配")
            return
        }
        // toBigDecimalOrNull rejects both an empty field and text such as ".", so this guard is
        // what protects the BigDecimal constructors below.
        if (this.etWithdrawalNum.text.toString().toBigDecimalOrNull() == null) {
            showToastMsg("请输入提现金额")
            return
        }
        // "1.99" is rejected here and "2" passes; the button state does not check this minimum.
        if (BigDecimal(this.etWithdrawalNum.text.toString()).compareTo(BigDecimal("2")) < 0) {
            showToastMsg("提现金额最低2元")
            return
        }
        // With a balance of 10.00, an amount of 10.01 gives -0.01 and is rejected, while 10.00
        // gives zero and passes.
        if(BigDecimal(alipay!!.balance).subtract(BigDecimal(this.etWithdrawalNum.text.toString())).compareTo(BigDecimal.ZERO) < 0){
            showToastMsg("提现金额不能大于可提现金额")
            return
        }
        val hashMap = hashMapOf<String, String>().also {
            // Going through BigDecimal trims leading zeros but keeps the scale, so "02.50" is sent
            // as "2.50".
            it["money"] = BigDecimal(this.etWithdrawalNum.text.toString()).toString()
            it["userId"] = AppUtils.getString("user_id", "")
            it["timestamp"] = System.currentTimeMillis().toString()
            // The sign is computed from the map holding only money, userId and timestamp, because
            // "sign" is added only after getMapString returns.
            it["sign"] = AppUtils.getMapString(it)
        }
        mViewModel?.freshAddWithdrawApply(hashMap, true)
    }

    /**
     * Each change shows or hides the optional icon and then re-evaluates all three fields
     * together.
     */
    private fun watchEditText(editText: EditText, imageView: ImageView?) {
        editText.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (TextUtils.isEmpty(s)) {
                        imageView?.visibility = View.INVISIBLE
                        imageView?.isClickable = false
                    } else {
                        imageView?.visibility = View.VISIBLE
                        imageView?.isClickable = true
                    }

                    checkTotalEdit()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })
        }
    }

    private fun checkTotalEdit() {
        // btn_bg1 needs all three fields non-empty, an account loaded, and an amount that parses
        // and is at most the balance; "1" with a balance of 5 still gets btn_bg1, even though the
        // submit would reject it.
        if (!TextUtils.isEmpty(this.etName.text)
                && !TextUtils.isEmpty(this.etAlipayAccount.text)
                && !TextUtils.isEmpty(this.etWithdrawalNum.text)
                && alipay != null && this.etWithdrawalNum.text.toString().toBigDecimalOrNull()?.let { BigDecimal(alipay!!.balance).subtract(it).compareTo(BigDecimal.ZERO) >= 0 } == true) {
            this.tvSendApplicationbtn.setBackgroundResource(R.drawable.btn_bg1)
        } else {
            this.tvSendApplicationbtn.setBackgroundResource(R.drawable.btn_bg2)
        }
    }

    override fun onBackPressed() {
        // The event carries the tag "freshBalance" and an empty string payload, and it is posted
        // only after a successful withdrawal on this screen.
        if(isWithdrawSuccess){
            RxBus.get().post("freshBalance","")
        }
        super.onBackPressed()
    }
}
