/*
 * Shows the login screen with an automatically scrolling background strip and entries for WeChat
 * login, phone login and the user agreement. A WeChat tap asks ShareSDK for the user's profile;
 * the listener copies the profile into the activity's fields and posts message 0 to MyHandler,
 * which calls wxLogin with those fields. wxLogin sends a signed JSON request through
 * RetrofitWorker. On success it stores the account values through AppUtils and opens MainActivity;
 * an OtherException with code 502 instead hands the profile to UserIdentitySelect. onResume drives
 * the progress dialog with a two-second timer, and onDestroy disposes both subscriptions.
 */
package com.dradarix.couponeleven.ui.main.login

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.NewBindPhoneBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.manage.FinishActivityManager
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.login.fragment.PasswordLoginFragment
import com.dradarix.couponeleven.utils.AppUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_newlogin.*
import okhttp3.MediaType
import okhttp3.RequestBody

class NewLoginActivity : BaseActivity(), View.OnClickListener {
    private var disposable: Disposable? = null
    private var loginDisposable: Disposable? = null
    /**
     * True only while a showUser request is pending; onResume reads it to show the progress dialog
     * when the user comes back from WeChat authorization, and every listener callback clears it.
     */
    private var isvisible = false
    /**
     * The profile fields from here to province are filled by onComplete and read later by
     * MyHandler and by the 502 branch of wxLogin.
     */
    private var userId = ""
    private var userName = ""
    private var unionId = ""
    private var headPrice = ""
    private var sex = "1"
    private var city = ""
    private var province = ""
    /**
     * MyHandler reaches the activity through a WeakReference, and it is created with the activity
     * on the thread that builds it.
     */
    private val handler = MyHandler(this)
    override fun getViewLayoutId(): Int {
        return R.layout.activity_newlogin
    }
    private var mPagers = java.util.ArrayList<Fragment>()
    /**
     * The five backgrounds that MyAdapter cycles through by position modulo 5.
     */
    private val imagbg = arrayListOf(
        R.drawable.login_bg1, R.drawable.login_bg2, R.drawable.login_bg3, R.drawable.login_bg4, R.drawable.login_bg5


    )

    override fun initViews() {
        AppUtils.initImmersionBar(this,false)
        mPagers.add(PasswordLoginFragment())
        mPagers.add(PasswordLoginFragment())
        newlogin_bgrv.layoutManager = LinearLayoutManager(this)
        // MyAdapter reports 200 items, so the auto-scrolling list repeats the five images 40
        // times.
        newlogin_bgrv.adapter = MyAdapter()


        newlogin_bgrv.setTouch(false)//设置不可以手动上下滑动
        newlogin_bgrv.setScrollSpeed(2)  //设置自动滚动速度

        newlogin_wexinll.setOnClickListener(this);newlogin_phone.setOnClickListener(this); newlogin_userxyll.setOnClickListener(this)
        newlogin_llclose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.newlogin_wexinll -> {//微信
                val plat = ShareSDK.getPlatform(Wechat.NAME)
                // Clears any earlier authorization so the profile is requested again rather than
                // reused.
                plat.removeAccount(true)
                plat.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(
                        platform: Platform,
                        i: Int,
                        hashMap: HashMap<String, Any>
                    ) {
                        isvisible = false
                        // Missing profile values become empty strings; sex is also overwritten
                        // with an empty string, not kept at its default of "1".
                        userId = platform.db.userId ?: ""
                        unionId = platform.db.get("unionid") ?: ""//unionID
                        userName =
                            platform.db.userName ?: ""//昵称
                        headPrice = platform.db.userIcon ?: ""//头像
                        sex = platform.db.get("sex") ?: ""//sex
                        city = platform.db.get("city") ?: ""//市
                        province = platform.db.get("province") ?: ""//省
                        // what = 0 is the only message code MyHandler acts on.
                        val message = Message()
                        message.what = 0
                        handler.sendMessage(message)
                    }

                    // Cancel and error only clear the pending flag: no message is posted, so no
                    // login request is sent.
                    override fun onCancel(platform: Platform?, i: Int) {
                        isvisible = false
                    }

                    override fun onError(
                        platform: Platform?,
                        i: Int,
                        throwable: Throwable?
                    ) {
                        isvisible = false
                    }
                }
                // If an authorization is still valid, this tap only removes it; showUser and the
                // pending flag are reached only when no valid authorization remains.
                if (plat.isAuthValid) {
                    plat.removeAccount(true) //移除授权状态和本地缓存
                } else {
                    plat.showUser(null)
                    // Marks the request as pending so that onResume shows the progress dialog when
                    // this activity returns to the foreground.
                    isvisible = true
                }

            }


