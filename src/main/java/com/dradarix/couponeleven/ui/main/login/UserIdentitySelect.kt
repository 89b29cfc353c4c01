/*
 * Receives the WeChat profile that NewLoginActivity forwards after a 502 login response and offers
 * two ways to continue. initViews reads seven profile extras. The new-user choice forwards all
 * seven, under the same keys, to InviteCodeActivity, and the existing-user choice forwards them to
 * BindingPhoneActivity.
 */
package com.dradarix.couponeleven.ui.main.login

import android.content.Intent
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils
import kotlinx.android.synthetic.main.activity_useridentity.*

class UserIdentitySelect : BaseActivity() {
    private var userId = ""
    private var userName = ""
    private var unionId = ""
    private var headPrice = ""
    private var sex = ""
    private var city = ""
    private var province = ""
    override fun getViewLayoutId(): Int {
        return R.layout.activity_useridentity
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this,true)
        // The first four extras default to empty strings. The last three use !!, which relies on
        // the sender putting them; NewLoginActivity puts all seven.
        userId = intent.getStringExtra("UserId") ?: ""
        userName = intent.getStringExtra("UserName") ?: ""
        unionId = intent.getStringExtra("UnionId") ?: ""
        headPrice = intent.getStringExtra("HeadPrice") ?: ""
        sex = intent.getStringExtra("Sex")!!
        city = intent.getStringExtra("City")!!
        province = intent.getStringExtra("Province")!!

        useridentity_llcolse.setOnClickListener {
            finish()
        }
        useridentity_llnew.setOnClickListener {
            // An empty userId blocks navigation and shows a toast asking the user to exit and
            // retry.
            if (userId.isNotEmpty()) {
                val chooseidentity =
                    Intent(this@UserIdentitySelect, InviteCodeActivity::class.java)
                chooseidentity.putExtra("UserId", userId)
                chooseidentity.putExtra("UserName", userName)
                chooseidentity.putExtra("UnionId", unionId)
                chooseidentity.putExtra("HeadPrice", headPrice)
                chooseidentity.putExtra("Sex", sex)
                chooseidentity.putExtra("City", city)
                chooseidentity.putExtra("Province", province)
                startActivity(chooseidentity)
            } else {
                showToastMsg("数据出错，请退出重试！")
            }
        }
        // Same check and the same extras as the new-user path, but this path goes to
        // BindingPhoneActivity.
        useridentity_llold.setOnClickListener {
            if (userId.isNotEmpty()) {
                val chooseidentity =
                    Intent(this@UserIdentitySelect, BindingPhoneActivity::class.java)
                chooseidentity.putExtra("UserId", userId)
                chooseidentity.putExtra("UserName", userName)
                chooseidentity.putExtra("UnionId", unionId)
                chooseidentity.putExtra("HeadPrice", headPrice)
                chooseidentity.putExtra("Sex", sex)
                chooseidentity.putExtra("City", city)
                chooseidentity.putExtra("Province", province)
                startActivity(chooseidentity)
            } else {
                showToastMsg("数据出错，请退出重试！")
            }
        }
    }

    // Releases the immersion bar that initViews set up.
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
