/*
 * Robolectric tests of the tribe screens reached from the Me tab: check-in, coupon gold, coupon
 * power, the workshop and the tribe cards. Each test logs in, pauses the choreographer, and from
 * then on moves time forward only through until, which steps the main looper and polls a
 * condition. Helpers open screens by tapping text and launching the intent that was recorded, and
 * they read texts, dialogs and list contents. Figures such as 1.25000, 120 or 30 are the stub
 * server's data for each user, as the asserts show.
 */
package com.dradarix.couponeleven.tribe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.adapter.CouponMoneyForceRecordAdapter
import com.dradarix.couponeleven.ui.dialog.CheckInSuccessDialog
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.ui.main.me.tribe.TicketTribeActivity
import com.dradarix.couponeleven.ui.main.tribe.checkin.CheckInActivity
import com.dradarix.couponeleven.ui.main.tribe.couponworkshop.CouponWorkShopActivity
import com.dradarix.couponeleven.ui.main.tribe.force.CouponForceActivity
import com.dradarix.couponeleven.ui.main.tribe.money.CouponMoneyActivity
import com.dradarix.couponeleven.ui.view.DiamondsContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Me → 捡券部落: check-in, coupon-gold, coupon-power and the workshop, against the server stand-in.
 * The tribe's diamonds float and the progress dialog spins without end, so after the login the
 * choreographer is paused and [until] steps the clock frame by frame instead of idling the looper.
 */
