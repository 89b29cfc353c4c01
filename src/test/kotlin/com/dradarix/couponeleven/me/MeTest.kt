/*
 * Holds the steps shared by the me-package tests, plus the tests for the me tab's profile card.
 * Me.open logs in, switches MainActivity to page 4 and blocks until the invite-code line is
 * filled, so callers start from a loaded profile. Me.tap searches the me tab's own view when it
 * exists, then launches whatever activity the tap started. Me.stored reads the stub server's
 * internal JSON state by reflection. Tests use it to check what a screen submitted, or to seed
 * data before opening a screen.
 */
package com.dradarix.couponeleven.me

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Steps the me-tab tests share: log in, open tab 4, tap an entry and open the screen it starts. */
internal object Me {
    /**
     * The defaults log in as the account whose profile shows 张小凡, SVIP and the invite code ZX1001.
     * Other tests pass other credentials to get other users.
     */
    fun open(phone: String = "13800000001", pwd: String = "123456"): MainActivity {
        val main = AppDriver.loginAs(phone, pwd) as MainActivity
        main.scrollToPage(4)
        // The wait ends only once the invite-code text starts with its prefix, which is the test's
        // signal that the profile request has filled the tab.
        assertTrue(AppDriver.waitFor { main.findViewById<TextView>(R.id.newfrag_tvYQCode)?.text?.startsWith("邀请码：") == true })
        return main
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Taps [word] on [from] (on the tab host, in the me tab) and launches the screen that tap starts. */
    fun tap(from: Activity, word: String, exact: Boolean = true): Activity {
        // The search is limited to the me tab's refresh layout so that the same word elsewhere on
        // the tab host cannot match. Activities without that view are searched whole.
        val me = from.findViewById<View>(R.id.newfrag_refreshLayout)
        if (me != null) AppDriver.tap(me, word, exact) else AppDriver.tap(from, word, exact)
        // This throws an AssertionError when the tap started no activity, instead of failing later
        // on a null.
        return AppDriver.launch(AppDriver.nextStarted(from) ?: throw AssertionError("nothing started"))
    }

    /** A list of the server stand-in's state, as it stored it. */
    fun stored(name: String): JsonArray {
        // db is read as a static field, hence get(null). The returned array is the server's own
        // object, so adding to it changes what the server sees.
        val f = StubServer::class.java.getDeclaredField("db")
        f.isAccessible = true
        // When db has no array under name, a new empty array is returned that is not attached to
        // db. Adding to that array therefore changes nothing on the server.
        return (f.get(null) as JsonObject).getAsJsonArray(name) ?: JsonArray()
    }
}

/** Me tab (NewMeFragment): profile, level card, balance and earnings, invite code. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    @Test
    fun profileShowsNameInviteCodeBalanceAndLevel() {
        val main = Me.open()
        assertEquals("张小凡", Me.text(main, R.id.newfrag_tvNickName))
        assertEquals("邀请码：ZX1001", Me.text(main, R.id.newfrag_tvYQCode))
        // The amount is split over two TextViews, and only their texts joined give the full
        // figure.
        assertEquals("42.32", Me.text(main, R.id.newfrag_tvYuED) + Me.text(main, R.id.newfrag_tvYuEX))
        assertEquals("7.69", Me.text(main, R.id.newfrag_tvDJSSYPriceD) + Me.text(main, R.id.newfrag_tvDJSSYPriceX))
        assertEquals("62.32", Me.text(main, R.id.newfrag_tvYJSSYPriceD) + Me.text(main, R.id.newfrag_tvYJSSYPriceX))
        assertEquals("SVIP", Me.text(main, R.id.newfrag_tvVIP))
        // For the SVIP user the background image is VISIBLE. The VIP test below expects it
        // INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.newfrag_ivSvipBG).visibility)
        // The copy button is found inside the me tab's refresh layout, the same scope that Me.tap
        // uses.
        AppDriver.tap(main.findViewById<View>(R.id.newfrag_refreshLayout), "复制")
        assertEquals("邀请码已复制", AppDriver.toast())
        val cm = main.getSystemService(ClipboardManager::class.java)
        assertEquals("ZX1001", cm.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun vipUserGetsTheVipCardWithoutTheSvipBackground() {
        val main = Me.open("13800000002", "abc123")
        assertEquals("VIP", Me.text(main, R.id.newfrag_tvVIP))
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.newfrag_ivSvipBG).visibility)
        assertEquals("24.90", Me.text(main, R.id.newfrag_tvYuED) + Me.text(main, R.id.newfrag_tvYuEX))
    }
}
