/*
 * Robolectric tests for the earnings screens. Each test reaches its screen through Me.tap, waits
 * for the stub server's figures and then checks sums, explanation dialogs and monthly lists.
 * pickYear drives the month-picker dialog shared by the pending and settled screens. pickYear
 * turns the year by calling the wheel's change listener directly, then confirms or cancels. The
 * pending test checks three things: paging past the end, that a cancelled pick does not change
 * what a refresh loads, and the empty state for a year with no records.
 */
package com.dradarix.couponeleven.me

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.me.profit.ProfitActivity
import com.dradarix.couponeleven.ui.main.me.profit.record.NotProfitRecordActivity
import com.dradarix.couponeleven.ui.main.me.profit.record.ProfitRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Earnings: overview with its explanations, pending by month, settled online / offline by month. */
@RunWith(RobolectricTestRunner::class)
class ProfitTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /** Opens the month picker (时间选择), turns the year wheel to [year] and taps [button] (完成 or 取消). */
    private fun pickYear(a: Activity, year: Int, button: String = "完成") {
        AppDriver.tap(a, "时间选择")
        val wheels = ArrayList<NumberPicker>()
        fun walk(v: View) { if (v is NumberPicker) wheels.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(a.window.decorView)
        // Only the listener is notified, with the wheel's current value as the old value. The
        // wheel's own value is left unchanged.
        shadowOf(wheels[0]).onValueChangeListener.onValueChange(wheels[0], wheels[0].value, year)
        AppDriver.tap(a, button)
    }

    /**
     * This counts adapter items, so rows that are not laid out are included.
     */
    private fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun overviewShowsTheServerSumsAndExplainsThem() {
        val profit = Me.tap(Me.open(), "我的收益")
        assertTrue(profit is ProfitActivity)
        assertTrue(AppDriver.waitFor { Me.text(profit, R.id.tvUserBalance) == "42.32" })
        assertEquals("累计结算收益：¥62.32", Me.text(profit, R.id.tvUserTotalSettleProfit))
        assertEquals("5.02", Me.text(profit, R.id.tvTodayEvaluateProfitMoney))
        assertEquals("1", Me.text(profit, R.id.tvTodayPayNum))
        assertEquals("2.67", Me.text(profit, R.id.tvYesterdayEvaluateProfitMoney))
        AppDriver.tap(profit, "提现规则")
        // The explanation opens as a dialog. Its title is read from the dialog's own view, not
        // from the activity.
        val d = ShadowDialog.getLatestDialog()
        assertEquals("提现规则", d.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The dismiss button lives in the dialog's window, so it is searched for there.
        AppDriver.tap(d.window!!.decorView, "知道了")
        AppDriver.tap(profit, "上月结算")
        assertEquals("上月结算", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun pendingEarningsByMonth() {
        val pending = Me.tap(Me.open(), "待结算收益")
        assertTrue(pending is NotProfitRecordActivity)
        assertTrue(AppDriver.waitFor { rows(pending, R.id.notProfit_rv) == 2 })
        assertTrue(AppDriver.texts(pending).containsAll(listOf("5.02", "2.67")))
        // pulling up past the end says so; this month picked again can be paged on once more
        val list = pending.findViewById<View>(R.id.notProfit_smartrefresh)
        // The first pass uses the month the screen opened with. The second pass picks the current
        // year again, then checks that paging still works after the reload.
        for (again in listOf(false, true)) {
            if (again) pickYear(pending, Calendar.getInstance()[Calendar.YEAR])
            // Before dragging, the test waits until the loading dialog is closed and the rows are
            // back.
            assertTrue(AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == false && AppDriver.texts(pending).contains("5.02") })
            // The toast count is recorded first, so that only a toast shown after this drag can
            // satisfy the wait.
            val toasts = ShadowToast.shownToastCount()
            // A negative drag pulls the list up to load the next page.
            AppDriver.drag(list, -600f)
            assertTrue(AppDriver.waitFor { ShadowToast.shownToastCount() > toasts && AppDriver.toast() == "没有更多数据了！" })
        }
        // a year turned to and cancelled is not the month that a pull-to-refresh loads
        pickYear(pending, 2016, "取消")
        // A positive drag pulls down to refresh. The loading dialog appears and then closes, and
        // two rows remain, so the refresh used the month from before the cancelled pick.
        AppDriver.drag(list, 600f)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(AppDriver.waitFor { !ShadowDialog.getLatestDialog().isShowing })
        assertEquals(2, rows(pending, R.id.notProfit_rv))
        assertEquals(View.VISIBLE, pending.findViewById<View>(R.id.notProfit_rv).visibility)
        // Confirming 2016 loads a year with no records, which shows the empty message and sets the
        // list to GONE.
        pickYear(pending, 2016)
        AppDriver.waitFor { Me.text(pending, R.id.notProfit_errormsg) == "您还没有收益记录哦" }
        assertEquals("您还没有收益记录哦", Me.text(pending, R.id.notProfit_errormsg))
        assertEquals(View.GONE, pending.findViewById<View>(R.id.notProfit_rv).visibility)
    }

    @Test
    fun settledEarningsOnlineAndOfflineByMonth() {
        val settled = Me.tap(Me.open(), "已结算收益")
        assertTrue(settled is ProfitRecordActivity)
        assertTrue(AppDriver.waitFor { rows(settled, R.id.onlineProfit_rv) == 2 })
        assertTrue(AppDriver.texts(settled).containsAll(listOf("11.08", "1.24")))
        // Switching to the offline tab loads its own list, which holds a single row.
        AppDriver.tap(settled, "线下收益")
        assertTrue(AppDriver.waitFor { rows(settled, R.id.offlineProfit_rv) == 1 })
        assertTrue(AppDriver.texts(settled).contains("50.00"))
        AppDriver.tap(settled, "线上收益")
        // The year is picked on the online tab, and its error message is the one checked.
        pickYear(settled, 2016)
        AppDriver.waitFor { Me.text(settled, R.id.onlineProfit_errormsg) == "您还没有收益记录哦" }
        assertEquals("您还没有收益记录哦", Me.text(settled, R.id.onlineProfit_errormsg))
    }
}
