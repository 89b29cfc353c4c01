/*
 * Shows a coupon workshop screen that copies two string extras from the launching intent into the
 * two total labels. The back icon closes the activity, and the status bar is tinted with the
 * accent color.
 */
package com.dradarix.couponeleven.ui.main.tribe.couponworkshop

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils
import kotlinx.android.synthetic.main.activity_coupon_work_shop.*

class CouponWorkShopActivity : BaseActivity() {

    private var quanPrice = ""
    private var quanValue = ""

    override fun getViewLayoutId(): Int {
        return R.layout.activity_coupon_work_shop
    }

    override fun initViews() {
        quanPrice = intent.getStringExtra("QuanPrice")
        quanValue = intent.getStringExtra("QuanValue")

        ivBack.setOnClickListener {
            finish()
        }
        AppUtils.setWindowStatusBarColor(this, R.color.colorAccent)

        tvCouponTotalDataLeft.text = quanPrice
        tvCouponTotalDataRight.text = quanValue
    }
}
