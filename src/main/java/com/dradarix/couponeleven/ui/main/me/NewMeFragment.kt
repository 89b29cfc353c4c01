/*
 * Shows the signed-in user's personal center. On lazy load, pull-to-refresh or an RxBus event it
 * fetches user center data through RetrofitWorker, saves several fields to AppUtils string storage
 * and fills the header, balance, income figures and banner from the result. One onClick routes
 * every tapped row to its activity. The withdrawal branch reads the mobile and aliPay fields,
 * which only setData fills, so it depends on a completed load. Requests live in a
 * CompositeDisposable that onDestroyView clears, and a stored "SXPay" flag makes the TYGImagDialog
 * appear on the next load until setTYGDialog resets it.
 */
package com.dradarix.couponeleven.ui.main.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TopBanner
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.dialog.TYGImagDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.me.about.AboutUsActivity
import com.dradarix.couponeleven.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.couponeleven.ui.main.me.collect.CollectActivity
import com.dradarix.couponeleven.ui.main.me.customerservice.CustomerServiceActivity
import com.dradarix.couponeleven.ui.main.me.experiencemen.ExperienceMenActivity
import com.dradarix.couponeleven.ui.main.me.feedback.FeedbackActivity
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.ui.main.me.newteach.NewTeachActivity
import com.dradarix.couponeleven.ui.main.me.order.NewOrderActivity
import com.dradarix.couponeleven.ui.main.me.phonenum.BindPhoneNumActivity
import com.dradarix.couponeleven.ui.main.me.problem.ProblemActivity
import com.dradarix.couponeleven.ui.main.me.profit.ProfitActivity
import com.dradarix.couponeleven.ui.main.me.profit.record.NotProfitRecordActivity
import com.dradarix.couponeleven.ui.main.me.profit.record.ProfitRecordActivity
import com.dradarix.couponeleven.ui.main.me.setting.SettingActivity
import com.dradarix.couponeleven.ui.main.me.team.NewTeamActivity
import com.dradarix.couponeleven.ui.main.me.tribe.TicketTribeActivity
import com.dradarix.couponeleven.ui.main.me.withdrawal.WithdrawalActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_new_me.*

