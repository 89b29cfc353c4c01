/*
 * Invite-friend screen where the back arrow closes the activity and the invite image opens
 * ShareInvitePicActivity; BaseActivity gets the layout through getViewLayoutId.
 */
package com.dradarix.couponeleven.ui.main.me.invite

import android.content.Intent
import android.widget.ImageView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity

/**
 * 邀请好友
 */
class InviteFriendActivity : BaseActivity() {
    override fun initViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener{
            finish()
        }
        findViewById<ImageView>(R.id.ivInviteFriend).setOnClickListener{
            startActivity(Intent(this@InviteFriendActivity,ShareInvitePicActivity::class.java))
        }
    }

    override fun getViewLayoutId(): Int = R.layout.activity_invite_friend

}
