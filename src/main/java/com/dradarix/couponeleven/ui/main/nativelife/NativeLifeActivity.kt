/*
 * Hosts a NativeLifeFragment in the activity's root container. The immersion bar is set up in
 * initViews before the fragment is added and released in onDestroy, so each setup is matched by
 * one release over the activity's lifetime.
 */
package com.dradarix.couponeleven.ui.main.nativelife

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.main.nativelife.fragment.NativeLifeFragment
import com.dradarix.couponeleven.utils.AppUtils

class NativeLifeActivity : BaseActivity() {
    override fun getViewLayoutId(): Int {
        return R.layout.activity_nativelife
    }

    override fun initViews() {
        //init immersionBar
        AppUtils.initImmersionBar(this, false)

        val nativeLifeFragment = NativeLifeFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.nativelife_rootlayout, nativeLifeFragment).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        //unInit immersionBar
        AppUtils.destroyImmersionBar(this)
    }
}
