/*
 * Robolectric tests of start-up routing. The activity SplashActivity asks to start shows where it
 * sends the user, and the choice depends on two values in AppUtils storage, is_first and user_id.
 * The first test starts with neither value set, goes to the guide's last page and checks that its
 * start button stores is_first = "1" and opens login. The second test sets is_first itself and
 * then user_id, running the splash once after each change to reach both branches.
 */
package com.dradarix.couponeleven.start

import androidx.viewpager.widget.ViewPager
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.SplashActivity
import com.dradarix.couponeleven.ui.main.WelcomeActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: Splash routes to the guide on first run, to the tabs with a stored user, else to login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /**
     * setup() drives the splash through its lifecycle. The function checks the splash's title text
     * and returns the class name of the activity it asked to start; !! fails the test if it
     * started none.
     */
    private fun splashOpens(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(AppDriver.texts(splash).contains("优惠券"))
        return AppDriver.nextStarted(splash)!!.component!!.className
    }

    @Test
    fun firstRunShowsThreeGuidePagesAndStartOnTheLastStoresTheFlagAndOpensLogin() {
        assertEquals(WelcomeActivity::class.java.name, splashOpens())
        val guide = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.mViewPager)!!
        assertEquals(3, pager.adapter!!.count)
        // The start button's text is not among the guide's texts while the first page is shown.
        assertFalse(AppDriver.texts(guide).contains("进入首页"))
        pager.currentItem = 2 // swiped to the last page, which shows the start button
        AppDriver.tap(guide, "进入首页")
        // The tap stores the first-run flag that the later-start test sets by hand.
        assertEquals("1", AppUtils.getString("is_first", ""))
        assertEquals(NewLoginActivity::class.java.name, AppDriver.nextStarted(guide)!!.component!!.className)
    }

    @Test
    fun laterStartsGoToTheTabsWithAStoredUserElseToLogin() {
        AppUtils.setString("is_first", "1")
        assertEquals(NewLoginActivity::class.java.name, splashOpens())
        AppUtils.setString("user_id", "1001")
        assertEquals(MainActivity::class.java.name, splashOpens())
        // The splash's intent is not launched by Robolectric, so MainActivity is built directly to
        // count its tabs.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(5, main.findViewById<TabLayout>(R.id.mTabLayout)!!.tabCount)
    }
}
