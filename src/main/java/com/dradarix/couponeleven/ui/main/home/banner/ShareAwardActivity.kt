/*
 * Shows an award prompt with two exits. The close area just finishes the screen. The button opens
 * ShareInvitePicActivity and then finishes, so pressing back from there does not return here.
 */
package com.dradarix.couponeleven.ui.main.home.banner

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.utils.AppUtils

class ShareAwardActivity : BaseActivity() {
    override fun getViewLayoutId(): Int {
        return R.layout.activity_shareaward
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        initEvent()
    }

    private fun initEvent() {
        findViewById<LinearLayout>(R.id.shareaward_llclose).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.shareaward_but).setOnClickListener{
            startActivity(Intent(this, ShareInvitePicActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the initImmersionBar call in initViews and releases it when the screen is
        // destroyed.
        AppUtils.destroyImmersionBar(this)
    }


}
