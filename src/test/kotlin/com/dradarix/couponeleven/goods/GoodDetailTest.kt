/*
 * Drives a goods detail opened from the home feed or from a shop channel. It checks the price,
 * coupon and reward texts, and buying through the Taobao trade SDK, the PDD promotion web page and
 * the JD launcher. The login gate comes first: an anonymous user is sent to NewLoginActivity, and
 * a logged-in user without a Taobao authorisation gets no screen and no toast. The wait dialog's 3
 * s close is checked on a TestScheduler installed as RxJava's computation scheduler. That
 * scheduler is reset in a finally block so the other tests run on real schedulers.
 */
package com.dradarix.couponeleven.goods

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Goods detail from a goods list: pictures, price, coupon, reward; buying by source, behind the login and Taobao gates. */
@RunWith(RobolectricTestRunner::class)
class GoodDetailTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    @Test
    fun detailShowsPriceCouponAndRewardAndBuyHandsTheTaobaoItemToTheTradeSdk() {
        val detail = GoodsPath.detailFromHome(AppDriver.loginAs("13800000001", "123456"))
        assertTrue(GoodsPath.shows(detail, "     夏季新款碎花雪纺连衣裙女中长款", "券后", "¥99.00", "¥30", "￥11.09", "购买省￥41.09"))
        // the wait dialog ("请稍候") closes 3 s after the last tap, on a clock this test moves
        val clock = TestScheduler()
        // Any timer the app creates on the computation scheduler from here on counts on clock, so
        // time moves only through after().
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            AppDriver.tap(detail, "领券")
            // The first tap reaches the trade SDK, which fails with code -1, and the app shows the
            // SDK's code and message in the toast.
            assertTrue(AppDriver.waitFor { toast() == "电商SDK出错,错误码=-1 / 错误消息=Taobao trade service is not available" })
            AppDriver.tap(detail, "领券")
            val wait = ShadowDialog.getLatestDialog()
            // Advances the virtual clock, then idles the main looper so that work posted to the
            // main thread by the timers runs before the next assertion.
            fun after(s: Long) { clock.advanceTimeBy(s, TimeUnit.SECONDS); shadowOf(Looper.getMainLooper()).idle() }
            after(3)
            assertFalse(wait.isShowing)
            after(1)
            AppDriver.tap(detail, "领券") // a new wait, shown its own 3 s
            after(2)
            // On the clock: second tap at t=0, closed by t=3; third tap at t=4, and at t=6 only 2
            // s have passed. The assertion reads wait, the dialog taken after the second tap, so
            // it holds only if the third tap shows that same dialog object again.
            assertTrue(wait.isShowing)
        } finally { RxJavaPlugins.reset() }
    }

    @Test
    fun buyingNeedsALoginAndATaobaoAuthorisation() {
        // MainActivity is built directly, without a login, so the detail has no user and 领券 leads
        // to the login screen.
        val anon = GoodsPath.detailFromHome(Robolectric.buildActivity(MainActivity::class.java).setup().visible().get())
        AppDriver.tap(anon, "领券")
        assertEquals(NewLoginActivity::class.java.name, shadowOf(anon).nextStartedActivity.component!!.className)
        // Not authorised: the Taobao sign-in comes first; the stand-in refuses it, so nothing opens.
        val detail = GoodsPath.detailFromHome(AppDriver.loginAs("13800000002", "abc123"))
        // The count before the tap lets the final equality prove that the tap showed no toast.
        val toasts = ShadowToast.shownToastCount()
        AppDriver.tap(detail, "领券")
        // The condition never holds, so this just waits 1 s for any request the tap started to
        // answer.
        AppDriver.waitFor(1000) { false }
        assertNull(shadowOf(detail).nextStartedActivity)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun aPddItemOpensItsPromotionPageAndAJdItemGoesToKepler() {
        val main = AppDriver.loginAs("13800000001", "123456")
        val pdd = GoodsPath.detailFromChannel(main, 0)
        // Row 0 alone is not enough; the wait needs at least one row after it before the rows are
        // touched.
        assertTrue(AppDriver.waitFor { (pdd.findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount ?: 0) > 1 })
        val rows = pdd.findViewById<RecyclerView>(R.id.mRecyclerView)
        val count = rows.adapter!!.itemCount
        // Each click on clGoodDetail toggles the pictures. Two clicks must leave the adapter with
        // the count it had, so hiding and showing add or lose no rows.
        repeat(2) { GoodsPath.row(pdd, rows, 0).findViewById<View>(R.id.clGoodDetail).performClick() } // hide its pictures, show them again
        assertEquals(count, rows.adapter!!.itemCount)
        AppDriver.tap(pdd, "领券")
        val web = AppDriver.launch(AppDriver.nextStarted(pdd)!!)
        assertEquals(ShopWebActivity::class.java, web.javaClass)
        // The promotion URL carries the goods id and the logged-in user's id.
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl.contains("/pdd/goods?id=800001&uid=1001"))
        assertTrue(AppDriver.texts(web).contains("拼多多"))

        val jd = GoodsPath.detailFromChannel(main, 1)
        assertTrue(AppDriver.waitFor { (jd.findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount ?: 0) > 1 }) // its link has come
        AppDriver.tap(jd, "领券")
        // The JD path opens no screen here, so the test waits for the startJD log line with status
        // 3.
        assertTrue(AppDriver.waitFor { ShadowLog.getLogsForTag("startJD").any { it.msg == "status=3" } })
    }
}
