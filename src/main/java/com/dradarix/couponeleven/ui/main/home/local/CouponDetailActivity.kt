/*
 * Shows one coupon's details, fetched in two steps through LocalViewModel. The coupon id arrives
 * as an intent extra. A user-center request supplies the mobile number, and its Content state
 * starts the card request using the id and that number. The card observer renders the result
 * through handleContent, which also stores the card that the claim button reads later. After every
 * non-Loading state, each observer calls its fresh method again with an empty map and false,
 * whereas the calls that start a request pass true.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.main.nativelife.activity.getWXExt
import com.dradarix.couponeleven.ui.viewmodel.LocalViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

class CouponDetailActivity : BaseActivity() {
    private var mViewModel: LocalViewModel? = null
    /**
     * Holds the intent's coupon id and stays empty if the extra is missing.
     */
    private var couponId = ""
    private var mobile = ""
    /**
     * Stays null until handleContent runs, so taps on the claim button do nothing before the card
     * loads.
     */
    private var card: LifeShopPageBean.CardsBean? = null
    override fun initViews() {
        // When the extra is missing, finish() does not return from this method, so the click
        // listeners below are still set.
        if (intent.getStringExtra("couponId") != null) {
            couponId = intent.getStringExtra("couponId")
        } else {
            showToastMsg("数据错误，请退出重试")
            finish()
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // A tap claims only when a card is loaded and isAllowToReceive is true. It passes the
        // card's cardId and wxid plus the stored user id to getWXExt.
        findViewById<TextView>(R.id.tvGetCard).setOnClickListener {
            // claimed as local life v1 claims a coupon, while the button reads 领取到卡包
            card?.takeIf { it.isAllowToReceive!! }?.let { getWXExt(it.cardId, it.wxid, AppUtils.getString("user_id", "")) }
        }
    }

    override fun getViewLayoutId(): Int = R.layout.activity_coupon_detail

    override fun initViewModel() {
        // Creating the ViewModel only when the field is null means repeated calls reuse one
        // instance.
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(LocalViewModel::class.java)
        }
        // Only the userCenter observers are checked, but both observers are registered inside this
        // block, so neither is added twice.
        if (!mViewModel!!.userCenter().hasObservers()) {
            mViewModel!!.userCenter().observe(this, Observer<ViewDataBean<RemoteResultBean<UserCenterBean>>> {
                if (it == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Loading -> {
                        showProgressDialog("请稍候")
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        // Empty ends the chain here, so no card request follows.
                        mViewModel!!.freshUserCenter(HashMap(), false)
                        showToastMsg("暂无数据")
                    }
                    PageStatus.Content -> {
                        mViewModel!!.freshUserCenter(HashMap(), false)
                        // Both conditions are required, so a code of 200 with a null payload still
                        // takes the no-coupon branch. The progress dialog stays open on success
                        // because the card request's Loading state shows it again.
                        if (it.data!!.code == 200 && it.data!!.data != null) {
                            mobile = it.data!!.data!!.mobile
                            getLifeCardInfo(it.data!!.data!!.mobile)
                        } else {
                            dismissProgressDialog()
                            showToastMsg("暂无优惠券信息")
                        }
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUserCenter(HashMap(), false)
                        // The toast text comes from the tip that parseErrorDate derives from the
                        // error message.
                        showToastMsg(parseErrorDate(it.error!!.message).tip)
                    }
                    else -> {
                    }
                }
            })
            // The progress dialog shown by either Loading state is dismissed wherever the chain
            // ends without a further request.
            mViewModel!!.getLifeCardInfo().observe(this, Observer<ViewDataBean<RemoteResultBean<LifeShopPageBean.CardsBean>>> {
                if (it == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Loading -> {
                        showProgressDialog("请稍候")
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshGetLifeCardInfo(HashMap(), false)
                        showToastMsg("暂无数据")
                    }
                    PageStatus.Content -> {
                        // The dialog is closed before the result is checked, so it closes on both
                        // the render path and the no-coupon path.
                        dismissProgressDialog()
                        mViewModel!!.freshGetLifeCardInfo(HashMap(), false)
                        if (it.data!!.code == 200 && it.data!!.data != null) {
                            handleContent(it.data!!.data!!)
                        } else {
                            showToastMsg("暂无优惠券信息")
                        }
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshGetLifeCardInfo(HashMap(), false)
                        showToastMsg(parseErrorDate(it.error!!.message).tip)
                    }
                    else -> {
                    }
                }
            })
        }
        // This starts the chain only after both observers exist, so states from the first request
        // reach them.
        userCenter()
    }

    private fun userCenter() {
        val map = HashMap<String, String>()
        // The user id is read from AppUtils with an empty default, so a missing id is sent as an
        // empty string.
        map["userId"] = AppUtils.getString("user_id", "")
        mViewModel?.freshUserCenter(map, true)
    }

    private fun getLifeCardInfo(phone: String) {
        val map = HashMap<String, String>()
        // The card is looked up by the intent's coupon id together with the mobile number from the
        // user-center response.
        map["cardId"] = couponId
        map["mobile"] = phone
        mViewModel?.freshGetLifeCardInfo(map, true)
    }

    private fun handleContent(data: LifeShopPageBean.CardsBean){
        // This stores the card for the claim listener in initViews.
        card = data
        Glide.with(this)
            .asBitmap()
            .apply(RequestOptions().circleCrop())
            .load(data.logo)
            .into(findViewById(R.id.ivShopPic))
        findViewById<TextView>(R.id.tvShopName).text = data.brandName
        findViewById<TextView>(R.id.tvCouponInfo).text = data.title
        // The condition rows are made visible only for a cardType of exactly "CASH". For other
        // types they keep whatever visibility the layout gives them.
        if (data.cardType == "CASH") {
            findViewById<TextView>(R.id.tvConditionTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCondition).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCondition).text = data.condition
        }
        findViewById<TextView>(R.id.tvDeadline).text = data.usable
        // The same isAllowToReceive flag that gates the click chooses the button's background and
        // label. A null flag throws here.
        if (data.isAllowToReceive!!) {
            findViewById<TextView>(R.id.tvGetCard).setBackgroundResource(R.drawable.act_local_shops_detail_buy_bg)
            findViewById<TextView>(R.id.tvGetCard).text = "领取到卡包"
        } else {
            findViewById<TextView>(R.id.tvGetCard).setBackgroundResource(R.drawable.act_local_shops_detail_no_buy_bg)
            findViewById<TextView>(R.id.tvGetCard).text = "券已领取至微信卡包"
        }
    }

}
