/*
 * Shows the goods payment screen, setting only its title and a close button that finishes the
 * activity. The immersion bar set up in initViews is released in onDestroy.
 */
package com.dradarix.couponeleven.ui.main.nativelife.activity

import android.widget.LinearLayout
import android.widget.TextView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

class ShopGoodsPayActivity : BaseActivity() {


    override fun initViews() {

        AppUtils.initImmersionBar(this, true)

        findViewById<TextView>(R.id.basetitle_title).text = "商品支付"
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener {

            finish()
        }
    }

    override fun getViewLayoutId(): Int {

        return R.layout.activity_shopgoods_pay
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
