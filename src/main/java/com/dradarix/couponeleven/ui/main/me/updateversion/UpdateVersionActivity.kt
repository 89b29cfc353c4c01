/*
 * Shows the app's current version name under a toolbar whose back arrow closes the screen.
 * initViews wires the toolbar first, then reads the version name from AppUtils into the text view.
 */
package com.dradarix.couponeleven.ui.main.me.updateversion

import android.widget.ImageView
import android.widget.TextView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

/**
 * 版本更新
 */
class UpdateVersionActivity : BaseActivity() {

    override fun getViewLayoutId(): Int {
        return R.layout.activity_update_version
    }

    override fun initViews() {

        initToolBar()

        //显示当前版本号
        val tvVersionNum:TextView = findViewById(R.id.tvVersionNum)
        // The name goes into the view exactly as returned, with no prefix or formatting added.
        val mVersionName:String = AppUtils.getVersionName()
        tvVersionNum.text = mVersionName
    }

    /**
     * ToolBar
     */
    private fun initToolBar(){
        val ivBack:ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener {
            finish()
        }
        val tvToolBarTitle:TextView = findViewById(R.id.tvToolBarTitle)
        tvToolBarTitle.text = "版本更新"
    }

}
