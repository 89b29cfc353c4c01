/*
 * Shows the result of a local shop payment and fetches a coupon for the payer. initViews reads the
 * mobile number, shop name, amount and a status flag from the launching intent and fills the shop
 * and amount labels. initViewModel subscribes to the view model's lifeNewCard stream, then
 * requests a coupon for the mobile field that initViews set. The observer shows or hides a
 * progress dialog as the state moves through Loading, Error, Empty and Content, and on success
 * fills the coupon amount, type and condition labels.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.viewmodel.LocalViewModel
import com.dradarix.fuquan.data.bean.PageStatus

class LocalShopPayResultActivity : BaseActivity()
{
    private var mViewModel: LocalViewModel? = null
    private var status = false
    private var shopName = ""
    private var mobile = ""
    private var money = ""

    override fun getViewLayoutId(): Int
    {
        return R.layout.activity_local_shop_pay_result
    }

    override fun initViews()
    {
        //接收intent数据
        if (intent.getStringExtra("mobile") != null)
        {
            // finish() only schedules closing, so initViews keeps running after a missing extra,
            // and the field keeps its empty default for the labels and the coupon request.
            mobile = intent.getStringExtra("mobile")!!
        } else
        {
            showToastMsg("数据错误，请退出重试")
            finish()
        }
        if (intent.getStringExtra("shopName") != null)
        {
            shopName = intent.getStringExtra("shopName")!!
        } else
        {
            showToastMsg("数据错误，请退出重试")
            finish()
        }
        if (intent.getStringExtra("money") != null)
        {
            money = intent.getStringExtra("money")!!
        } else
        {
            showToastMsg("数据错误，请退出重试")
            finish()
        }

        status = intent.getBooleanExtra("status", false)

        //根据intent初始化页面
        findViewById<TextView>(R.id.tvLocalShopName).text = shopName
        findViewById<TextView>(R.id.tvPayMoney).text = money

        initToolBar()
    }

    private fun initToolBar()
    {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "支付结果"
    }

    override fun initViewModel()
    {
        // ViewModelProviders returns the same LocalViewModel for this activity across
        // configuration changes.
        if (mViewModel == null)
        {
            mViewModel = ViewModelProviders.of(this).get(LocalViewModel::class.java)
        }
        //观察新获取的卡券数据
        if (!mViewModel!!.lifeNewCard!!.hasObservers())
        {
            mViewModel!!.lifeNewCard!!.observe(this, Observer { t ->
                if (t == null)
                {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                } else
                {
                    when (t.status)
                    {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            // After each Error, Empty or Content state the view model is called
                            // again with an empty map and false, unlike the true passed in
                            // getLifeNewCard.
                            mViewModel!!.freshGetLifeNewCard(HashMap(), false)
                            showToastMsg(parseErrorDate(t.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetLifeNewCard(HashMap(), false)
                            showToastMsg("暂无数据")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetLifeNewCard(HashMap(), false)
                            // Labels are filled only when the body's code is 200 and its data is
                            // non-null; otherwise only a line is printed to standard output.
                            if (t.data!!.code == 200 && t.data!!.data != null)
                            {
                                println("获取成功")
                                findViewById<TextView>(R.id.tvCouponMoney).text = t.data!!.data!!.content
                                // "CASH" picks the voucher label; any other cardType, null
                                // included, picks the discount label.
                                findViewById<TextView>(R.id.tvCouponType).text =
                                    if (t.data!!.data!!.cardType == "CASH") "代金券" else "折扣券"
                                findViewById<TextView>(R.id.tvCouponDetail).text = t.data!!.data!!.condition
                            } else
                            {
                                println("获取失败")
                            }
                        }
                    }
                }
            })
        }

        // Called after the observer is registered, so the Loading state it triggers reaches the
        // observer.
        getLifeNewCard(mobile)
    }

    private fun getLifeNewCard(phone: String)
    {
        val map = HashMap<String, String>()
        // If initViews found no mobile extra, this value is the empty string.
        map["mobile"] = phone
        mViewModel?.freshGetLifeNewCard(map, true)
    }

}
