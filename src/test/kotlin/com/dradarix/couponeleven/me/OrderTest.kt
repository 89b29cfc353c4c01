/*
 * Robolectric tests for the order screens. NewOrderActivity holds a NewOrderFragment per platform,
 * each identified by the type inside the OrderClassBean under its "Data" argument, plus a
 * SelfOrderFragment for self-run orders. The first test switches platforms and between the
 * platform and self-run views, checking rows and which titles are visible. The second test starts
 * the legacy OrderActivity directly and reads order numbers out of each OrderFragment's adapter.
 * Fragments are looked up each time they are needed, because they exist only once their pages have
 * been created.
 */
package com.dradarix.couponeleven.me

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.OrderClassBean
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.me.order.NewOrderActivity
import com.dradarix.couponeleven.ui.main.me.order.NewOrderFragment
import com.dradarix.couponeleven.ui.main.me.order.OrderActivity
import com.dradarix.couponeleven.ui.main.me.order.OrderFragment
import com.dradarix.couponeleven.ui.adapter.OrderListAdapter
import com.dradarix.couponeleven.data.bean.TaobaoOrderBean
import com.dradarix.couponeleven.ui.main.me.order.SelfOrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My orders by platform with estimated rewards (NewOrderActivity), self-run orders, and the legacy OrderActivity. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /**
     * This counts adapter items, not laid-out child views, so rows that are off screen are counted
     * too.
     */
    private fun rows(f: Fragment, id: Int) = f.requireView().findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun ordersByPlatformWithEstimatedRewards() {
        val orders = Me.tap(Me.open(), "我的订单") as NewOrderActivity
        // This is a lambda so that every call re-reads the fragment manager and sees pages created
        // after the activity opened.
        val frags = { orders.supportFragmentManager.fragments }
        // first throws when no fragment of that type exists yet. It also throws when the fragment
        // lacks the "Data" argument.
        fun page(type: String) = frags().filterIsInstance<NewOrderFragment>()
            .first { it.arguments!!.getParcelable<OrderClassBean>("Data")!!.type == type }
        // The result of waitFor is not asserted here; the next line asserts the count.
        AppDriver.waitFor { rows(page("0"), R.id.fragneworder_rv) == 5 }
        assertEquals(5, rows(page("0"), R.id.fragneworder_rv))
        val texts = AppDriver.texts(orders)
        assertTrue(texts.contains("预估奖励￥5.02"))
        AppDriver.tap(orders, "拼多多")
        assertTrue(AppDriver.waitFor { rows(page("2"), R.id.fragneworder_rv) == 1 })
        // The title must match exactly, leading spaces included.
        assertTrue(AppDriver.texts(orders).contains("      家用抽纸卫生纸整箱批发30包"))
        // the switch shows one of the two lists
        assertTrue(!AppDriver.texts(orders).contains("      会员礼包"))
        // After the switch, the self-run list has one row, and the platform tab names such as 拼多多
        // are no longer on screen.
        AppDriver.tap(orders, "自营订单")
        val self = frags().filterIsInstance<SelfOrderFragment>().first()
        assertTrue(AppDriver.waitFor { rows(self, R.id.selfOrder_rv) == 1 })
        assertTrue(AppDriver.shows(orders, "      会员礼包"))
        assertTrue(!AppDriver.texts(orders).contains("拼多多"))
        // Switching back shows the platform tabs and the 拼多多 list again, without the self-run row.
        AppDriver.tap(orders, "平台订单")
        assertTrue(AppDriver.texts(orders).containsAll(listOf("拼多多", "      家用抽纸卫生纸整箱批发30包")))
        assertTrue(!AppDriver.texts(orders).contains("      会员礼包"))
    }

    @Test
    fun legacyOrderListFiltersByStatus() {
        AppDriver.loginAs("13800000001", "123456")
        val orders = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java)) as FragmentActivity
        // This finds the OrderFragment whose int "type" argument matches and casts its adapter to
        // OrderListAdapter. It keeps only the TaobaoOrderBean.RowsBean entries of the adapter's
        // list and maps them to their order numbers.
        fun loaded(type: Int) = (orders.supportFragmentManager.fragments.filterIsInstance<OrderFragment>()
            .first { it.arguments!!.getInt("type") == type }.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter
            as OrderListAdapter).list.filterIsInstance<TaobaoOrderBean.RowsBean>().map { it.ordersn }
        // The type-3 fragment loads first, with five orders.
        AppDriver.waitFor { loaded(3).size == 5 }
        assertEquals(5, loaded(3).size)
        // Moving the pager to index 3 is what makes the type-0 fragment load. Only JD20230004 is
        // listed in it.
        orders.findViewById<ViewPager>(R.id.mViewPager).currentItem = 3
        AppDriver.waitFor { loaded(0).isNotEmpty() }
        assertEquals(listOf("JD20230004"), loaded(0))
    }
}
