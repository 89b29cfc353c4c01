/*
 * Opens the channels reachable from the home feed and checks what each lists. The channels are 24h
 * hot sale by class, brand sale, the new-user 0-yuan list from a banner page, the recharge centre
 * and the Taobao table page. Most go through open(), which taps a text and launches the screen
 * that tap started. The recharge checks read the pager pages through page() and assert the "type"
 * extra of the started search. The stub server runs for each test and stops after it.
 */
package com.dradarix.couponeleven.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.home.group.GroupGoodActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Channels the home feed opens: 24h hot sale, brand sale, new-user 0-yuan, recharge, Taobao table page. */
@RunWith(RobolectricTestRunner::class)
class HomeChannelsTest {
    /**
     * Starts the stub server and grants permissions before every test; stop() ends the server
     * after each.
     */
    @Before fun start() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun stop() { StubServer.stop() }

    /**
     * Taps the view showing text and launches the screen it started; fails with the text when
     * nothing started.
     */
    private fun open(from: Activity, text: String): Activity {
        AppDriver.tap(from, text)
        return AppDriver.launch(AppDriver.nextStarted(from) ?: throw AssertionError("$text opened nothing"))
    }

    @Test
    fun hotSaleRankingByClass() {
        val hot = open(home(), "全天热销")
        assertTrue(AppDriver.waitFor { AppDriver.texts(hot).containsAll(listOf("全网24h热销榜", "女装", "食品", "数码", "纯棉短袖T恤男宽松百搭半袖")) })
        // Picking another class reloads the ranking with that class's goods.
        AppDriver.tap(hot, "食品")
        assertTrue(AppDriver.waitFor { AppDriver.texts(hot).contains("网红零食大礼包一整箱休闲食品") })
    }

    @Test
    fun brandSale() {
        val hub = open(home(), "品牌特卖")
        assertTrue(AppDriver.waitFor { AppDriver.texts(hub).containsAll(listOf("品牌特卖", "服饰", "雅韵", "专注轻熟女装十年")) })
        // A brand in the hub opens that brand's goods list.
        val list = open(hub, "雅韵")
        assertTrue(AppDriver.waitFor { AppDriver.texts(list).any { it.contains("纯棉短袖T恤") } })
    }

    @Test
    fun newUserZeroYuan() {
        // a user with orders is not new: the goods list shows, buying gives the NewMenDialog
        val main = home()
        // Reading the texts lays the screen out first, so the banner's pager has its pages.
        AppDriver.texts(main)
        val banner = main.findViewById<View>(R.id.choiceness_mBanner)
        // The banner's first child is expected to be its ViewPager; each child of that pager is
        // one banner page.
        val pager = (banner as ViewGroup).getChildAt(0) as androidx.viewpager.widget.ViewPager
        assertTrue(AppDriver.waitFor { pager.childCount > 0 })
        var free: Activity? = null
        for (i in 0 until pager.childCount) {
            pager.getChildAt(i).performClick()
            // Each page is clicked in turn; a page that starts nothing within 2 s is skipped. An
            // intent started for another screen is taken and dropped, not launched.
            val next = AppDriver.nextStarted(main, 2000) ?: continue
            if (next.component!!.className.endsWith("NewManFreeActivity")) { free = AppDriver.launch(next); break }
        }
        assertTrue(AppDriver.waitFor { AppDriver.texts(free!!).contains("新人0元购") && AppDriver.texts(free).any { it.contains("夏季新款碎花雪纺连衣裙女中长款") } })
        AppDriver.tap(free!!, "夏季新款碎花雪纺连衣裙女中长款", exact = false)
        // the progress dialog shows first; the server's answer then opens the NewMenDialog
        assertTrue(AppDriver.waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.javaClass.simpleName == "NewMenDialog" } == true })
    }

    @Test
    fun rechargeFindsMatchingGoods() {
        val main = home()
        val charge = open(main, "话费充值")
        assertTrue(AppDriver.texts(charge).containsAll(listOf("充值中心", "话费及流量", "视频娱乐", "北京")))
        // The recharge pages are fragments of the activity's pager, found by the tag the pager
        // gives them.
        val pages = (charge as FragmentActivity).supportFragmentManager
        AppDriver.tap(page(pages, R.id.mViewPager, 0), "确认充值")
        val next = AppDriver.nextStarted(charge)!!
        // The search type joins the shown region, operator and amount.
        assertEquals("北京移动100元", next.getStringExtra("type"))
        val goods = AppDriver.launch(next)
        assertTrue(AppDriver.waitFor { AppDriver.texts(goods).any { it.contains("北京移动100元话费充值") } })
        // video VIP: the platform and the length picked make the goods searched for
        AppDriver.tap(charge, "视频娱乐")
        val vip = page(pages, R.id.mViewPager, 1)
        AppDriver.tap(vip, "腾讯视频会员")
        AppDriver.tap(vip, "3个月")
        AppDriver.tap(vip, "确认充值")
        // The type is the platform name followed by the length picked.
        assertEquals("腾讯视频会员3个月", AppDriver.nextStarted(charge)!!.getStringExtra("type"))
    }

    @Test
    fun taobaoTablePage() {
        AppDriver.loginAs("13800000001", "123456")
        // The table page is started directly after the login, not through a home entry.
        val a = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), GroupGoodActivity::class.java))
        assertTrue(AppDriver.waitFor { AppDriver.texts(a).any { it.contains("网红零食大礼包一整箱休闲食品") } })
    }
}
