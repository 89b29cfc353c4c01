/*
 * Robolectric tests for the membership upgrade and course purchase. Each flow reaches a pay screen
 * through Me.tap and chooses WeChat Pay. The app then answers with a toast that WeChat is not
 * installed and starts nothing. The tests check the order that the stub server stored in its
 * upgradeOrders array. The course test first seeds a paid order, so that one course package shows
 * as bought.
 */
package com.dradarix.couponeleven.me

import android.app.Activity
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.me.experiencemen.ExperienceCurriculumActivity
import com.dradarix.couponeleven.ui.main.me.experiencemen.ExperienceMenActivity
import com.dradarix.couponeleven.ui.main.me.experiencemen.ExperienceMenPayActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Membership upgrade and course purchase: the server creates the order, WeChat Pay is not installed, it stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /** Pays with WeChat and waits for the app's answer to the not-installed WeChat. */
    private fun payWithWeChat(pay: Activity) {
        AppDriver.tap(pay, "微信支付")
        AppDriver.tap(pay, "立即支付", exact = false)
        AppDriver.waitFor { AppDriver.toast() == "您必需要安装微信才能发起微信支付哦！" }
        assertEquals("您必需要安装微信才能发起微信支付哦！", AppDriver.toast())
        // After the toast, no activity has been started from the pay screen.
        assertNull(shadowOf(pay).nextStartedActivity)
    }

    @Test
    fun membershipOrderIsCreatedAndStaysUnpaid() {
        val landing = Me.tap(Me.open(), "首席体验官")
        assertTrue(landing is ExperienceMenActivity)
        val pay = Me.tap(landing, "立即开通", exact = false)
        assertTrue(pay is ExperienceMenPayActivity)
        assertEquals("立即支付 ¥1987.00", Me.text(pay, R.id.experiencepay_but))
        payWithWeChat(pay)
        // single fails unless the upgradeOrders array holds exactly one order, so exactly one
        // order must have been created.
        val order = Me.stored("upgradeOrders").single().asJsonObject
        // The stored order has user 1001, type "0", amount 1987.00, status "0" and channel WXPAY.
        assertEquals(listOf("1001", "0", "1987.00", "0", "WXPAY"),
            listOf("userId", "type", "amount", "status", "payChannel").map { order.get(it).asString })
    }

    @Test
    fun coursePurchaseKeepsBoughtPackagesDisabled() {
        // A type "1", updown "2" order with status "1" is seeded for user 1001 before the landing
        // screen opens. The seeding reaches the server only if an upgradeOrders array already
        // exists in db.
        Me.stored("upgradeOrders").add(JsonObject().apply {
            addProperty("orderNum", "UP1"); addProperty("userId", "1001"); addProperty("type", "1")
            addProperty("updown", "2"); addProperty("amount", "8400.00"); addProperty("status", "1")
        })
        val landing = Me.tap(Me.open(), "首席体验官")
        val course = Me.tap(landing, "购买课程")
        assertTrue(course is ExperienceCurriculumActivity)
        // 课程（下） is bought: its button reads 已购买 and opens nothing
        assertTrue(AppDriver.shows(course, "课程（上）", "¥", "8400.00", "购买课程（上）", "课程（下）", "已购买"))
        // Tapping the bought package starts no activity.
        AppDriver.tap(course, "已购买")
        assertNull(shadowOf(course).nextStartedActivity)
        val pay = Me.tap(course, "购买课程（上）")
        assertEquals("立即支付 ¥8400.00", Me.text(pay, R.id.experiencepay_but))
        payWithWeChat(pay)
        // The new order follows the seeded one at index 1, with type "1", updown "1", the course
        // price and status "0".
        val order = Me.stored("upgradeOrders")[1].asJsonObject
        assertEquals(listOf("1", "1", "8400.00", "0"), listOf("type", "updown", "amount", "status").map { order.get(it).asString })
    }
}
