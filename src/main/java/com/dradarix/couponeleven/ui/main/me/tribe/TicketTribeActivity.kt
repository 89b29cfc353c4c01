/*
 * Hosts a TribeFragment in this activity's root container, with a close icon that finishes the
 * activity. initViews sets up the immersion bar before adding the fragment, and onDestroy releases
 * it, so each setup is paired with one release.
 */
package com.dradarix.couponeleven.ui.main.me.tribe

import android.widget.ImageView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.main.tribe.TribeFragment
import com.dradarix.couponeleven.utils.AppUtils

/**
 * 捡券部落
 */
class TicketTribeActivity : BaseActivity() {

    override fun getViewLayoutId(): Int {
        return R.layout.activity_ticket_tribe
    }

    override fun initViews() {
        //init immersionBar
        AppUtils.initImmersionBar(this, false)

        val mTribeFragment:TribeFragment = TribeFragment.newInstance();
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment the container already holds, so only this
        // TribeFragment is shown; commit schedules the transaction rather than running it at once.
        transaction.replace(R.id.ticketTribe_rootlayout, mTribeFragment).commit()

        val ivTribeClose:ImageView = findViewById(R.id.ivTribeClose)
        ivTribeClose.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //unInit immersionBar
        AppUtils.destroyImmersionBar(this)
    }
}
