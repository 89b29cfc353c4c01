/*
 * Robolectric tests for the seeding page of the main tab host. Each test logs in through AppDriver
 * against the StubServer started in setUp, moves the tab host to page 2 and the seeding ViewPager
 * to one sub-page, then waits for that sub-page's RecyclerView to fill. Rows are then tapped by
 * their visible text, and the tests check the clipboard, the latest toast and what the stub server
 * reports. The shared lateinit field main is set only by tab and read by every later row and text
 * lookup, so tab must run first in each test.
 */
package com.dradarix.couponeleven.share

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.home.topic.TopicHDKActivity
import com.dradarix.couponeleven.ui.main.seeding.BoutiqueFragment
import com.dradarix.couponeleven.ui.main.seeding.GoodCommodityFragment
import com.dradarix.couponeleven.ui.main.seeding.SeedingFragment
import com.dradarix.couponeleven.ui.main.seeding.SingleCommodityFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Drags [v]'s content up by 500 px, as a finger pulling for the next page. */
fun pullUp(v: View) {
    // Every event uses the same down time and event time t, so only the coordinates change between
    // events.
    val t = SystemClock.uptimeMillis()
    var y = 1500f
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, y, 0))
    // y goes 1400, 1300, … 300, which gives 12 MOVE events and 1200 px of travel in all; UP is
    // then sent at y 300.
    while (y > 300f) { y -= 100f; v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500f, y, 0)) }
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500f, y, 0))
}

