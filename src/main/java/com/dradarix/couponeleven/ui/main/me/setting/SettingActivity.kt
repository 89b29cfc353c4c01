/*
 * Account settings screen for the signed-in user. initViewModel attaches observers to four
 * MeViewModel streams (logout, user center, user update, base64 picture upload) and then requests
 * the user center, which handleContent renders as the avatar, name, phone, payout account and
 * Wechat binding rows. A nickname or avatar change first sets type and then goes through the
 * shared updateUser stream, which uses type to choose its messages. An avatar change runs from the
 * picker result, through compression and base64 upload (which swaps path from the local file to
 * the server path), to updateUserImage. Wechat binding goes from the ShareSDK callback, through
 * MyHandler, to a direct Retrofit call that reloads the user center on success.
 */
package com.dradarix.couponeleven.ui.main.me.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing.utils.ImageCompressor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.databinding.ActivitySettingBinding
import com.dradarix.couponeleven.ui.dialog.ExitSureDialog
import com.dradarix.couponeleven.ui.dialog.UpdateUserNameDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.main.login.forgetpwd.ForgetPasswordActivity
import com.dradarix.couponeleven.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.couponeleven.ui.main.me.label.UserLabelActivity
import com.dradarix.couponeleven.ui.main.me.phonenum.BindPhoneNumActivity
import com.dradarix.couponeleven.ui.main.me.phonenum.UpdatePhoneNumActivity
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataCleanManager
import com.dradarix.fuquan.data.bean.PageStatus
import com.pqhapp.android.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_setting.*

import okhttp3.MediaType
import okhttp3.RequestBody

class SettingActivity : BaseActivity() {


    /**
     * Set only by handleContent from the server's unionId; while true, the binding row shows a
     * toast instead of starting authorization.
     */
    var isWXBunding = false

    /**
     * Set after any successful name or avatar update; onBackPressed reads it to decide whether to
     * post the freshBalance event.
     */
    private var isEdit = false

    /**
     * Runs on the main thread when the freshUserInfo tag is posted; the payload is ignored and the
     * user center is fetched again.
     */
    @Subscribe(tags = [Tag("freshUserInfo")], thread = EventThread.MAIN_THREAD)
    fun receiveData(fresh: String) {
        loadData()
    }

    /**
     * True from the moment showUser starts Wechat authorization until one of the listener
     * callbacks fires; onResume uses it to show a progress dialog when the screen returns from
     * authorization.
     */
    private var isvisible = false
    /**
     * Holds the interval started in onResume, so the interval is created only once and can be
     * disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    var mViewModel: MeViewModel? = null

    /**
     * 1 用户名
     * 2 头像
     */
    private var type = 0
    /**
     * Result code matched in onActivityResult to recognise the Boxing picker result.
     */
    private val REQUEST_CODE: Int = 101
    /**
     * Holds the local compressed image path after picking, then the server path returned by the
     * upload; updateUserImage sends it and the update observer prefixes it for display.
     */
    private var path: String = ""
    /**
     * Pending nickname; it is written to tvUserName only after the server answers 200.
     */
    private var name = ""
    /**
     * Full unmasked number from the user center. Empty means no phone is bound, which sends the
     * phone and payout rows to BindPhoneNumActivity.
     */
    var mobile = ""


    /**
     * These four fields are filled by the Wechat onComplete callback and read by MyHandler when it
     * calls bindingWX.
     */
    private var userId = ""
    private var userName = ""
    private var unionId = ""
    private var headPrice = ""

    /**
     * Created on the main thread with no Looper argument, so its messages run on the main thread.
     * Callback data is moved there before bindingWX touches views.
     */
    private val handler = MyHandler(this)

    /**
     * Keeps only a weak reference, so a queued message does not hold the activity alive; the first
     * message resolves the reference and caches it in activity.
     */
    private class MyHandler(activity: SettingActivity) : Handler() {

        private val mActivity: WeakReference<SettingActivity> = WeakReference(activity)
        private var activity: SettingActivity? = null

