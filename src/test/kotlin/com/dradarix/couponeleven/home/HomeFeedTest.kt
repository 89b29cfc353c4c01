package com.dradarix.couponeleven.home

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The view of page [pos] of the view pager [pager] whose pages [fm] holds, once the pager has made it. */
fun page(fm: FragmentManager, pager: Int, pos: Int): View {
    val find = { fm.findFragmentByTag("android:switcher:$pager:$pos")?.view }
    assertTrue(AppDriver.waitFor { find() != null })
    return find()!!
}

/** Logs in and waits for the home tab's header strips, which come from requests of their own. */
fun home(): Activity {
    val main = AppDriver.loginAs("13800000001", "123456")
    assertTrue(AppDriver.waitFor { AppDriver.texts(main).let { x -> x.any { it.contains("马上抢") } && x.contains("话费充值") && x.contains("雅韵") && x.any { it.startsWith("今日成交") } && x.any { it.startsWith("张** 购买了") } } })
    return main
}

/** The home tab: curated feed (ChoicenessFragment), flash-sale reminder, class tabs, entries. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @Before fun start() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun stop() { StubServer.stop() }


    @Test
    fun browseHomeFeed() {
        val main = home()
        val t = AppDriver.texts(main)
        assertTrue(t.containsAll(listOf("女装", "美食", "数码", "08:00", "20:00", "抢购中", "即将开始")))
        // the tab strip begins with the curated page shown here, then the classes
        assertTrue(t.indexOf("精选") in 0 until t.indexOf("女装"))
        // marquee: HTML rendered, not raw; tapping it opens the goods bought
        assertTrue(t.any { it.startsWith("张** 购买了") && it.contains("获得预估佣金￥") && !it.contains("<font") })
        AppDriver.tap(main, "购买了网红零食大礼包", exact = false)
        val bought = AppDriver.launch(AppDriver.nextStarted(main)!!)
        assertTrue(AppDriver.waitFor { AppDriver.texts(bought).any { it.contains("网红零食大礼包一整箱休闲食品") } })
        // flash-sale slot 3 goods, 24h hot strip, brand strip, recommended feed, entry grid
        assertTrue(t.any { it.contains("蓝牙耳机真无线降噪入耳式运动") })
        assertTrue(t.any { it.startsWith("今日成交") })
        assertTrue(t.contains("雅韵") && t.contains("话费充值"))
        // the recommended goods sit below the header row: scroll to their end as the user would
        val rv = main.findViewById<RecyclerView>(R.id.choiceness_rv)
        assertTrue(AppDriver.waitFor { rv.scrollToPosition(rv.adapter!!.itemCount - 1); AppDriver.texts(main).contains("每日坚果混合装30包孕妇零食") })
        // a class tab shows its sub-classes and goods (HomeGeneralClassFragment); 价格 sorts them cheapest first
        AppDriver.tap(main, "女装")
        val home = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("android:switcher:${R.id.mViewPager}:0")!!
        val cls = page(home.childFragmentManager, R.id.newhomefrag_viewpager, 1)
        val dress = "夏季新款碎花雪纺连衣裙女中长款"
        val tee = "纯棉短袖T恤男宽松百搭半袖"
        assertTrue(AppDriver.waitFor { AppDriver.texts(cls).let { it.containsAll(listOf("连衣裙", "T恤")) && it.indexOf(dress) in 0 until it.indexOf(tee) } })
        AppDriver.tap(cls, "价格")
        assertTrue(AppDriver.waitFor { AppDriver.texts(cls).let { it.indexOf(tee) in 0 until it.indexOf(dress) } })
    }

    @Test
    fun flashSaleReminder() {
        val cal = Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        val main = home()
        // an open slot's button buys: opens the goods detail
        AppDriver.tap(main, "马上抢")
        assertEquals("GoodDetailActivity", shadowOf(main).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        AppDriver.tap(main, "15:00")
        assertTrue(AppDriver.waitFor { AppDriver.texts(main).contains("提醒我") })
        Thread.sleep(1000) // the button ignores clicks within a second of the last one (the screen's start counts)
        AppDriver.tap(main, "提醒我")
        assertEquals("将在开抢前1分钟提醒！", AppDriver.toast())
        // the calendar helper stored the goods' event with an alarm 1 minute before
        val ev = cal.rows["events"]!!.single()
        assertTrue(AppDriver.texts(main).any { it.trim() == ev.getAsString(CalendarContract.Events.DESCRIPTION) })
        assertEquals(1, cal.rows["reminders"]!!.single().getAsInteger(CalendarContract.Reminders.MINUTES))
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun homeEntries() {
        val main = home()
        // brand strip -> the brand's goods page
        AppDriver.tap(main, "雅韵")
        val brand = AppDriver.launch(AppDriver.nextStarted(main)!!)
        assertTrue(AppDriver.waitFor { AppDriver.texts(brand).containsAll(listOf("雅韵", "夏季新款碎花雪纺连衣裙女中长款", "纯棉短袖T恤男宽松百搭半袖")) })
        // top banner of type PRODUCT -> topic list of its favourites id
        AppDriver.texts(main)
        val banner = main.findViewById<View>(R.id.choiceness_mBanner)
        fun page(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { page(g.getChildAt(it)) } }
        assertTrue(AppDriver.waitFor { page(banner) != null })
        page(banner)!!.performClick()
        val hqt = AppDriver.launch(AppDriver.nextStarted(main)!!)
        assertTrue(AppDriver.waitFor { AppDriver.texts(hqt).contains("夏季新款碎花雪纺连衣裙女中长款") })
        // mini-program entry hands the request to WeChat and opens no screen here
        AppDriver.tap(main, "小程序")
        assertEquals(null, shadowOf(main).nextStartedActivity)
        // message centre with its two tabs
        AppDriver.tap(main, "消息")
        val msg = AppDriver.launch(AppDriver.nextStarted(main)!!)
        assertTrue(AppDriver.texts(msg).containsAll(listOf("消息", "收益消息", "系统消息")))
        // the floating picture button (天天领红包, a link) opens its page
        val act = main.findViewById<View>(R.id.newhomefrag_activityBut)
        assertTrue(AppDriver.waitFor { act.performClick(); shadowOf(main).peekNextStartedActivity() != null })
        val web = shadowOf(main).nextStartedActivity
        assertEquals("ShopWebActivity", web.component!!.shortClassName.substringAfterLast('.'))
        assertTrue(web.getStringExtra("url")!!.endsWith("/page/activity"))
    }
}

/** The phone's calendar as CalendarReminderUtils uses it: rows per table, ids from 1, found by one value. */
class PhoneCalendar : ContentProvider() {
    val rows = HashMap<String, MutableList<ContentValues>>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, v: ContentValues?): Uri {
        val t = rows.getOrPut(uri.pathSegments[0]) { ArrayList() }
        t.add(v!!)
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), t.size.toLong())
    }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_id")).apply {
        rows[uri.pathSegments[0]]?.forEachIndexed { i, v -> if (v.valueSet().any { it.value == a!![0] }) addRow(arrayOf(i + 1L)) }
    }
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
