package com.dradarix.couponeleven.tribe

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.dialog.RedPacketDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/**
 * RedPacketDialog: no code shows it and none implies its holder, so it is shown on the screen the
 * login opens, with the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    private var taps = 0

    /** Shows the dialog on [host], taps the packet and lets the 600 ms flip run; returns the dialog. */
    private fun open(host: android.app.Activity): RedPacketDialog {
        val dialog = RedPacketDialog(host, R.style.DialogStyle, object : OnClickListener {
            override fun click(arg1: Int, arg2: Any) { taps++ }
        }, "1.88")
        dialog.show()
        assertEquals("1.88", dialog.findViewById<TextView>(R.id.tvPrice).text.toString())
        dialog.findViewById<View>(R.id.ivBG).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        return dialog
    }

    private fun packet(userId: String) =
        URL(RetrofitWorker.baseUrl + "app/user/userHongBao/getMoneyByUserId?userId=$userId").readText()

    @Test
    fun openingARedPacketCreditsItAndShowsTheServersText() {
        val host = AppDriver.loginAs("13800000002", "abc123")
        val shown = ShadowToast.shownToastCount()
        val dialog = open(host)
        assertTrue(AppDriver.waitFor { ShadowToast.shownToastCount() > shown })
        assertEquals("恭喜获得1.88元红包，已存入余额", AppDriver.toast())
        assertEquals("true", AppUtils.getString("RedPacketStatus", ""))
        assertTrue(packet("1002").contains("\"status\":1"))
        dialog.findViewById<View>(R.id.viewBut).performClick()
        assertEquals(1, taps)

        // a second opening is refused by the server, which the dialog passes over in silence
        dialog.dismiss()
        AppUtils.setString("RedPacketStatus", "")
        open(host)
        AppDriver.waitFor(1500) { false }
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals("", AppUtils.getString("RedPacketStatus", ""))
    }
}
