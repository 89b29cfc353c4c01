/*
 * Sets up five fragment pages in a ViewPager tied to a TabLayout, then acts on the launch intent's
 * extras. It acts on them again when onNewIntent delivers an intent to the running activity. For a
 * stored user id without a stored collected flag, it fetches the red packet on an IO thread and
 * shows the dialog on the main thread. The request's Disposable is kept so that onDestroy can drop
 * a reply that arrives after the screen is gone.
 */
package com.dradarix.couponeleven.ui.main

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RedPacketBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import com.dradarix.couponeleven.ui.dialog.RedPacketDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.headline.HeadLineFragment
import com.dradarix.couponeleven.ui.main.home.HomeFragment
import com.dradarix.couponeleven.ui.main.me.NewMeFragment
import com.dradarix.couponeleven.ui.main.me.experiencemen.ExperienceMenActivity
import com.dradarix.couponeleven.ui.main.seeding.SeedingFragment
import com.dradarix.couponeleven.ui.main.sort.SortFragment
import com.dradarix.couponeleven.utils.AppUtils

import com.google.android.material.tabs.TabLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * The tab host: home, category, seeding, daily material ("每日分享", page 3) and me; a signed-in user's
 * uncollected red packet shows over it.
 * Extras: "Type" = "TribeFragment" opens the daily-material page, "ExperienceMen" opens the upgrade page
 * with "Status" ("CEO" / "Curriculum").
 */
class MainActivity : BaseActivity() {

    private var redPacketDisposable: Disposable? = null

    override fun getViewLayoutId(): Int = R.layout.activity_main

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        // Fragments and titles are paired by index, so page 3 is the daily-material page that
        // handleExtras opens.
        val pagers = arrayListOf<Fragment>(HomeFragment.newInstance(), SortFragment.newInstance(),
            SeedingFragment.newInstance(), HeadLineFragment.newInstance(), NewMeFragment.newInstance())
        val titles = arrayListOf("首页", "分类", "种草", "每日分享", "我的")
        val viewPager = findViewById<ViewPager>(R.id.mViewPager)
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, pagers, titles)
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(viewPager)
        // Extras are handled after the adapter is set, so scrollToPage has pages to move to.
        handleExtras(intent)
        // Both values come from stored preferences; an empty user id skips the request.
        if (AppUtils.getString("user_id", "") != "" && AppUtils.getString("RedPacketStatus", "") != "true") getRedPacketData()
    }

    /** Shows the signed-in user's red packet while it is not yet collected (status 0); its button closes it. */
    private fun getRedPacketData() {
        redPacketDisposable = RetrofitWorker.retrofitWorker.getRedPacketData(hashMapOf("userId" to AppUtils.getString("user_id", "")))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<RedPacketBean>>() {
                override fun onNext(t: RemoteResultBean<RedPacketBean>) {
                    // Only code 200 with status 0 shows the dialog; other codes, other statuses
                    // and errors show nothing.
                    if (t.code == 200 && t.data?.userHongBaoVo?.status == 0) {
                        // lateinit lets the click listener refer to the dialog it is passed into;
                        // by the time of a tap, dialog is assigned, so the tap only dismisses it.
                        lateinit var dialog: RedPacketDialog
                        dialog = RedPacketDialog(this@MainActivity, R.style.DialogStyle, object : OnClickListener {
                            override fun click(clickType: Int, `object`: Any) = dialog.dismiss()
                        }, t.data!!.userHongBaoVo.money)
                        dialog.show()
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    override fun onDestroy() {
        // Disposing before super stops onNext from building a dialog on a finishing activity.
        redPacketDisposable?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExtras(intent)
    }

    private fun handleExtras(intent: Intent) {
        // A missing or unknown Type does nothing; Status is passed on even when it is absent.
        when (intent.getStringExtra("Type")) {
            "TribeFragment" -> scrollToPage(3)
            "ExperienceMen" -> startActivity(Intent(this, ExperienceMenActivity::class.java)
                .putExtra("Status", intent.getStringExtra("Status")))
        }
    }

    /**
     * The pager is looked up by id at each call rather than kept in a field.
     */
    fun scrollToPage(index: Int) {
        findViewById<ViewPager>(R.id.mViewPager).currentItem = index
    }
}