class NewMeFragment : LazyFragment() , View.OnClickListener{
    // yqCode, aliPay and mobile stay empty until the first successful response reaches setData, so
    // a withdrawal tap before that always takes the bind-phone branch.
    private var yqCode:String = ""
    private var aliPay:String = ""
    private var mobile:String = ""
    // Holds the userCenter subscriptions so that tearing down the view can dispose them before
    // their callbacks touch views that no longer exist.
    private val disposables = CompositeDisposable()

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_new_me
    }

    override fun onDestroyView() {
        // clear() disposes the current requests but, unlike dispose(), lets the same container
        // accept new subscriptions if the view is created again.
        disposables.clear()
        newfrag_refreshLayout.isRefreshing = false
        super.onDestroyView()
    }

    companion object{
        fun newInstance(): NewMeFragment {
            val fragment = NewMeFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {

        // Pull-to-refresh calls getData(true), which skips the progress dialog and relies on the
        // callbacks to stop this spinner.
        newfrag_refreshLayout.setOnRefreshListener {
            newfrag_refreshLayout.isRefreshing = true
            getData(true)
        }

        newfrag_tvCopy.setOnClickListener(this)
        newfrag_ivSeting.setOnClickListener(this)
        newfrag_tvTX.setOnClickListener(this)
        newfrag_llDJSSY.setOnClickListener(this)
        newfrag_llYJSSY.setOnClickListener(this)
        newfrag_tvMeSY.setOnClickListener(this)
        newfrag_tvMeOrder.setOnClickListener(this)
        newfrag_tvMeTeam.setOnClickListener(this)
        newfrag_tvMeJR.setOnClickListener(this)
        newfrag_llYQHY.setOnClickListener(this)
        newfrag_llXSJC.setOnClickListener(this)
        newfrag_llWDSC.setOnClickListener(this)
        newfrag_llQGF.setOnClickListener(this)
        newfrag_llCJWT.setOnClickListener(this)
        newfrag_llWTFK.setOnClickListener(this)
        newfrag_llKFZX.setOnClickListener(this)
        newfrag_llGYWM.setOnClickListener(this)

        // The title appears once the content scrolls more than 30 px. INVISIBLE rather than GONE
        // keeps its space so the layout does not shift.
        newfrag_scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 30){
                newfrag_tvTitle.visibility = View.VISIBLE
            }else{
                newfrag_tvTitle.visibility = View.INVISIBLE
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the tap is ignored.
        when(v?.id){
            com.pqhapp.android.R.id.newfrag_tvCopy -> copyInviteCode(yqCode)
            com.pqhapp.android.R.id.newfrag_ivSeting -> startActivity(Intent(context,SettingActivity::class.java))
            // Withdrawal checks a phone number first and an Alipay account second. For example,
            // with mobile set and aliPay empty it opens BindAlipayActivity with isWithdraw true
            // and the current mobile.
            com.pqhapp.android.R.id.newfrag_tvTX -> if (mobile.isEmpty()){
                showToastMsg("请先绑定手机号")
                val intent = Intent(context!!, BindPhoneNumActivity::class.java)
                intent.putExtra("Type", "Me")
                startActivity(intent)
            }else if (aliPay.isNotEmpty()){
                startActivity(Intent(activity!!,WithdrawalActivity::class.java))
            }else{
                showToastMsg("请先绑定支付宝账号")
                val intent = Intent(context!!, BindAlipayActivity::class.java)
                intent.putExtra("isWithdraw", true)
                intent.putExtra("Mobile", mobile)
                startActivity(intent)
            }
            com.pqhapp.android.R.id.newfrag_llDJSSY -> startActivity(Intent(context,NotProfitRecordActivity::class.java))
            com.pqhapp.android.R.id.newfrag_llYJSSY -> startActivity(Intent(context,ProfitRecordActivity::class.java))
            com.pqhapp.android.R.id.newfrag_tvMeSY -> startActivity(Intent(context,ProfitActivity::class.java))
            com.pqhapp.android.R.id.newfrag_tvMeOrder -> startActivity(Intent(context,NewOrderActivity::class.java))
            com.pqhapp.android.R.id.newfrag_tvMeTeam -> startActivity(Intent(context,NewTeamActivity::class.java))
            // This entry passes Type "1" to ExperienceMenActivity.
            com.pqhapp.android.R.id.newfrag_tvMeJR -> {
                val intent = Intent(context, ExperienceMenActivity::class.java)
                intent.putExtra("Type", "1")
                startActivity(intent)
            }
            com.pqhapp.android.R.id.newfrag_llYQHY -> startActivity(Intent(context,ShareInvitePicActivity::class.java))
            com.pqhapp.android.R.id.newfrag_llXSJC -> startActivity(Intent(context,NewTeachActivity::class.java))
            com.pqhapp.android.R.id.newfrag_llWDSC -> startActivity(Intent(context,CollectActivity::class.java))
            com.pqhapp.android.R.id.newfrag_llQGF -> startActivity(Intent(context,TicketTribeActivity::class.java))
            com.pqhapp.android.R.id.newfrag_llCJWT -> startActivity(Intent(context,ProblemActivity::class.java))
            com.pqhapp.android.R.id.newfrag_llWTFK -> startActivity(Intent(context,FeedbackActivity::class.java))
            com.pqhapp.android.R.id.newfrag_llKFZX -> startActivity(Intent(context,CustomerServiceActivity::class.java))
            com.pqhapp.android.R.id.newfrag_llGYWM -> startActivity(Intent(context,AboutUsActivity::class.java))
        }
    }

    // Receives either RxBus tag on the main thread and ignores the string payload. Rerunning
    // lazyLoad shows the progress dialog and rechecks the SXPay flag.
    @Subscribe(tags = [Tag("mefrg_fraeshdata"), Tag("freshBalance")], thread = EventThread.MAIN_THREAD)
    fun refreshData(fresh: String) {
        lazyLoad()
    }

    override fun lazyLoad() {
        // A stored "true" under SXPay opens the CEO dialog before the fetch starts; setTYGDialog
        // then clears the flag so it shows only once.
        val sxPay:String = AppUtils.getString("SXPay","")
        if ("true" == sxPay){
            setTYGDialog("CEO")
        }
        getData(false)
    }

    // Persists the profile fields to AppUtils first, then binds every view, so other screens that
    // read those keys see the latest response.
    private fun setData(userBean: UserCenterBean){
        // The grade id is kept as a string and compared against "4" and "5" in the VIP click
        // handler.
        val gradeId:String = userBean.grade.id.toString()
        mobile = userBean.mobile ?: ""
        AppUtils.setString("user_mobile",mobile)
        AppUtils.setString("adzond_id",userBean.relation_id ?: "")
        AppUtils.setString("user_grade_id",gradeId)
        AppUtils.setString("invitationCode",userBean.requestcode ?: "")
        AppUtils.setString("commission_ratio",userBean.commissionRatio ?: "")
        AppUtils.setString("alipay_number",userBean.alipay ?: "")

        // The listener is rebound on every load and captures that load's gradeId; grades other
        // than 4 and 5 do nothing on tap.
        newfrag_tvVIP.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if ("4" == gradeId ){
                    setTYGDialog("CEO")
                }else if ("5" == gradeId){
                    setTYGDialog("Curriculum")
                }
            }
        })

        val headImg = if (userBean.headimgurl.startsWith("//")){
            "http:${userBean.headimgurl}"
        }else if (userBean.headimgurl.startsWith("/")){
            "http://api.example/app${userBean.headimgurl}"
        }else{
            userBean.headimgurl
        }
        // Circle-cropped avatar; the boy thumbnail drawable is shown if loading fails.
        Glide.with(context!!).asBitmap().load(headImg).apply(RequestOptions().circleCrop().error(R.drawable.ic_tribe_boy_thumb)).into(newfrag_ivHead)

        newfrag_tvNickName.text = userBean.nickName ?: "加载失败"
        newfrag_tvTitle.text = userBean.nickName ?: "加载失败"
        newfrag_tvVIP.text = userBean.grade.name ?: "vip"
        yqCode = userBean.requestcode
        aliPay = userBean.alipay ?: ""
        newfrag_tvYQCode.text = "邀请码：$yqCode"
        // Amounts are shown as an integer part and a two-digit decimal part
        val yueStr = (userBean.balance ?: "0.00")
        // Kotlin's split takes a literal ".", not a regex. "12.3456" gives "12" and ".34", "12.5"
        // gives ".5" without padding, "12" gives ".00", and "1.2.3" uses only "1" and ".2".
        val yueSmList = yueStr.split(".")
        if (yueSmList.size > 1){
            newfrag_tvYuED.text = yueSmList[0]
            if (yueSmList[1].length > 2){
                newfrag_tvYuEX.text = ".${yueSmList[1].substring(0,2)}"
            }else{
                newfrag_tvYuEX.text = ".${yueSmList[1]}"
            }
        }else{
            newfrag_tvYuED.text = yueSmList[0]
            newfrag_tvYuEX.text = ".00"
        }
        // The pending income uses the same integer/decimal split as the balance.
        val djssyStr = (userBean.noSettleIncome ?: "0.00")
        val djssySmList = djssyStr.split(".")
        if (djssySmList.size > 1){
            newfrag_tvDJSSYPriceD.text = djssySmList[0]
            if (djssySmList[1].length > 2){
                newfrag_tvDJSSYPriceX.text = ".${djssySmList[1].substring(0,2)}"
            }else{
                newfrag_tvDJSSYPriceX.text = ".${djssySmList[1]}"
            }
        }else{
            newfrag_tvDJSSYPriceD.text = djssySmList[0]
            newfrag_tvDJSSYPriceX.text = ".00"
        }

        // The settled income is split the same way.
        val yjssyStr = (userBean.alreadySettleIncome ?: "0.00")
        val yjssySmList = yjssyStr.split(".")
        if (yjssySmList.size > 1){
            newfrag_tvYJSSYPriceD.text = yjssySmList[0]
            if (yjssySmList[1].length > 2){
                newfrag_tvYJSSYPriceX.text = ".${yjssySmList[1].substring(0,2)}"
            }else{
                newfrag_tvYJSSYPriceX.text = ".${yjssySmList[1]}"
            }
        }else{
            newfrag_tvYJSSYPriceD.text = yjssySmList[0]
            newfrag_tvYJSSYPriceX.text = ".00"
        }

        // Only the exact name "VIP" hides the premium background; any other name, including null,
        // shows it.
        if ("VIP" == userBean.grade.name){
            newfrag_ivSvipBG.visibility = View.INVISIBLE
        }else{
            newfrag_ivSvipBG.visibility = View.VISIBLE
        }


        // The banner is configured only for a non-empty list. An empty response leaves whatever
        // banner was already running, and each click looks up its item by position in the same
        // list.
        if (userBean.banners != null && userBean.banners.isNotEmpty()){
            newfrag_mBanner.setImageLoader(GlideImageLoader()).setImages(userBean.banners).setIndicatorGravity(7).setOnBannerListener(object : OnBannerListener{
                override fun OnBannerClick(position: Int) {
                    setBannerClic(userBean.banners[position])
                }
            }).start()
        }
    }

    private fun setTYGDialog(type:String){
         // The dialog's callback copies a fixed URL to the clipboard, so both the "invite code
         // copied" toast from copyInviteCode and the success toast appear.
         val dialog = TYGImagDialog(activity!!, R.style.DialogStyle, object : OnClickListener{
             override fun click(arg1: Int, arg2: Any) {
                 copyInviteCode("https://pay.example/mp")
                 showToastMsg("复制成功！")
             }

         },type)
         dialog.show()
         // Clearing SXPay stops lazyLoad from showing the dialog again until something stores
         // "true" once more.
         AppUtils.setString("SXPay","")
    }

    private fun copyInviteCode(code:String){
        // The cast is non-null, so the safe call on cm never skips; a missing context throws at
        // context!!.
        val cm: ClipboardManager? = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", code)
        cm?.setPrimaryClip(mClipData)
        showToastMsg("邀请码已复制")
    }

    // Loads each banner image. It expects every path to be a TopBanner because setImages receives
    // userBean.banners, and any other type makes the cast throw.
    inner class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            // 12 dp of horizontal padding on each side, converted to pixels per device density.
            val margin = AppUtils.dip2px(context, 12f)
            imageView.setPadding(margin,0,margin,0)
            val homeBanner = path as TopBanner

            // CenterCrop runs before RoundedCorners(15) so the 15 px corners are cut on the final
            // cropped bitmap. The image path is appended to the fixed base URL.
            Glide.with(context).asBitmap().apply(RequestOptions().transforms(
                CenterCrop(), RoundedCorners(15)).error(R.drawable.ic_app_place_holder2)).load("http://api.example/revision" + homeBanner.imgPath).into(imageView)


        }
    }



    // isRefresh picks the loading feedback: a progress dialog for normal loads, the swipe spinner
    // for pull-to-refresh. Both callbacks undo whichever one was used.
    private fun getData(isRefresh:Boolean){
        if (!isRefresh)showProgressDialog("加载中...")
        val map = hashMapOf<String, String>()
        // The stored user id is sent as is; with none stored the request carries an empty userId.
        map["userId"] = AppUtils.getString("user_id", "")
        // The network call runs on an IO thread, and results are delivered on the main thread so
        // setData can touch views.
        disposables.add(RetrofitWorker.getRetrofitWorker().userCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<UserCenterBean>>() {
                    override fun onNext(result: RemoteResultBean<UserCenterBean>) {
                        if (!isRefresh)dismissProgressDialog()
                        if (isRefresh)newfrag_refreshLayout.isRefreshing = false
                        // Only code 200 with non-null data updates the screen. Other codes close
                        // the loading indicator and change nothing else, with no message.
                        if(result.code == 200 && result.data != null){
                            setData(result.data!!)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (!isRefresh)dismissProgressDialog()
                        if (isRefresh)newfrag_refreshLayout.isRefreshing = false
                        // OtherException carries a message to show; every other error shows a
                        // generic network error toast.
                        if (e is OtherException){
                            showToastMsg(e.msg)
                        }else{
                            showToastMsg("网络加载出错了！")
                        }
                    }

                    // onNext already does all the work, so completion needs no handling.
                    override fun onComplete() {
                    }
                }))
    }
}
