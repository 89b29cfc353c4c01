/*
 * Shows the registration agreement page; the toolbar back icon closes it, and the immersion bar is
 * set up in initViews and released in onDestroy.
 */
package com.dradarix.couponeleven.ui.main.login

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils
import kotlinx.android.synthetic.main.activity_user_know.*

class UserKnowActivity : BaseActivity() {
    override fun getViewLayoutId(): Int {
        return R.layout.activity_user_know
    }
    override fun initViews() {
        AppUtils.initImmersionBar(this,false)
        initToolBar()
    }
    private fun initToolBar() {
        ivBack.setOnClickListener{
            finish()
        }
        tvToolBarTitle.text = "注册协议"
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
