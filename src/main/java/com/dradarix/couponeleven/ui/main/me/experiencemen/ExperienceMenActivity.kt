/*
 * Sets up a fixed landing page whose texts are all set in code. The buy button opens
 * ExperienceMenPayActivity with Type "CEO", and the second button opens
 * ExperienceCurriculumActivity with no extras.
 */
package com.dradarix.couponeleven.ui.main.me.experiencemen

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

/**
 * 首席体验官: the landing page of the paid upgrade. "立即开通" goes to the payment page for the
 * upgrade, "购买课程" to the course page.
 */
class ExperienceMenActivity : BaseActivity() {

    override fun getViewLayoutId(): Int = R.layout.activity_experiencemen

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "首席体验官"
        findViewById<TextView>(R.id.tvTitle).text = "开通首席体验官"
        findViewById<TextView>(R.id.tvContent).text = "开通后享受更高的佣金比例和专属课程"

        // The price appears only in this label. The intent below carries just the Type, so the pay
        // screen works from "CEO" alone.
        findViewById<TextView>(R.id.tvBuy).text = "立即开通 ¥1987.00"
        findViewById<TextView>(R.id.tvBuy).setOnClickListener {
            val intent = Intent(this, ExperienceMenPayActivity::class.java)
            intent.putExtra("Type", "CEO")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tvMore).text = "购买课程"
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            startActivity(Intent(this, ExperienceCurriculumActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the initImmersionBar call in initViews.
        AppUtils.destroyImmersionBar(this)
    }
}
