/*
 * Runs the registration screen. It checks the form fields, builds signed parameter maps and passes
 * them to LoginViewModel, and its LiveData observers chain the steps. A verification-code result
 * starts a 60-second resend countdown. A registration result stores the token and user fields,
 * then triggers a register-inform call, whose success restarts the app at MainActivity. The click
 * handlers, text watchers and observers share the agreement flag, the countdown counter and the
 * timer disposable. initViewModel must run before any click sends a request, because each sender
 * calls mViewModel through a safe call and does nothing while it is null.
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
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TokenBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.FragmentRegisterBinding
import com.dradarix.couponeleven.manage.FinishActivityManager
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.viewmodel.LoginViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_register.*
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Overrides the LazyFragment hooks for views, layout and view model; lazyLoad is left empty, so no
 * data loads when the page is shown.
 */
class RegisterFragment : LazyFragment() {
    /***
     * 是否已经输入完毕
     */
    private var isAllEdit = false

    /**
     * 是否用户已阅读
     */
    private var isUserKnow = false

    /**
     * Watchers are attached before the click listener, so the delete icons and the register-button
     * background follow edits from the first keystroke.
     */
    override fun initViews() {
        //EDIT TEXT
        initEditText()
        initClickEvent()
    }

    /**
     * 编辑器
     * */
    private fun initEditText() {
        // Only the invite-code and phone fields get delete icons; the check-code and password
        // fields pass null, so their watchers skip the icon step but still recompute the
        // register-button background.
        watchEditText(etInviteCode, ivDeleteInviteCode)
        watchEditText(etPhoneNum, ivDeletePhoneNum)
        watchEditText(etCheckCode, null)
        watchEditText(etPassword, null)
    }

