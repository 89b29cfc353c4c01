/*
 * Drives the second local-shops flow under Robolectric against the stub server. Before each test
 * the server is started, permissions are granted and the same user is logged in, and the server is
 * stopped after each test. Each screen is reached the way a user gets there: a tap in one
 * activity, then open launches the intent that activity started, so every step checks the screen
 * the app itself asked for. The tests cover browsing by class, search, picking a city, a shop's
 * coupons, WeChat card claims seen through the SDK's log, the pay screen's discount arithmetic and
 * the pay-result screen's required extras.
 */
package com.dradarix.couponeleven.life

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.AppDriver.shows
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.home.local.LocalShopPayResultActivity
import com.dradarix.couponeleven.ui.main.home.local.LocalShopsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Local shops v2: LocalShopsActivity (from its manifest entry) and the screens below it. The served location SDK's
 * classes carry no stack-map frames (dex needs none); instrumenting them lets the JVM verify them.
 */
@RunWith(RobolectricTestRunner::class)
class LocalShopsTest {
    @Before fun start() { AppDriver.startServer(); AppDriver.grantPermissions(); AppDriver.loginAs("13800000001", "123456") }
    @After fun stop() = StubServer.stop()

    /**
     * Launches the next intent that from has started; the !! fails the test at once if the tap
     * before it started nothing.
     */
    private fun open(from: Activity) = AppDriver.launch(AppDriver.nextStarted(from)!!)

    @Test fun browseByClassSearchAndSelectCity() {
        val a = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), LocalShopsActivity::class.java))
        assertTrue(shows(a, "美食", "休闲娱乐", "川味小馆", "茶语时光", "已领人数：1人"))
        // The class grid is found in a fragment looked up by its simple class name rather than a
        // view id, so renaming that fragment class breaks this lookup.
        val type = (a as FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.simpleName == "LocalShopsTypeFragment" }
        // The package-level tap waits until row 1 has a view holder before clicking it; the list
        // it opens must show 星光KTV and must not show 川味小馆, so class filtering is checked both
        // ways.
        tap(a, type.requireView().findViewById(R.id.mRecyclerView), 1)
        val list = open(a)
        assertTrue(shows(list, "星光KTV"))
        assertFalse(AppDriver.texts(list).contains("川味小馆"))
        AppDriver.tap(a, "搜索")
        val s = open(a)
        // A search with the box still empty must be refused with this toast.
        AppDriver.tap(s, "搜索")
        assertEquals("搜索内容不能为空", AppDriver.toast())
        s.findViewById<EditText>(R.id.etSearchWord).setText("奶茶")
        AppDriver.tap(s, "搜索")
        assertTrue(shows(s, "茶语时光"))
        assertFalse(AppDriver.texts(s).contains("川味小馆"))
        // Row 0 of the filtered results opens that shop's detail, which must name the same shop.
        tap(s, s.findViewById(R.id.mRecyclerView), 0)
        assertTrue(shows(open(s), "茶语时光"))
        AppDriver.tap(a, "选择城市")
        val city = open(a)
        assertTrue(shows(city, "选择城市"))
        // Picking the first city must finish the city screen rather than leave it open.
        tap(city, city.findViewById(R.id.mRecyclerView), 0)
        assertTrue(city.isFinishing)
    }

    @Test fun shopDetailCouponAndPayWithDiscount() {
        val d = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), com.dradarix.couponeleven.ui.main.home.local.LocalShopDetailActivity::class.java).putExtra("shopId", "1"))
        assertTrue(shows(d, "川味小馆", "￥20", "满100减20", "营业时间：10:00-22:00"))
        AppDriver.texts(d)
        // The outer list's row 0 holds a nested coupon list under the same id mRecyclerView, so
        // the inner lookup starts from that row's itemView and not from the activity.
        val coupons = d.findViewById<RecyclerView>(R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!
        val list = coupons.itemView.findViewById<RecyclerView>(R.id.mRecyclerView)
        tap(d, list, 0)
        val c = open(d)
        assertTrue(shows(c, "川味小馆", "满100减20代金券", "券已领取至微信卡包"))
        // The discount coupon is the second item; it is scrolled into view first so it can be
        // found by its text.
        list.scrollToPosition(1)
        AppDriver.tap(d, "折扣券")
        val free = open(d)
        assertTrue(shows(free, "全场9折券", "领取到卡包"))
        AppDriver.tap(free, "领取到卡包") // claimed as local life v1 does: the card goes to WeChat's SDK
        // The claim is checked only through the request logged by the WeChat SDK, which
        // weChatAsked reads.
        assertTrue(AppDriver.waitFor { weChatAsked() })
        AppDriver.tap(d, "立即购买")
        val p = open(d)
        assertTrue(shows(p, "正在付款给 川味小馆"))
        // Paying with no total entered is refused with this toast.
        AppDriver.tap(p, "付款")
        assertEquals("付款金额不正确", AppDriver.toast())
        p.findViewById<EditText>(R.id.etTotalMoney).setText("150")
        // Worked example: a total of 150 meets the 满100减20 threshold, so 20 comes off and 150 − 20
        // shows as 130.00, with the coupon line reading －¥20.00.
        assertTrue(AppDriver.waitFor { p.findViewById<TextView>(R.id.tvPayMoney).text.toString() == "130.00" })
        assertTrue(AppDriver.texts(p).containsAll(listOf("满100减20代金券", "－¥20.00")))
        // After ivInputMoney is toggled and 60 is entered as the reduce amount, the pay amount is
        // the full 150.00 and the 满100减20 coupon is no longer shown.
        p.findViewById<View>(R.id.ivInputMoney).performClick()
        p.findViewById<EditText>(R.id.etReduceMoney).setText("60")
        assertTrue(AppDriver.waitFor { p.findViewById<TextView>(R.id.tvPayMoney).text.toString() == "150.00" })
        assertFalse(AppDriver.texts(p).contains("满100减20代金券"))
        AppDriver.tap(p, "付款")
        // With this amount, paying is refused because the shop is not activated on the server, so
        // no payment follows.
        assertEquals("该商户暂未激活！", AppDriver.toast())
        // Toggling ivInputMoney back brings the coupon back, and 130.00 returns.
        p.findViewById<View>(R.id.ivInputMoney).performClick()
        assertTrue(AppDriver.waitFor { p.findViewById<TextView>(R.id.tvPayMoney).text.toString() == "130.00" })
        // Clearing the total makes the screen toast 请输入消费总额 before any tap; a later 付款 is then
        // refused just as it was with no total at the start.
        p.findViewById<EditText>(R.id.etTotalMoney).setText("")
        assertTrue(AppDriver.waitFor { AppDriver.toast() == "请输入消费总额" })
        AppDriver.tap(p, "付款")
        assertEquals("付款金额不正确", AppDriver.toast())
    }

    @Test fun payResultShowsNewCard() {
        // One base intent is copied twice. With mobile, shopName and money, the result screen
        // shows the new 满100元减20元 card; without the mobile extra, the screen finishes as soon as
        // it launches.
        val i = Intent(RuntimeEnvironment.getApplication(), LocalShopPayResultActivity::class.java)
        val r = AppDriver.launch(Intent(i).putExtra("mobile", "13800000001").putExtra("shopName", "川味小馆").putExtra("money", "130.00"))
        assertTrue(shows(r, "支付结果", "川味小馆", "130.00", "代金券", "满100元减20元"))
        assertTrue(AppDriver.launch(Intent(i).putExtra("shopName", "川味小馆").putExtra("money", "1")).isFinishing)
    }
}