/**
 * Runs on Robolectric, so views, the looper, toasts and the clipboard are simulated in the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class SeedingTest {
    /**
     * Each test gets a running stub server and granted permissions before it logs in; tearDown
     * stops the server after each test.
     */
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    private lateinit var main: MainActivity

    /**
     * Logs in, switches the tab host to page 2 and waits until a fragment of cls exists; only then
     * does it set the seeding ViewPager to page. It looks the fragment up again and waits for its
     * list rvId to hold at least one item, then returns both.
     */
    private fun <T : Fragment> tab(phone: String, pwd: String, cls: Class<T>, page: Int, rvId: Int): Pair<T, RecyclerView> {
        main = AppDriver.loginAs(phone, pwd) as MainActivity
        main.scrollToPage(2)
        // waitFor returns whether the condition came true in time, so assertTrue turns a timeout
        // into a test failure.
        assertTrue(AppDriver.waitFor { findFrag(main.supportFragmentManager, cls) != null })
        findFrag(main.supportFragmentManager, SeedingFragment::class.java)!!.requireView()
            .findViewById<ViewPager>(R.id.seeding_viewpager).currentItem = page
        val f = findFrag(main.supportFragmentManager, cls)!!
        val rv = f.requireView().findViewById<RecyclerView>(rvId)
        // The adapter may still be null before data arrives, so a missing adapter counts as zero
        // items.
        assertTrue(AppDriver.waitFor { (rv.adapter?.itemCount ?: 0) > 0 })
        return Pair(f, rv)
    }

    @Test
    fun shareSingleProductPostToWechatFriend() {
        // The first single-commodity row for user 13800000001. Its text must reach the clipboard,
        // the server's share page and that user's daily share record.
        val (_, rv) = tab("13800000001", "123456", SingleCommodityFragment::class.java, 0, R.id.singleCommodity_rv)
        assertTrue(AppDriver.texts(main).any { it.startsWith("仙女必备！碎花裙上身超显瘦") })
        AppDriver.tap(row(main, rv, 0), "356") // the share button: a placeholder icon and its click count
        pickWechatFriend()
        assertTrue(AppDriver.waitFor { toast() == "复制成功" })
        assertEquals("仙女必备！碎花裙上身超显瘦\n夏季新款碎花雪纺连衣裙女中长款", clip())
        assertTrue(server("share/item?id=1").contains("夏季新款碎花雪纺连衣裙女中长款"))
        // This is polled rather than read once, so the daily share record can appear after the
        // toast.
        assertTrue(AppDriver.waitFor { server("app/article/shareDay?userId=1001").contains("今日已分享") })
    }

    @Test
    fun taobaoPasswordIsCopiedOnlyForAnAuthorisedUser() {
        // Declared with var so that the second user's list can replace rv.
        var (_, rv) = tab("13800000001", "123456", SingleCommodityFragment::class.java, 0, R.id.singleCommodity_rv)
        AppDriver.tap(row(main, rv, 0), "复制淘口令")
        // The expected password is 11 word characters between two ￥ signs. The copy does not
        // finish at once, hence the wait.
        assertTrue(AppDriver.waitFor { clip().matches(Regex("￥\\w{11}￥")) })
        assertEquals("复制成功", toast())
        AppDriver.tap(row(main, rv, 0), "领券下单更划算") // the comment
        // This overwrites the password in the clipboard, so the later check can tell whether the
        // second user's tap copied anything.
        assertEquals("领券下单更划算", clip())
        // The second login also reassigns main, so row reads the new activity.
        rv = tab("13800000002", "abc123", SingleCommodityFragment::class.java, 0, R.id.singleCommodity_rv).second
        // Clears earlier toasts, so a null from toast() shows this tap produced none.
        ShadowToast.reset()
        AppDriver.tap(row(main, rv, 0), "复制淘口令")
        // A condition that never holds turns waitFor into a plain 1500 ms wait, giving any copy
        // time to happen before the checks.
        AppDriver.waitFor(1500) { false }
        assertEquals("领券下单更划算", clip())
        assertEquals(null, toast())
    }

    @Test
    fun goodsSpecialsPageAndCopy() {
        val (f, rv) = tab("13800000001", "123456", GoodCommodityFragment::class.java, 1, R.id.goodCommodity_rv)
        // The first page of this list holds 2 items.
        assertEquals(2, rv.adapter!!.itemCount)
        AppDriver.texts(main)
        // The first pull loads the next page and takes the count from 2 to 3.
        pullUp(f.requireView().findViewById(R.id.goodCommodity_smart))
        assertTrue(AppDriver.waitFor { rv.adapter!!.itemCount == 3 })
        AppDriver.texts(main)
        // A second pull must add nothing: after 1500 ms the count is still 3.
        pullUp(f.requireView().findViewById(R.id.goodCommodity_smart))
        AppDriver.waitFor(1500) { false }
        assertEquals(3, rv.adapter!!.itemCount)
        // Scrolls back so row 0 is bound before its copy button is tapped.
        rv.scrollToPosition(0)
        AppDriver.tap(row(main, rv, 0), "复制")
        assertEquals("碎花雪纺连衣裙，券后只要99元", clip())
        assertEquals("复制成功", toast())
    }

    @Test
    fun topicSpecialOpensItsGoods() {
        // Page 2 is the boutique list; row 1 is the topic checked here.
        val (_, rv) = tab("13800000001", "123456", BoutiqueFragment::class.java, 2, R.id.boutiqueCommodity_rv)
        val r = row(main, rv, 1)
        assertEquals("吃货囤货节", r.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(r.findViewById<TextView>(R.id.tvTime).text.startsWith("活动时间 "))
        r.performClick()
        // Robolectric only records the started intent, so nextStarted takes it and launch builds
        // the topic activity from it.
        val topic = AppDriver.launch(AppDriver.nextStarted(main)!!) as TopicHDKActivity
        val goods = topic.findViewById<RecyclerView>(R.id.topicHDK_rv)
        assertTrue(AppDriver.waitFor { goods.adapter!!.itemCount == 3 })
        assertTrue(AppDriver.texts(topic).containsAll(listOf("精选专场", "网红零食大礼包一整箱休闲食品", "每日坚果混合装30包孕妇零食")))
    }
}