    /**
     * One listener serves every clickable view through the binding's listener variable and
     * dispatches on the view id; ids without a branch do nothing.
     */
    private fun initClickEvent() {
        (mViewDataBinding as FragmentRegisterBinding).listener =
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The view is force-unwrapped, so a null view passed to onClick throws.
                    when (p0!!.id) {
                        /**
                         *  删除邀请码和手机号
                         * */
                        R.id.ivDeleteInviteCode -> {
                            // Clearing the field fires its TextWatcher, which hides this delete
                            // icon, makes it unclickable and resets the register-button
                            // background.
                            etInviteCode.setText("")
                        }
                        R.id.ivDeletePhoneNum -> {
                            etPhoneNum.setText("")
                        }
                        /**
                         * 切换密码显示和隐藏
                         * */
                        R.id.ivPassWordVisible -> {
                            changePassWordVisible()
                        }
                        /**
                         * 已阅读用户协议
                         */
                        R.id.mReadUserKnowView -> {
                            // The flag starts false, so the user must tap once before userRegister
                            // will proceed; each tap flips the flag and swaps the icon to match.
                            isUserKnow = !isUserKnow
                            if (isUserKnow) {
                                ivReadUserKnow.setImageResource(R.drawable.ic_register_know)
                            } else {
                                ivReadUserKnow.setImageResource(R.drawable.ic_register_no_know)
                            }
                        }
                        /**
                         * 打开用户协议
                         */
                        R.id.tvReadUserKnow -> {
                            startActivity(
                                Intent(
                                    context,
                                    UserKnowActivity::class.java
                                )
                            )
                        }
                        /**
                         *  注册
                         * */
                        R.id.tvRegisterBtn -> {
                            userRegister()
                        }
                        /**
                         * 发送验证码
                         * */
                        R.id.tvSendCheckCode -> {
                            sendCheckCode()
                        }
                    }


                }
            }
    }

    /**
     * 发送验证码
     * */
    private fun sendCheckCode() {
        // Checks run in order, and the first failure shows one toast and returns: empty text,
        // fewer than 11 characters (on the untrimmed text), then AppUtils.isMobile. For example,
        // "1380013" has 7 characters and stops at the length check.
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToastMsg("请输入手机号")
            return
        }
        if (etPhoneNum.text.toString().length < 11) {
            showToastMsg("请输入正确的手机号")
            return
        }
        if (!AppUtils.isMobile(etPhoneNum.text)) {
            showToastMsg("请输入正确的手机号")
            return
        }

        //参数解析
        val params = HashMap<String, String>()
        // When getMapString runs, the map holds exactly mobile and timestamp, so the signature
        // covers only those two values.
        params["mobile"] = etPhoneNum.text.toString().trim()

        //时间戳
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()

        //签名
        params["sign"] = AppUtils.getMapString(params)

        //params参数
        val json = Gson().toJson(TreeMap(params).descendingMap())
        // Added after the JSON is built, so param is not part of itself. The JSON holds the keys
        // in descending order: timestamp, sign, mobile.
        params["param"] = json
        // Passes true here; the observers call the same method again with an empty map and false
        // once a result arrives.
        mViewModel?.freshUserRegisterCheckCode(params, true)

    }

    /**
     * 注册操作
     * */
    private fun userRegister() {
        // The agreement is checked first, then each field in screen order, and only for emptiness.
        // Unlike sendCheckCode, the phone's length and format are not checked here.
        if (!isUserKnow) {
            showToastMsg("请先阅读用户协议")
            return
        }
        if (TextUtils.isEmpty(etInviteCode.text)) {
            showToastMsg("请输入邀请码")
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
        if (TextUtils.isEmpty(etPassword.text)) {
            showToastMsg("请输入密码")
            return
        }

        //参数解析
        val params = HashMap<String, String>()
        //邀请码
        params["requestcode"] = etInviteCode.text.toString().trim()
        //手机号
        params["mobile"] = etPhoneNum.text.toString().trim()
        //验证码
        params["code"] = etCheckCode.text.toString().trim()
        //密码
        params["pwd"] = etPassword.text.toString().trim()

        //时间戳
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()

        //签名
        params["sign"] = AppUtils.getMapString(params)

        //params参数
        val json = Gson().toJson(TreeMap(params).descendingMap())
        // The JSON covers the six earlier keys in descending order: timestamp, sign, requestcode,
        // pwd, mobile, code. The signature was taken before sign existed, so it covers the other
        // five.
        params["param"] = json
        mViewModel?.freshUserRegister(params, true)
    }

    /**
     * 切换显示和隐藏密码
     * */
    private fun changePassWordVisible() {
        // Compares against the shared singleton. If the field starts with any other
        // transformation, the first tap takes the else branch and reveals the password.
        if (etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            Glide.with(context!!).asBitmap().load(R.drawable.ic_edit_text_close_eye).into(
                ivPassWordVisible
            )
        } else {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            Glide.with(context!!).asBitmap().load(R.drawable.ic_edit_text_open_eye).into(
                ivPassWordVisible
            )
        }

        // Puts the cursor at the end of the text after the transformation changes.
        etPassword.setSelection(etPassword.text.length)
    }

    /**
     * Each watched field shows its icon only while it has text. It also recomputes the
     * register-button background over all four fields, so the button reflects the whole form
     * whichever field changed.
     */
    private fun watchEditText(editText: EditText, imageView: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (TextUtils.isEmpty(p0)) {
                    imageView?.visibility = View.INVISIBLE
                    imageView?.isClickable = false
                } else {
                    imageView?.visibility = View.VISIBLE
                    imageView?.isClickable = true
                }
                // For example, with three fields filled and the password empty, the button gets
                // shape_red_ff0_ff4. It still stays clickable, and userRegister repeats the
                // checks.
                if (TextUtils.isEmpty(etInviteCode.text)
                    || TextUtils.isEmpty(etPhoneNum.text)
                    || TextUtils.isEmpty(etCheckCode.text)
                    || TextUtils.isEmpty(etPassword.text)
                ) {
                    tvRegisterBtn.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
                } else {
                    tvRegisterBtn.setBackgroundResource(R.drawable.ic_act_login_btn_active)
                }
            }

        })

    }

    /**
     * 验证码重发倒计时
     * */
    private var countDownNum = 0
    /**
     * Holds the running countdown timer, so the timer can be stopped when it ends, when a new one
     * starts, or when the fragment is destroyed.
     */
    private var disposable: Disposable? = null
    /**
     * Called only after a successful check-code response. It hides the send button and makes it
     * unclickable, then starts a timer that counts the label down.
     */
    private fun sendCheckCodeSuccess() {
        countDownNum = 59
        tvCheckCodeNum.visibility = View.VISIBLE
        tvSendCheckCode.visibility = View.INVISIBLE
        tvSendCheckCode.isClickable = false

        // Stops any earlier timer first, so two timers never decrement the same counter.
        disposable?.dispose()
        // The zero initial delay makes the first tick arrive at once. Ticks at 0 to 59 s show 59
        // down to 0; the tick at 60 s finds -1 and calls goAhead. Ticks are observed on the main
        // thread because they update views.
        disposable = Observable.interval(
            0, 1, TimeUnit.SECONDS
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            /**
             * 正常逻辑
             */
            Consumer<Long> {

                /**
                 * 结束定时任务
                 */
                if (countDownNum < 0) {
                    goAhead()
                } else {
                    /**
                     * 渲染
                     */
                    tvCheckCodeNum.text = countDownNum.toString().plus("s后重发")
                    countDownNum--
                }

            },

            /**
             * 异常逻辑
             */
            Consumer<Throwable> {
                // An error in the interval stream also restores the send button rather than
                // leaving it hidden.
                goAhead()
            }
        )

    }

    /**
     * Called from inside the tick consumer; disposing there stops further ticks, so goAhead runs
     * only once per countdown.
     */
    private fun goAhead() {
        tvCheckCodeNum.visibility = View.INVISIBLE//倒计时隐藏
        tvSendCheckCode.visibility = View.VISIBLE//显示
        tvSendCheckCode.isClickable = true
        if (disposable != null) {
            disposable?.dispose()
        }
    }

    /**
     * Stops a running countdown so no tick touches the views once the fragment is destroyed.
     */
    override fun onDestroy() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable?.dispose()
            }
        }
        super.onDestroy()

    }

    override fun getViewLayoutId(): Int = R.layout.fragment_register

    override fun lazyLoad() {

    }

    /**
     * viewModel
     */
    private var mViewModel: LoginViewModel? = null
    /**
     * The view model is scoped to this fragment. The hasObservers check on the check-code LiveData
     * guards all three registrations, so calling this again adds no duplicate observers.
     */
    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        }
        // 三个观察者只在首次注册
        if (!mViewModel!!.userRegisterCheckCode()!!.hasObservers()) {
            /**
             * 注册验证码
             */
            mViewModel!!.userRegisterCheckCode()!!.observe(this,
                Observer<ViewDataBean<ResultBean<Any>>> {
                    // A null value is handled as a data error, and the progress dialog is closed
                    // so it cannot stay open.
                    if (it == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return@Observer
                    }
                    when (it.status) {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            // In every non-loading branch, the request is refreshed with an empty
                            // map and false before the result is handled. Success requires code 1
                            // and non-null data; only then does the countdown start.
                            mViewModel!!.freshUserRegisterCheckCode(HashMap(), false)
                            if (it.data!!.code == 1 && it.data!!.data != null) {
                                sendCheckCodeSuccess()
                            } else {
                                showToastMsg("请求失败")
                            }
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshUserRegisterCheckCode(HashMap(), false)
                            showToastMsg(parseErrorDate(it.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshUserRegisterCheckCode(HashMap(), false)
                            showToastMsg("数据出错啦")
                        }
                    }
                })
            /**
             * 注册
             */
            mViewModel!!.userRegister()!!.observe(this,
                Observer<ViewDataBean<ResultBean<TokenBean>>> {
                    if (it == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return@Observer
                    }
                    when (it.status) {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Content -> {
                            // On success the progress dialog is deliberately left open. It closes
                            // only when the register-inform observer gets its result, so one
                            // dialog covers both requests.
                            mViewModel!!.freshUserRegister(HashMap(), false)
                            if (it.data!!.code == 1 && it.data!!.data != null) {

                                //存储用户信息
                                AppUtils.setString(
                                    "token",
                                    it.data!!.data!!.token
                                )
                                // The four values are stored under fixed keys through AppUtils
                                // before the inform call. A later inform failure does not remove
                                // them.
                                AppUtils.setString(
                                    "user_id",
                                    it.data!!.data!!.id
                                )
                                AppUtils.setString(
                                    "user_type",
                                    it.data!!.data!!.type
                                )
                                AppUtils.setString(
                                    "adzond_id",
                                    it.data!!.data!!.adzoneid
                                )

                                //上报注册信息
                                registerInform()
                            } else {
                                dismissProgressDialog()
                                showToastMsg("请求失败")
                            }
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshUserRegister(HashMap(), false)
                            showToastMsg(parseErrorDate(it.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshUserRegister(HashMap(), false)
                            showToastMsg("数据出错啦")
                        }
                    }
                })

            /**
             * 注册上报
             */
            mViewModel!!.registerInform()!!.observe(this,
                Observer<ViewDataBean<RemoteResultBean<Any>>> {
                    if (it == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return@Observer
                    }
                    when (it.status) {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshRegisterInform(HashMap(), false)
                            // This response type counts success as code 200, while the other two
                            // requests use code 1. On success, every tracked activity is finished
                            // before MainActivity starts, leaving it as the fresh entry point.
                            if (it.data!!.code == 200) {

                                showToastMsg("注册成功")
                                FinishActivityManager.getInstance().finishAllActivity()
                                startActivity(Intent(context, MainActivity::class.java))
                            } else {
                                showToastMsg("请求失败")
                            }
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshRegisterInform(HashMap(), false)
                            showToastMsg(parseErrorDate(it.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshRegisterInform(HashMap(), false)
                            showToastMsg("数据出错啦")
                        }
                    }
                })
        }
    }

    /**
     * 注册上报
     * */
    private fun registerInform() {
        //参数解析
        val params = HashMap<String, String>()
        //手机号
        params["mobile"] = etPhoneNum.text.toString().trim()
        // Sends only the trimmed phone number, read from the field when the registration response
        // arrives, with no timestamp or sign, unlike the other two requests.
        mViewModel?.freshRegisterInform(params, true)
    }

    companion object {
        /**
         * Attaches an empty argument Bundle; the fragment reads no arguments.
         */
        fun newInstance(): RegisterFragment {
            val orderListFragment = RegisterFragment()
            val args = Bundle()
            orderListFragment.arguments = args
            return orderListFragment
        }
    }
}
