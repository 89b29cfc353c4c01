/*
 * Robolectric test of the red packet shown after login. It waits for a RedPacketDialog, opens it,
 * and checks the toast, the RedPacketStatus flag in AppUtils and the packet's status read straight
 * from the stub server. A second login with the flag cleared must show no new dialog, because the
 * server now reports the packet as collected.
 */
package com.dradarix.couponeleven.tribe

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.dialog.RedPacketDialog
import com.dradarix.couponeleven.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/** The red packet the tab host shows a signed-in user whose packet is not yet collected. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /**
     * A plain HTTP GET to the base URL that RetrofitWorker uses reads the server's record for
     * userId without going through the app.
     */
    private fun packet(userId: String) =
        URL(RetrofitWorker.baseUrl + "app/user/userHongBao/getMoneyByUserId?userId=$userId").readText()

    /**
     * ShadowDialog's shown list keeps dialogs after they are dismissed, which is why the last
     * check looks for more than one.
     */
    private fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<RedPacketDialog>()

    @Test
    fun theTabHostShowsAnUncollectedPacketWhoseOpeningCreditsIt() {
        AppDriver.loginAs("13800000002", "abc123")
        assertTrue(AppDriver.waitFor { shown().any { it.isShowing } })
        val dialog = shown().single()
        // tap searches this view tree for the 确定 text after the flip.
        val root = dialog.window!!.decorView
        assertEquals("1.88", dialog.findViewById<TextView>(R.id.tvPrice).text.toString())
        dialog.findViewById<View>(R.id.ivBG).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the 600 ms flip
        assertTrue(AppDriver.waitFor { AppDriver.toast() == "恭喜获得1.88元红包，已存入余额" })
        assertEquals("true", AppUtils.getString("RedPacketStatus", ""))
        // A status of 1 in the server's JSON marks the packet as collected.
        assertTrue(packet("1002").contains("\"status\":1"))
        AppDriver.tap(root, "确定")
        assertFalse(dialog.isShowing)

        // collected: the next start of the tab host asks again (the flag is gone) and shows nothing
        AppUtils.setString("RedPacketStatus", "")
        AppDriver.loginAs("13800000002", "abc123")
        assertFalse(AppDriver.waitFor(1500) { shown().size > 1 })
    }
}
