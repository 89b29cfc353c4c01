package com.dradarix.couponeleven.ui.main

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import com.dradarix.couponeleven.ui.main.headline.HeadLineFragment
import com.dradarix.couponeleven.ui.main.home.HomeFragment
import com.dradarix.couponeleven.ui.main.me.NewMeFragment
import com.dradarix.couponeleven.ui.main.me.experiencemen.ExperienceMenActivity
import com.dradarix.couponeleven.ui.main.seeding.SeedingFragment
import com.dradarix.couponeleven.ui.main.sort.SortFragment
import com.dradarix.couponeleven.utils.AppUtils

import com.google.android.material.tabs.TabLayout

/**
 * The tab host: home, category, seeding, daily material ("每日分享", page 3) and me.
 * Extras: "Type" = "TribeFragment" opens the daily-material page, "ExperienceMen" opens the upgrade page
 * with "Status" ("CEO" / "Curriculum").
 */
class MainActivity : BaseActivity() {

    override fun getViewLayoutId(): Int = R.layout.activity_main

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        val pagers = arrayListOf<Fragment>(HomeFragment.newInstance(), SortFragment.newInstance(),
            SeedingFragment.newInstance(), HeadLineFragment.newInstance(), NewMeFragment.newInstance())
        val titles = arrayListOf("首页", "分类", "种草", "每日分享", "我的")
        val viewPager = findViewById<ViewPager>(R.id.mViewPager)
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, pagers, titles)
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(viewPager)
        handleExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExtras(intent)
    }

    private fun handleExtras(intent: Intent) {
        when (intent.getStringExtra("Type")) {
            "TribeFragment" -> scrollToPage(3)
            "ExperienceMen" -> startActivity(Intent(this, ExperienceMenActivity::class.java)
                .putExtra("Status", intent.getStringExtra("Status")))
        }
    }

    fun scrollToPage(index: Int) {
        findViewById<ViewPager>(R.id.mViewPager).currentItem = index
    }
}
