/*
 * Shows an about screen: on view setup it applies the immersion bar, draws the app logo cropped to
 * a circle, and wires the back button and title. The immersion bar is torn down again in
 * onDestroy.
 */
package com.dradarix.couponeleven.ui.main.me.about

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

class AboutUsActivity : BaseActivity() {
    override fun getViewLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, false)

        // Loads the logo drawable as a bitmap so circleCrop renders it as a round image.
        Glide.with(this)
            .asBitmap()
            .apply(RequestOptions().circleCrop())
            .load(R.drawable.ic_login_center_logo)
            .into(findViewById<ImageView>(R.id.ivAppLogo))

        initToolBar()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "关于我们"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the initImmersionBar call made in initViews.
        AppUtils.destroyImmersionBar(this)
    }
}