            R.id.newlogin_phone -> {//手机号
                val intent = Intent(this, PhoneLoginActivity::class.java)
                startActivity(intent)
            }
            R.id.newlogin_userxyll -> {//用户协议
                startActivity(Intent(this, UserKnowActivity::class.java))
            }
            R.id.newlogin_llclose -> {//取消
                finish()
            }
        }
    }

    //用户主要的handler
    private class MyHandler(activity: NewLoginActivity) : Handler() {
        /**
         * Filled from the weak reference on the first message and then kept for later messages.
         */
        private var activity: NewLoginActivity? = null
        private val mActivity: WeakReference<NewLoginActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (null == this.activity) {
                this.activity = mActivity.get()
            }
            // The profile is read from the activity's fields when the message is handled, not when
            // it is posted.
            if (msg.what == 0) {
                activity!!.wxLogin(
                    activity!!.userId,
                    activity!!.unionId,
                    activity!!.userName,
                    activity!!.headPrice
                )
            }
        }

    }

    /**
     * 微信授权登录
     */

    private fun wxLogin(openId: String, unionId1: String, nickName: String, headPrice1: String) {
        val map = HashMap<String, String>()
        map["openId"] = openId
        map["unionId"] = unionId1
        map["nickName"] = nickName
        map["headPrice"] = headPrice1
        // Millisecond epoch time as a string; appending "" does not change the value.
        map["timestamp"] = System.currentTimeMillis().toString() + ""
        // AppUtils.getMapString receives the map while it holds only the five fields above, and
        // its result is stored under "sign", so the signature covers those five but not itself.
        map["sign"] = AppUtils.getMapString(map)
        val retrofitWorker = RetrofitWorker.getRetrofitWorker()
        // Gson serialises the whole map, sign included, into the JSON request body.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            Gson().toJson(map)
        )


        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // subscription is kept so that onDestroy can dispose it.
        loginDisposable = retrofitWorker.wxLogin(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<NewBindPhoneBean>>() {
                override fun onNext(bindPhoneBeanRemoteResultBean: RemoteResultBean<NewBindPhoneBean>) {
                    dismissProgressDialog()
                    // Success needs both code 200 and non-null data; any other response only shows
                    // the "request failed" toast.
                    if (bindPhoneBeanRemoteResultBean.code == 200 && bindPhoneBeanRemoteResultBean.data != null) {
                        showToastMsg("登录成功")
                        // Each account value is saved under its own key. relation_id and
                        // commissionRatio fall back to empty strings, and union_id stores the
                        // unionId sent in the request rather than a value from the server.
                        AppUtils.setString(
                            "user_mobile",
                            bindPhoneBeanRemoteResultBean.data!!.mobile!!
                        )
                        AppUtils.setString(
                            "user_id",
                            bindPhoneBeanRemoteResultBean.data!!.id
                        )
                        AppUtils.setString(
                            "adzond_id",
                            bindPhoneBeanRemoteResultBean.data!!
                                .relation_id ?: ""
                        )
                        AppUtils.setString(
                            "user_grade_id",
                            bindPhoneBeanRemoteResultBean.data!!.sellerlevel.toString()
                        )
                        AppUtils.setString("union_id", unionId1)
                        AppUtils.setString(
                            "invitationCode",
                            bindPhoneBeanRemoteResultBean.data!!
                                .requestcode
                        )
                        AppUtils.setString(
                            "commission_ratio",
                            bindPhoneBeanRemoteResultBean.data!!
                                .commissionRatio ?: ""
                        )
                        FinishActivityManager.getInstance().finishAllActivity()
                        startActivity(Intent(this@NewLoginActivity, MainActivity::class.java))
                    } else {
                        showToastMsg("请求失败")
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    if (e is OtherException) {
                        // Only an OtherException with code 502 moves on, to UserIdentitySelect
                        // with the WeChat profile; all other errors close the dialog and show a toast.
                        if ("502" == e.code.toString()) {
                            val intent = Intent(
                                this@NewLoginActivity,
                                UserIdentitySelect::class.java
                            )
                            // sex, city and province come from the activity's fields, while
                            // unionId and headPrice come from wxLogin's parameters.
                            intent.putExtra("UserId", userId)
                            intent.putExtra("UserName", userName)
                            intent.putExtra("UnionId", unionId1)
                            intent.putExtra("HeadPrice", headPrice1)
                            intent.putExtra("Sex", sex)
                            intent.putExtra("City", city)
                            intent.putExtra("Province", province)
                            startActivity(intent)
                            return
                        }
                    }
                    showToastMsg("请求失败")
                }

                override fun onComplete() {}
            })
    }


    /**
     * Each row loads imagbg[position % 5]. For example, position 7 gives index 2, which is
     * login_bg3. A failed load shows login_bg1.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val view = LayoutInflater.from(this@NewLoginActivity)
                .inflate(R.layout.newloginactivity_bgrvitm, parent, false)
            return MyHolder(view)
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            Glide.with(holder!!.itemView).asBitmap()
                .apply(
                    RequestOptions()
                        .error(R.drawable.login_bg1)
                )
                .load(imagbg[position % 5]
                ).into(holder.imageView!!)
        }

        override fun getItemCount(): Int {
            return 200
        }
    }

    inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        /**
         * The ImageView is looked up once per holder and reused on every bind.
         */
        var imageView =
            itemview?.findViewById<ImageView>(R.id.newloginfrag_bgrvitemimg)
    }

    /**
     * interval(0, 2 s) emits 0 at once and then 1, 2 and so on every two seconds. Tick 0 is
     * skipped and every later tick dismisses the dialog, so a dialog shown here closes after about
     * two seconds. The timer is created only once and keeps ticking until onDestroy; a timer error
     * also dismisses the dialog.
     */
    override fun onResume() {
        super.onResume()
        if (isvisible) {
            showProgressDialog("请稍后...")
        }
        if (disposable == null) {
            disposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { aLong: Long? ->
                    if (null == aLong || aLong != 0L) {
                        dismissProgressDialog()
                    }
                }, Consumer {
                    dismissProgressDialog()
                })
        }
    }

    /**
     * Disposes the timer and any login request still in flight. The timer reference is then reset
     * to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
        if (null != disposable) {
            disposable!!.dispose()
        }
        loginDisposable?.dispose()
        disposable = null
    }
}