        override fun handleMessage(msg: Message) {
            if (activity == null) {
                activity = mActivity.get()
            }
            // Message 0 is the one sent by startWX's onComplete; it forwards the stored
            // authorization fields as openId, unionId, nickName and headPic.
            when (msg.what) {
                0 -> activity!!.bindingWX(activity!!.userId, activity!!.unionId, activity!!.userName, activity!!.headPrice)
            }
        }
    }


    /**
     * Default "1" until the Wechat callback overwrites sex, city and province with the platform's
     * stored values.
     */
    private var sex = "1"
    private var city = ""
    private var province = ""


    override fun getViewLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initViews() {
        initClickEvent()

        // Shows the version name until handleContent replaces this text with the Wechat binding
        // state.
        val versionTV: TextView = findViewById(R.id.tvChangeUserVersion)
        versionTV.text = AppUtils.getVersionName()
    }

    private fun initClickEvent() {
        val binding = mViewDataBinding as ActivitySettingBinding
        binding.listener = object :  View.OnClickListener{
            override fun onClick(v: View?) {

                // Each arrow icon shares its action with the text view beside it.
                when(v!!.id){
                    R.id.ivBack -> finish()

                    R.id.tvUserName -> {
                        // Blank input is reported as "" and the dialog stays open, so only a name is sent.
                        UpdateUserNameDialog(this@SettingActivity, R.style.DialogStyle, object : OnClickListener {
                            override fun click(arg1: Int, arg2: Any) {
                                if (arg2 == "") return
                                name = arg2 as String
                                type = 1
                                updateUserName()
                            }
                        }).show()
                    }

                    R.id.ivUserLabelArrow, R.id.tvChangeUserLabel -> {
                        startActivity(Intent(this@SettingActivity, UserLabelActivity::class.java))
                    }
                    R.id.ivUserPhoneArrow, R.id.tvChangeUserPhone -> {
                        // With no bound phone the bind screen opens; otherwise the update screen
                        // receives the full number under "phone".
                        if (this@SettingActivity.mobile.isNullOrEmpty()){
                            startActivity(Intent(this@SettingActivity, BindPhoneNumActivity::class.java))
                        } else {
                            val intent = Intent(this@SettingActivity, UpdatePhoneNumActivity::class.java)
                            intent.putExtra("phone", this@SettingActivity.mobile)
                            startActivity(intent)
                        }
                    }
                    R.id.ivUserAlipayArrow, R.id.tvChangeUserAlipay -> {
                        // The payout account needs a phone first, so this opens phone binding with
                        // Type "Setting"; otherwise it passes isWithdraw false and the full
                        // Mobile.
                        if (this@SettingActivity.mobile.isNullOrEmpty()){
                            showToastMsg("请先绑定手机号")
                            val intent = Intent(this@SettingActivity, BindPhoneNumActivity::class.java)
                            intent.putExtra("Type", "Setting")
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@SettingActivity, BindAlipayActivity::class.java)
                            intent.putExtra("isWithdraw", false)
                            intent.putExtra("Mobile", this@SettingActivity.mobile)
                            startActivity(intent)
                        }
                    }
                    R.id.ivUserPassWordArrow, R.id.tvChangeUserPassWord -> {
                        val intent = Intent(this@SettingActivity, ForgetPasswordActivity::class.java)
                        startActivity(intent)
                    }
                    R.id.ivUserVersionArrow, R.id.tvChangeUserVersion -> {
                        if (this@SettingActivity.isWXBunding) {
                            showToastMsg("您已经绑定过微信了！")
                        } else {
                            startWX()
                        }
                    }
                    R.id.tvChangeUserCache -> {
                        // Recomputing the size right after clearing switches the row to the
                        // no-cache colours.
                        DataCleanManager.clearAllCache(this@SettingActivity)
                        initAppCacheSize()
                        showToastMsg("缓存清除成功")
                    }
                    R.id.tvLogOut -> {
                        ExitSureDialog(this@SettingActivity, R.style.DialogStyle, object : OnClickListener {
                            override fun click(arg1: Int, arg2: Any) {
                                // Local-only logout: it resets the logout stream, blanks the
                                // stored session keys, opens login and finishes every activity
                                // tracked by finishActivityManager.
                                mViewModel!!.freshUserLogOut(HashMap(), false)

                                AppUtils.setString("token", "")
                                AppUtils.setString("user_type", "")
                                AppUtils.setString("user_id", "")
                                AppUtils.setString("adzond_id", "")
                                AppUtils.setString("commission_ratio", "")

                                startActivity(Intent(this@SettingActivity, NewLoginActivity::class.java))
                                finishActivityManager.finishAllActivity()

                            }
                        }).show()
                    }
                }
            }
        }
    }

    /**
     * Any stored account is removed first, then the listener is attached. If authorization is
     * still valid after that removal, it removes the account again and returns without opening the
     * authorization page; otherwise showUser starts authorization and isvisible is raised.
     */
    fun startWX() {
        val wechat: Platform = ShareSDK.getPlatform(Wechat.NAME)
        wechat.removeAccount(true)
        wechat.setPlatformActionListener(object : PlatformActionListener {
            // Reads the id, unionid, name, icon and profile fields from the platform's stored
            // data, then posts message 0 so the binding request starts from the handler.
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                isvisible = false
                userId = platform.getDb().getUserId()
                unionId = platform.getDb().get("unionid")
                userName = platform.getDb().getUserName()
                headPrice = platform.getDb().getUserIcon()
                sex = platform.getDb().get("sex")
                city = platform.getDb().get("city")
                province = platform.getDb().get("province")
                handler.sendEmptyMessage(0)
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                isvisible = false
            }

            override fun onCancel(platform: Platform, i: Int) {
                isvisible = false
            }
        })


        if (wechat.isAuthValid) {
            wechat.removeAccount(true)
            return
        }
        wechat.showUser(null)
        isvisible = true
    }

    /**
     * One trailing character is dropped from the size text before it is compared. For example,
     * "0.0K" becomes "0.0" and gets the grey no-cache style, while "1.5M" becomes "1.5" and gets
     * the red style. Any exception falls back to the grey style.
     */
    fun initAppCacheSize() {
        try {
            val totalSize = DataCleanManager.getTotalCacheSize(this)
            println(totalSize)
            val s = totalSize.substring(0, totalSize.length - 1)
            if (s == "0.0") {
                tvChangeUserCache.setTextColor(ContextCompat.getColor(this, R.color.act_login_edit_text_hint_text_color))
                tvChangeUserCache.setBackgroundResource(R.drawable.act_setting_no_cache_bg)
            } else {
                tvChangeUserCache.setTextColor(ContextCompat.getColor(this, R.color.fra_order_item_price_text_color))
                tvChangeUserCache.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
            }
        } catch (e: Exception) {
            tvChangeUserCache.setTextColor(ContextCompat.getColor(this, R.color.act_login_edit_text_hint_text_color))
            tvChangeUserCache.setBackgroundResource(R.drawable.act_setting_no_cache_bg)
            e.printStackTrace()
        }
    }

    /**
     * keys is the same map object as map. The sign is therefore computed over token and timestamp
     * only (timestamp in seconds), and the final map carries token, timestamp, sign and param.
     * Descending key order serialises as token, timestamp, sign.
     */
    private fun userLogOut() {
        val map = HashMap<String, String>()
        val keys: HashMap<String, String> = map
        keys["token"] = AppUtils.getString("token", "")
        keys["timestamp"] = ((System.currentTimeMillis() / 1000).toString())
        keys["sign"] = AppUtils.getMapString(keys)

        val gson = Gson()
        val map1 = TreeMap<String, String>(keys)
        val logOutString = gson.toJson(map1.descendingMap())

        map["param"] = logOutString
        mViewModel!!.freshUserLogOut(map, true)
    }


    /**
     * The view model is created once. Observers are attached only while userLogOut has none, so a
     * repeated call cannot register duplicates. The first loadData runs only after the observers
     * exist.
     */
    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel:: class.java)
        }

        if (!mViewModel!!.userLogOut().hasObservers()) {
            // Logout succeeds only with code 1 and non-null data. Every terminal state calls
            // freshUserLogOut with an empty map and false, the same reset pattern the other three
            // observers use.
            mViewModel!!.userLogOut().observe(this, androidx.lifecycle.Observer { bean: ViewDataBean<ResultBean<Any>>? ->
                when(bean?.status) {
                    PageStatus.Loading -> {
                        showProgressDialog("请稍候")
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUserLogOut(HashMap(), false)
                        // This server-confirmed path also blanks union_id, while the dialog path
                        // blanks commission_ratio instead.
                        if (bean.data!!.code == 1 && bean.data?.data != null) {
                            AppUtils.setString("token", "")
                            AppUtils.setString("user_type", "")
                            AppUtils.setString("user_id", "")
                            AppUtils.setString("adzond_id", "")
                            AppUtils.setString("union_id", "")

                            startActivity(Intent(this, NewLoginActivity::class.java))
                            finishActivityManager.finishAllActivity()
                        } else {
                            showToastMsg("退出失败")
                        }
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUserLogOut(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUserLogOut(HashMap(), false)
                        showToastMsg(parseErrorDate(bean.error!!.message).tip)
                    }
                    null -> {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                    }
                    else -> {}
                }
            })

            mViewModel!!.userCenter().observe(this, androidx.lifecycle.Observer { bean: ViewDataBean<RemoteResultBean<UserCenterBean>>? ->
                when(bean?.status) {
                    PageStatus.Loading -> {
                        showProgressDialog("请稍候")
                    }
                    PageStatus.Content -> {
                        mViewModel!!.freshUserCenter(HashMap(), false)
                        // On success the progress dialog is left open; handleContent reaches
                        // initBackGround, which dismisses it.
                        if (bean.data!!.code == 200 && bean.data?.data != null) {
                            handleContent(bean.data!!.data!!)
                        } else {
                            dismissProgressDialog()
                            showToastMsg("获取失败")
                        }
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUserCenter(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUserCenter(HashMap(), false)
                        showToastMsg(parseErrorDate(bean.error!!.message).tip)
                    }
                    null -> {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                    }
                    else -> {}
                }
            })

            // Name and avatar updates share this stream. type (1 for the name, 2 for the avatar)
            // picks the success and failure messages and what is refreshed on screen.
            mViewModel!!.updateUser().observe(this, androidx.lifecycle.Observer { bean: ViewDataBean<RemoteResultBean<Any>>? ->
                when(bean?.status) {
                    PageStatus.Loading -> {
                        showProgressDialog("请稍候")
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUpdateUser(HashMap(), false)

                        if (bean.data!!.code == 200) {
                            isEdit = true
                            if (type == 1) {
                                showToastMsg("用户名修改成功")
                                tvUserName.text = this.name
                            } else if (type == 2) {
                                // By this point path holds the server path from the upload, so the
                                // fixed server prefix is prepended to build the image URL.
                                initBackGround("http://api.example/app" + path)
                                showToastMsg("头像修改成功")
                            }
                        } else {
                            if (type == 1) {
                                showToastMsg("用户名修改失败")
                            } else if (type == 2) {
                                showToastMsg("头像修改失败")
                            }
                        }
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUpdateUser(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUpdateUser(HashMap(), false)
                        showToastMsg(parseErrorDate(bean.error!!.message).tip)
                    }
                    null -> {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                    }
                    else -> {}
                }
            })

            // Success needs code 200 and a String payload. That string replaces path and
            // immediately starts updateUserImage, so the progress dialog is kept open for the
            // follow-up request.
            mViewModel!!.uploadPicBase64().observe(this, androidx.lifecycle.Observer { bean: ViewDataBean<RemoteResultBean<Any>>? ->
                when(bean?.status) {
                    PageStatus.Loading -> {
                        showProgressDialog("请稍候")
                    }
                    PageStatus.Content -> {
                        mViewModel!!.freshUploadPicBase64(HashMap(), false)
                        if (bean.data!!.code == 200 && bean.data?.data != null && bean.data!!.data is String) {
                            path = bean.data!!.data as String
                            updateUserImage()
                        } else {
                            dismissProgressDialog()
                            showToastMsg("头像上传失败，请重新选择")
                        }
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUploadPicBase64(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUploadPicBase64(HashMap(), false)
                        showToastMsg(parseErrorDate(bean.error!!.message).tip)
                    }
                    null -> {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                    }
                    else -> {}
                }
            })


            loadData()
        }

    }

    /**
     * A second tag, mefrg_fraeshdata, triggers the same reload; its payload is ignored.
     */
    @Subscribe(tags = [Tag("mefrg_fraeshdata")], thread = EventThread.MAIN_THREAD)
    fun refreshData(fresh: String) {
        loadData()
    }

    private fun handleContent(bean: UserCenterBean) {
        AppUtils.setString("user_mobile", bean.mobile)

        // protocol-relative urls ("//") must be checked before server-relative paths ("/")
        val headImgUrl = when {
            bean.headimgurl.startsWith("//") -> "http:" + bean.headimgurl
            bean.headimgurl.startsWith("/") -> "http://api.example/app" + bean.headimgurl
            else -> bean.headimgurl
        }
        initBackGround(headImgUrl)

        tvUserName.text = bean.nickName
        mobile = bean.mobile ?: ""
        // An empty payout account shows a bind prompt instead of the account text.
        tvChangeUserAlipay.text = if (bean.alipay == "") "绑定" else bean.alipay

        // An 11-digit number is masked for display only. For example, "12345678901" keeps
        // substring(0,3)="123" and substring(7)="8901" and shows "123****8901", while the mobile
        // field keeps the full value.
        mobile = if (mobile.length == 11) {
            val head = mobile.substring(0, 3)
            val foot = mobile.substring(7)
            tvChangeUserPhone.text = String.format("${head}****${foot}")
            mobile
        } else {
            tvChangeUserPhone.text = if (mobile == "") "绑定手机号" else mobile
            mobile
        }

        // An empty unionId marks the account as unbound and shows the bind prompt. Otherwise the
        // row shows the nickname and the flag blocks rebinding.
        tvChangeUserVersion.text = if (bean.unionId == "") {
            isWXBunding = false
            "绑定微信"
        } else {
            isWXBunding = true
            bean.nickName
        }

    }

    /**
     * Loads a circle-cropped bitmap; a failed load shows the default thumbnail. Both callbacks
     * return true after setting the image themselves, so Glide does not also deliver the result to
     * the target. The progress dialog is dismissed as soon as the request is queued, not when the
     * image arrives.
     */
    private fun initBackGround(image: String) {
        Glide.with(this)
                .asBitmap()
                .apply(RequestOptions().circleCrop())
                .load(image)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {

                        ivUserImage.setImageResource(R.drawable.ic_tribe_boy_thumb)

                        return true
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        if (resource != null) {
                            ivUserImage.setImageBitmap(resource)
                            return true
                        } else return false
                    }

                })
                .into(ivUserImage)
        dismissProgressDialog()
    }


    /**
     * The safe call makes this a no-op until initViewModel has created the view model, so bus
     * events that arrive earlier fetch nothing.
     */
    fun loadData() {
        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        mViewModel?.freshUserCenter(map,true)
    }

    /**
     * keys aliases map, so the sign covers userId, nickName and a millisecond timestamp. map then
     * carries those three plus sign to freshUpdateUser.
     */
    fun updateUserName() {
        val map = HashMap<String, String>()
        val keys: HashMap<String, String> = map
        keys["userId"] = AppUtils.getString("user_id", "")
        keys["nickName"] = this.name
        keys["timestamp"] = ((System.currentTimeMillis()).toString())
        keys["sign"] = AppUtils.getMapString(keys)
        mViewModel?.freshUpdateUser(map, true)
    }

    /**
     * Decodes the compressed file at path, base64-encodes it through AppUtils and prefixes a jpg
     * data-URI header before handing it to the upload stream.
     */
    private fun uploadPicBase64() {
        val map = HashMap<String, String>()
        map["base64String"] = "data:image/jpg;base64," + AppUtils.encodeImage(BitmapFactory.decodeFile(path))
        mViewModel?.freshUploadPicBase64(map, true)
    }

    /**
     * Called only from the upload observer, after path has been replaced by the server path; the
     * signed map mirrors updateUserName with headimgurl in place of nickName.
     */
    private fun updateUserImage() {
        val map = HashMap<String, String>()
        val keys: HashMap<String, String> = map
        keys["userId"] = AppUtils.getString("user_id", "")
        keys["headimgurl"] = path
        keys["timestamp"] = ((System.currentTimeMillis()).toString())
        keys["sign"] = AppUtils.getMapString(keys)
        mViewModel?.freshUpdateUser(map, true)
    }


    /**
     * Bypasses the view model and posts the signed map as a JSON body through RetrofitWorker. On
     * code 200 it stores union_id and reloads the user center, and that reload sets isWXBunding
     * through handleContent. An error only closes the progress dialog.
     */
    private fun bindingWX(openId: String, unionId: String, nickName: String, headPrice: String) {
        val map = HashMap<String, String>()
        val keys: HashMap<String, String> = map
        keys["userId"] = AppUtils.getString("user_id", "")
        keys["openId"] = openId
        keys["unionId"] = unionId
        keys["nickName"] = nickName
        keys["headPic"] = headPrice
        keys["timestamp"] = ((System.currentTimeMillis()).toString())
        keys["sign"] = AppUtils.getMapString(keys)

        val service = RetrofitWorker.retrofitWorker
        val gson = Gson()
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map))
        service.bindWX(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()
                        if (it.code == 200) {
                            showToastMsg("绑定成功")
                            AppUtils.setString("union_id", unionId)

                            loadData()
                        } else {
                            showToastMsg("请求失败")
                        }
                    }

                    override fun onComplete() {}
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                    }
                })

    }


    /**
     * On return from Wechat authorization a progress dialog is shown. The interval ticks at 0
     * seconds and then every 2 seconds. Tick 0 does nothing, and each later tick, as well as an
     * error, calls dismissProgressDialog, so an open dialog lasts at most until the next tick.
     */
    override fun onResume() {
        super.onResume()
        if (isvisible) showProgressDialog("请稍后...")

        if (disposable == null) this.disposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//主线程 处理发送后相关UI
                .subscribe(Consumer {
                    if (it == 0L) {
                    } else {
                        dismissProgressDialog()
                    }
                }, Consumer { dismissProgressDialog() })
    }

    /**
     * Stops the interval so its ticks no longer reach this activity after it is destroyed.
     */
    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }


    /**
     * The freshBalance event is posted only when at least one name or avatar update succeeded on
     * this screen.
     */
    override fun onBackPressed() {
        if (isEdit){
            RxBus.get().post("freshBalance", "")
        }
        super.onBackPressed()
    }

    /**
     * A cancelled result or a missing intent stops here. For a picker result, the first media is
     * compressed in place; if a compressed path exists, it becomes path, type becomes 2 and the
     * base64 upload starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) return
        if (data == null) return

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            val medias = Boxing.getResult(data)
            if (medias != null) {
                (medias[0] as ImageMedia).compress(ImageCompressor(this))
                if ((medias[0] as ImageMedia).compressPath != null) {
                    path = (medias[0] as ImageMedia).compressPath
                    type = 2
                    uploadPicBase64()
                } else {
                    showToastMsg("头像上传失败，请重新选择")
                }
            }
        }
    }





}
