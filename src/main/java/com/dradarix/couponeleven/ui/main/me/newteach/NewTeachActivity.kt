/*
 * Shows a static screen from the activity_new_teach layout with only a back button that finishes
 * the activity, and releases in onDestroy the immersion bar set up in initViews.
 */
package com.dradarix.couponeleven.ui.main.me.newteach

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils
import kotlinx.android.synthetic.main.activity_new_teach.*

class NewTeachActivity : BaseActivity() {
    override fun getViewLayoutId(): Int {
        return R.layout.activity_new_teach
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        ivBack.setOnClickListener {
          finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