@RunWith(RobolectricTestRunner::class)
class TribeTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() {
        // the floating diamonds animate for ever: stop them, so that no later test's frames keep the looper running
        fun stop(v: View) { v.clearAnimation(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) stop(v.getChildAt(i)) }
        // WindowManagerGlobal holds the root view of every window, including dialogs, so the
        // recursion reaches every view on screen.
        android.view.WindowManagerGlobal.getInstance().windowViews.forEach { stop(it) }
        StubServer.stop()
    }

    /** Steps the clock until [done] holds; fails the test when it doesn't within 10 s. */
    private fun until(done: () -> Boolean) {
        // The loop is bounded by wall-clock time. Each pass moves looper time forward by 20 ms and
        // then sleeps 10 ms of real time so background work can finish. That allows at most about
        // 1000 passes, or about 20 s of looper time.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // done is checked only after a step, so even a condition that already holds costs one
            // 20 ms step.
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("waited 10 s in vain")
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Reads from the most recent dialog ShadowDialog has seen, so call it right after the tap that
     * opens that dialog.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()
    /** The text of the check-in success dialog (the reload that follows it shows the progress dialog). */
    private fun success(): String? {
        until { ShadowDialog.getShownDialogs().any { it is CheckInSuccessDialog } }
        // Taking the last success dialog makes a repeat check-in in the same test read its own
        // dialog.
        return ShadowDialog.getShownDialogs().filterIsInstance<CheckInSuccessDialog>().last().findViewById<TextView>(R.id.tvCheckInSuccess).text.toString()
    }
    /**
     * Each call consumes the next recorded intent, so calls must follow the taps in order; !!
     * fails the test if nothing was started.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity!!
    private fun open(a: Activity, word: String): Activity { AppDriver.tap(a, word); return AppDriver.launch(next(a)) }

    /** Logs in, opens the Me tab and taps 捡券部落, as the user would; waits for the tribe's totals. */
    private fun openTribe(phone: String = "13800000001", pwd: String = "123456"): Activity {
        val main = AppDriver.loginAs(phone, pwd) as MainActivity
        // The choreographer is paused only after login, so login runs as usual; after this, frames
        // run only as until moves the clock.
        ShadowChoreographer.setPaused(true)
        main.scrollToPage(4)
        until { main.findViewById<View>(R.id.newfrag_refreshLayout) != null }
        AppDriver.tap(main.findViewById<View>(R.id.newfrag_refreshLayout), "捡券部落")
        val tribe = AppDriver.launch(next(main))
        assertTrue(tribe is TicketTribeActivity)
        // tvMoney stays empty until the totals arrive from the server.
        until { text(tribe, R.id.tvMoney).isNotEmpty() }
        return tribe
    }

    /** Taps the tribe card titled [title] and returns the intent it starts. */
    private fun card(tribe: Activity, title: String): Intent {
        val rv = tribe.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The card order is fixed: 每日分享 at 0, 每日签到 at 1, 邀请好友 at 2.
        val pos = listOf("每日分享", "每日签到", "邀请好友").indexOf(title)
        // The scroll is repeated on each pass because the list may not be laid out yet; a card
        // that is not on screen has no view holder.
        until { rv.scrollToPosition(pos); AppDriver.texts(tribe); rv.findViewHolderForAdapterPosition(pos) != null }
        val item = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        assertEquals(title, item.findViewById<TextView>(R.id.tvTitle).text.toString())
        item.performClick()
        // Returns the intent without launching it, so the caller can either check its target or
        // launch it.
        return next(tribe)
    }

    private fun diamonds(tribe: Activity): List<View> {
        val c = tribe.findViewById<DiamondsContainer>(R.id.mDiamondContainer)
        // Diamonds are added to the container only after the data loads, so this waits for at
        // least one.
        until { c.childCount > 0 }
        return (0 until c.childCount).map { c.getChildAt(it) }
    }

    private fun records(a: Activity): List<Any> {
        val list = (a.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as CouponMoneyForceRecordAdapter).list
        // An empty history holds a single PageTipBean whose tip is filled in when loading ends.
        // The wait therefore ends on either more than one entry or a non-empty tip.
        until { list.size > 1 || (list[0] as PageTipBean).tip.isNotEmpty() }
        return list
    }

    /**
     * The resource the day's ImageView was drawn from, compared with the checked and unchecked
     * icons.
     */
    private fun day(a: Activity, id: Int) = shadowOf(a.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun checkInShowsTheWeekAndRankingAndCreditsCouponPower() {
        val checkIn = AppDriver.launch(card(openTribe(), "每日签到"))
        assertTrue(checkIn is CheckInActivity)
        // User 13800000001 starts with 120 coupon power.
        until { text(checkIn, R.id.tvCheckInNum) == "120" }
        assertEquals("点击签到", text(checkIn, R.id.tvCheckIn))
        // a two-day run: days 1-2 checked, day 3 not; the ranking lists the users, strongest first
        assertEquals(R.drawable.ic_act_check_in_true, day(checkIn, R.id.ivCheckInImage2))
        assertEquals(R.drawable.ic_act_check_in_false, day(checkIn, R.id.ivCheckInImage3))
        val texts = AppDriver.texts(checkIn)
        // The check passes only if 张小凡 is present and listed before 赵敏; a missing name gives -1
        // and fails it.
        assertTrue(texts.indexOf("张小凡") in 0 until texts.indexOf("赵敏"))

        AppDriver.tap(checkIn, "点击签到")
        assertEquals("+3券力值", success())
        until { text(checkIn, R.id.tvCheckIn) == "已签到" }
        // 120 + 3 from the check-in gives 123.
        assertEquals("123", text(checkIn, R.id.tvCheckInNum))
        assertEquals(R.drawable.ic_act_check_in_true, day(checkIn, R.id.ivCheckInImage3))

        AppDriver.tap(checkIn, "已签到")
        assertEquals("您今天已签到", toast())
    }

    @Test
    fun aSecondCheckInTheSameDayIsRefusedByTheServerAndALapsedRunStartsAgain() {
        // User 13800000002 starts with 30 power and day 1 unchecked.
        val main = AppDriver.loginAs("13800000002", "abc123")
        ShadowChoreographer.setPaused(true)
        val first = AppDriver.launch(Intent(main, CheckInActivity::class.java))
        until { text(first, R.id.tvCheckInNum) == "30" }
        assertEquals(R.drawable.ic_act_check_in_false, day(first, R.id.ivCheckInImage1))
        // A second copy of the screen is built from the same intent. Both load the state from
        // before the check-in, so first still shows 点击签到 after second checks in (30 + 1 = 31), and
        // first's later tap is refused by the server.
        val second = AppDriver.launch(Intent(first.intent))
        until { text(second, R.id.tvCheckInNum) == "30" }
        AppDriver.tap(second, "点击签到")
        assertEquals("+1券力值", success())
        until { text(second, R.id.tvCheckInNum) == "31" }

        AppDriver.tap(first, "点击签到")
        until { toast() == "今天已经签到过了" }
    }

    @Test
    fun collectedCouponGoldShowsInTheTotalsAndTheHistories() {
        val tribe = openTribe()
        // User 13800000001's totals. Collecting the 0.01200 diamond raises gold to 1.25000 +
        // 0.01200 = 1.26200.
        assertEquals("1.25000", text(tribe, R.id.tvMoney))
        assertEquals("120", text(tribe, R.id.tvDiamond))
        diamonds(tribe)
        AppDriver.tap(tribe, "0.01200")
        assertEquals("1.26200", text(tribe, R.id.tvMoney))
        // canClick comes back once the collect request ends; waiting for it keeps later taps clear
        // of the 请勿快速点击 refusal.
        until { tribe.findViewById<DiamondsContainer>(R.id.mDiamondContainer).canClick }

        // open reads the tribe's next started intent, so each of the three opens must follow its
        // own tap.
        val money = open(tribe, "券金")
        assertTrue(money is CouponMoneyActivity)
        assertEquals("券金：1.26200", text(money, R.id.tvCouponMoney))
        // Two records: the 0.01200 just collected and an earlier 0.05000.
        assertEquals(2, records(money).size)
        assertTrue(AppDriver.texts(money).containsAll(listOf("+0.01200", "+0.05000")))
        AppDriver.tap(money, "券金简介")
        assertEquals("券金简介", dialogText(R.id.tvDialogTitle))

        val force = open(tribe, "券力值")
        assertTrue(force is CouponForceActivity)
        assertEquals("券力值：120", text(force, R.id.tvCouponDiamond))
        assertEquals(2, records(force).size)
        AppDriver.tap(force, "券力值简介")
        assertEquals("券力值简介", dialogText(R.id.tvDialogTitle))

        val shop = open(tribe, "券工坊")
        assertTrue(shop is CouponWorkShopActivity)
        assertEquals("1.26200", text(shop, R.id.tvCouponTotalDataLeft))
        assertEquals("120", text(shop, R.id.tvCouponTotalDataRight))
    }

    @Test
    fun aSecondTapBeforeTheServerAnswersIsRefusedAndCollectedGoldIsGoneOnReload() {
        val tribe = openTribe()
        // Destructuring needs at least two diamonds. No looper time passes between the two clicks,
        // so the first request is still pending when the second click comes.
        val (a, b) = diamonds(tribe)
        a.performClick()
        b.performClick()
        assertEquals("请勿快速点击", toast())
        until { tribe.findViewById<DiamondsContainer>(R.id.mDiamondContainer).canClick }
        // The reload from the same intent must show a single diamond, with the collected one gone.
        val again = AppDriver.launch(Intent(tribe.intent))
        until { text(again, R.id.tvMoney).isNotEmpty() }
        assertEquals(1, diamonds(again).size)
    }

    @Test
    fun emptyHistoriesShowNoRecords() {
        // User 13800000003 has empty histories, so each list holds only the tip entry.
        val tribe = openTribe("13800000003", "654321")
        assertEquals("暂无记录", (records(open(tribe, "券金"))[0] as PageTipBean).tip)
        assertEquals("暂无记录", (records(open(tribe, "券力值"))[0] as PageTipBean).tip)
    }

    @Test
    fun tribeCardsOpenSharingCheckInAndInvite() {
        val tribe = openTribe()
        assertEquals(CheckInActivity::class.java.name, card(tribe, "每日签到").component!!.className)
        assertEquals(ShareInvitePicActivity::class.java.name, card(tribe, "邀请好友").component!!.className)
        val share = card(tribe, "每日分享")
        assertEquals(MainActivity::class.java.name, share.component!!.className)
        // The share card sends the user back to MainActivity with Type TribeFragment and finishes
        // the tribe screen.
        assertEquals("TribeFragment", share.getStringExtra("Type"))
        assertTrue(tribe.isFinishing)
    }
}
