/*
 * Collects an invite code, combines it with profile values passed in through the launching Intent,
 * and posts them as a signed JSON registration request. initViews copies the Intent extras into
 * fields and wires the input field and both buttons; onClick rejects a blank code and otherwise
 * calls wxRegister. The request runs on the IO scheduler and its result is handled on the main
 * thread. On success the user data is saved through AppUtils.setString, the activities tracked by
 * FinishActivityManager are finished, and MainActivity is opened. The subscription sits in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.dradarix.couponeleven.ui.main.login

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
import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_invitecode.*
import okhttp3.MediaType
import okhttp3.RequestBody

class InviteCodeActivity : BaseActivity(), View.OnClickListener {
    /**
     * These fields are filled only in initViews and read only by wxRegister, so initViews has to
     * run before the login button can send anything.
     */
    private var userId = ""
    private var userName = ""
    private var unionId = ""
    private var headPrice = ""
    private var sex = ""
    private var city = ""
    private var province = ""
    /**
     * Holds the registration subscription so onDestroy can cancel a request that is still in
     * flight.
     */
    private val disposables = CompositeDisposable()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.invitecode_textlogin -> {
                // The text is trimmed, so a code of only spaces counts as empty and shows a toast
                // instead of sending a request.
                val string = invitecode_editphone.text.toString().trim()
                if (string.isEmpty()) {
                    showToastMsg("请输入邀请码")
                } else {
                    wxRegister(string)
                }
            }
        }
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        userId = intent.getStringExtra("UserId")
        userName = intent.getStringExtra("UserName")
        unionId = intent.getStringExtra("UnionId")
        headPrice = intent.getStringExtra("HeadPrice")
        sex = intent.getStringExtra("Sex")
        city = intent.getStringExtra("City")
        province = intent.getStringExtra("Province")
        // The button colour follows the raw, untrimmed length, so typing two spaces turns the
        // button red even though tapping it still shows the empty-code toast.
        invitecode_editphone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    invitecode_textlogin.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
                } else {
                    invitecode_textlogin.setBackgroundResource(R.drawable.shape_gray_cc20)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // The close button hides the soft keyboard before finishing this screen.
        invitecode_llcolse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                hideSoftInput(this@InviteCodeActivity)
                finish()
            }
        })
        // Login taps are routed to this activity's own onClick.
        invitecode_textlogin.setOnClickListener(this)
    }

    private fun wxRegister(code: String) {
        val map = HashMap<String, String>()
        map["code"] = code
        map["nickName"] = userName
        map["headPic"] = headPrice
        map["openId"] = userId
        map["unionId"] = unionId.toString()
        map["sex"] = sex
        // country and area are always sent as empty strings.
        map["country"] = ""
        map["province"] = province
        map["city"] = city
        map["area"] = ""
        // The timestamp is put in before "sign", so the signature covers every other key,
        // including the timestamp; "sign" itself is not yet in the map when getMapString reads it.
        map["timestamp"] = System.currentTimeMillis().toString()
        map["sign"] = AppUtils.getMapString(map)
        val gson = Gson()
        // Gson writes the HashMap as a flat JSON object of strings, with keys in HashMap iteration
        // order rather than insertion order.
        val jsonStr = gson.toJson(map)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr)
        disposables.add(RetrofitWorker.getRetrofitWorker().wxRegister(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<NewBindPhoneBean>>() {
                override fun onNext(response: RemoteResultBean<NewBindPhoneBean>) {
                    // Success needs both code 200 and non-null data; any other reply shows the
                    // server's msg followed by "!".
                    if (response.code.equals(200) && null != response.data) {
                        showToastMsg("登录成功")
                        val data = response.data!!
                        AppUtils.setString("user_mobile", data.mobile!!)
                        AppUtils.setString("user_id", data.id!!)
                        // relation_id and commissionRatio are saved as empty strings when null,
                        // and sellerlevel is saved in its string form.
                        AppUtils.setString("adzond_id", data.relation_id ?: "")
                        AppUtils.setString("user_grade_id", data.sellerlevel.toString())
                        AppUtils.setString("commission_ratio", data.commissionRatio ?: "")
                        FinishActivityManager.getInstance().finishAllActivity()
                        startActivity(Intent(this@InviteCodeActivity, MainActivity::class.java))
                    } else
                        showToastMsg("${response.msg}!")
                }

                override fun onError(e: Throwable) {
                    // An OtherException's own message is shown as-is; every other error gets the
                    // generic network toast.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else
                        showToastMsg("网络加载出错了！")
                }

                override fun onComplete() {
                }
            }))
    }

    override fun getViewLayoutId(): Int = R.layout.activity_invitecode

    override fun onDestroy() {
        super.onDestroy()
        // After this, onNext and onError are no longer delivered to this destroyed activity.
        disposables.dispose()
        AppUtils.destroyImmersionBar(this)
    }
}
