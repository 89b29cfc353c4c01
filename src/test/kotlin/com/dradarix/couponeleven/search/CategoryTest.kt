package com.dradarix.couponeleven.search

import android.widget.TextView

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.search.SearchUi.page
import com.dradarix.couponeleven.AppDriver.tap
import com.dradarix.couponeleven.AppDriver.texts
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category tab (SortFragment) and the goods list of one class (HomeTypeActivity). */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @Before fun start() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun stop() = StubServer.stop()

    /** Opens a sub-class of [cls] on the category tab; returns the goods list it starts. */
    private fun open(cls: String, sub: String): android.app.Activity {
        val main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        main.scrollToPage(1)
        val tab = page(main, R.id.mViewPager, 1)
        assertTrue(AppDriver.waitFor { texts(tab).containsAll(listOf("女装", "美食", "连衣裙")) })
        tap(tab, cls)
        assertTrue(AppDriver.waitFor { texts(tab).contains(sub) })
        assertFalse(texts(tab).contains("连衣裙"))
        tap(tab, sub)
        return AppDriver.launch(AppDriver.nextStarted(main)!!)
    }

    @Test fun browseGoodsByCategory() {
        val list = open("美食", "坚果")
        assertEquals("坚果", list.findViewById<TextView>(R.id.tvToolBarTitle).text.toString())
        assertTrue(AppDriver.waitFor { AppDriver.texts(list).contains("每日坚果混合装30包孕妇零食") })
    }

    /** The class list asks for goods with a coupon only; a class whose goods have none shows the empty tip. */
    @Test fun classWithoutCouponGoodsShowsEmptyTip() {
        val list = open("数码", "手机配件")
        assertTrue(AppDriver.waitFor { AppDriver.texts(list).contains("暂无相关商品") })
        assertFalse(AppDriver.texts(list).contains("手机支架桌面懒人支架可折叠"))
    }
}
