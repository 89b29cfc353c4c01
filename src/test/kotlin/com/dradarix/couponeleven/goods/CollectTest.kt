/*
 * Logs in as a seeded user, favourites goods from a goods detail and checks the 我的收藏 list, which
 * is opened from page 4 of the main pager through Me.tap. Each test reaches the detail either
 * through GoodsPath from the home feed or from a row of the list. It waits for the detail's
 * ivCollect icon before tapping 收藏, and reads each outcome from the toast. After a change, the
 * list is opened again rather than refreshed, so the assertions read a newly built screen.
 */
package com.dradarix.couponeleven.goods

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.me.Me
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Favourite a goods from its detail, list the favourites (我的收藏) and cancel one. */
@RunWith(RobolectricTestRunner::class)
class CollectTest {
    /**
     * Runs before every test: it starts the stub server the app's requests go to and grants the
     * runtime permissions, so no permission prompt interrupts a screen.
     */
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /**
     * Scrolls the main pager to page 4 and waits up to 2 s for newfrag_refreshLayout to exist, so
     * that Me.tap can find the 我的收藏 entry; returns whatever screen that tap opens.
     */
    private fun collects(main: MainActivity): android.app.Activity {
        main.scrollToPage(4)
        assertTrue(AppDriver.waitFor(2000) { main.findViewById<View>(R.id.newfrag_refreshLayout) != null })
        return Me.tap(main, "我的收藏")
    }

    @Test
    fun favouriteFromDetailThenListAndCancelIt() {
        val main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        val detail = GoodsPath.detailFromHome(main)
        // The icon gets its drawable only after the detail has drawn its favourite state, so
        // tapping earlier could act on a state the screen does not yet show.
        assertTrue(AppDriver.waitFor { detail.findViewById<android.widget.ImageView>(R.id.ivCollect).drawable != null })
        AppDriver.tap(detail, "收藏")
        assertTrue(AppDriver.waitFor { toast() == "收藏成功" })
        val list = collects(main)
        // The new favourite shows with its price texts next to the favourite the server already
        // holds for this user.
        assertTrue(GoodsPath.shows(list, "夏季新款碎花雪纺连衣裙女中长款", "¥ 99.00", "¥ 129.00", "蓝牙耳机真无线降噪入耳式运动"))
        val rv = list.findViewById<RecyclerView>(R.id.mRecyclerView)
        GoodsPath.row(list, rv, 0).performLongClick()
        // The long-click dialog's views are not in the activity's hierarchy, so the tap searches
        // the latest dialog's decor view for 取消收藏.
        AppDriver.tap(ShadowDialog.getLatestDialog().window!!.decorView, "取消收藏")
        assertTrue(AppDriver.waitFor { toast() == "取消收藏成功" })
        // collects is called again to build a fresh list screen, which must no longer hold the
        // cancelled goods.
        assertTrue(!AppDriver.texts(collects(main)).contains("夏季新款碎花雪纺连衣裙女中长款"))
    }

    @Test
    fun aFavouredGoodsShowsAsSuchAndACancelEmptiesTheList() {
        val main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        val list = collects(main)
        assertTrue(GoodsPath.shows(list, "蓝牙耳机真无线降噪入耳式运动"))
        // Open the seeded favourite from the list: the detail knows it is favoured, so a click cancels it.
        val detail = GoodsPath.open(list, R.id.mRecyclerView, 0)
        // Waits for the drawn state here as well, because tapping before the favoured state has
        // loaded would favour the goods instead of cancelling it.
        assertTrue(AppDriver.waitFor { detail.findViewById<android.widget.ImageView>(R.id.ivCollect).drawable != null })
        AppDriver.tap(detail, "收藏")
        assertTrue(AppDriver.waitFor { toast() == "取消收藏成功" })
        // Cancelling the only favourite leaves the list's empty-state text.
        assertTrue(GoodsPath.shows(collects(main), "暂时没有您的任何收藏哦～"))
    }
}
