/*
 * Shows a payment success screen. Its only wired control is a close icon that finishes the
 * activity. The immersion bar is set up in initViews with true as its flag, unlike the tribe and
 * native life screens, and is released in onDestroy.
 */
package com.dradarix.couponeleven.ui.main.nativelife.activity

import android.widget.ImageView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

class GoodsPaySucceesActivity : BaseActivity() {
    override fun getViewLayoutId(): Int {
        return R.layout.activity_goodspay_succees;
    }

    override fun initViews() {
        //init immersionBar
        AppUtils.initImmersionBar(this, true)

        val ivClose:ImageView = findViewById(R.id.ivClose);
        ivClose.setOnClickListener {
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        //unInit immersionBar
        AppUtils.destroyImmersionBar(this)
    }
}
