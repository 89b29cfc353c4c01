package com.dradarix.couponeleven.life

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.AppDriver.shows
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.search.SearchUi.submit
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.nativelife.NativeLifeActivity
import com.dradarix.couponeleven.ui.main.nativelife.activity.NativeLifeDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Clicks row [i] of the list [rv] once it is laid out, as a tap would. */
fun tap(a: Activity, rv: RecyclerView, i: Int) {
    assertTrue(AppDriver.waitFor { AppDriver.texts(a); rv.findViewHolderForAdapterPosition(i) != null })
    rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
}

/** Whether the WeChat SDK was sent an add-card request (it logs each request; WeChat isn't installed here). */
fun weChatAsked() = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg == "sendReq, req type = 9" }

/** Local life v1: NativeLifeActivity (from its manifest entry), its tabs, class list, search, shop detail, card claim. */
@RunWith(RobolectricTestRunner::class)
class LifeTest {
    @Before fun start() { AppDriver.startServer(); AppDriver.grantPermissions(); AppDriver.loginAs("13800000001", "123456") }
    @After fun stop() = StubServer.stop()

    private fun life() = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), NativeLifeActivity::class.java))

    @Test fun nearbyShopsByClassAndArea() {
        val a = life()
        assertTrue(shows(a, "推荐", "下沙商圈", "武林商圈", "川味小馆", "茶语时光"))
        val head = a.findViewById<RecyclerView>(R.id.lifereferrals_rv).findViewHolderForAdapterPosition(0)!!.itemView
        val cards = head.findViewById<RecyclerView>(R.id.lifereferrals_couponrv) // the held cards come in a reply of their own
        assertTrue(AppDriver.waitFor { cards.scrollToPosition(3); AppDriver.texts(a).contains("进店可兑换礼品") })
        AppDriver.tap(a, "进店可兑换礼品") // a held card (去使用) opens its shop
        assertTrue(shows(AppDriver.launch(AppDriver.nextStarted(a)!!), "星光KTV"))
        tap(a, head.findViewById(R.id.lifereferrals_shoprv), 1)
        val cls = AppDriver.launch(AppDriver.nextStarted(a)!!)
        assertTrue(shows(cls, "休闲娱乐", "星光KTV"))
        assertFalse(AppDriver.texts(cls).contains("川味小馆"))
        a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.nativelifefrag_viewpager).currentItem = 2
        AppDriver.texts(a)
        val area = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments[0].childFragmentManager.fragments
            .first { it.arguments?.getParcelable<com.dradarix.couponeleven.data.bean.TradingArea>("Data")?.name == "武林商圈" }.requireView().findViewById<RecyclerView>(R.id.lifesquare1_rv)
        assertTrue(AppDriver.waitFor { area.adapter?.itemCount == 2 }) // the area's banner row and its one shop
        tap(a, area, 1)
        val d = AppDriver.launch(AppDriver.nextStarted(a)!!)
        assertTrue(shows(d, "星光KTV", "杭州市拱墅区体育场路300号"))
        assertTrue(AppDriver.waitFor { d.findViewById<TextView>(R.id.nativelife_details_tvjl).text.endsWith("km") })
    }

    @Test fun searchShopsAndOpenDetail() {
        val a = life()
        AppDriver.tap(a, "搜索")
        val s = AppDriver.launch(AppDriver.nextStarted(a)!!)
        assertTrue(shows(s, "火锅", "奶茶"))
        submit(s, "")
        assertEquals("请输入搜索内容！", AppDriver.toast())
        submit(s, "奶茶")
        val r = AppDriver.launch(AppDriver.nextStarted(s)!!)
        assertTrue(shows(r, "茶语时光"))
        assertFalse(AppDriver.texts(r).contains("川味小馆"))
        tap(r, r.findViewById(R.id.lifesearch_result_rv), 0)
        val d = AppDriver.launch(AppDriver.nextStarted(r)!!)
        assertTrue(shows(d, "茶语时光", "营业时间：09:00-23:00"))
        submit(r, "咖啡") // again, in the result screen's own box: no shop matches, none of the last search's stays
        assertTrue(AppDriver.waitFor { r.findViewById<RecyclerView>(R.id.lifesearch_result_rv).adapter!!.itemCount == 0 })
        assertTrue(shows(r, "暂无相关商家"))
        AppDriver.tap(a, "搜索") // the search screen opened again keeps both searches in its history
        val history = AppDriver.launch(AppDriver.nextStarted(a)!!).findViewById<android.view.View>(R.id.searchselecte_oldfl)
        assertTrue(AppDriver.texts(history).containsAll(listOf("咖啡", "奶茶")))
        submit(r, "奶茶") // a search that finds shops after one that found none shows them again
        assertTrue(shows(r, "茶语时光"))
    }

    @Test fun claimWeChatCardAndGoodsDetail() {
        val i = Intent(RuntimeEnvironment.getApplication(), NativeLifeDetailsActivity::class.java).putExtra("ShopID", "1")
        val d = AppDriver.launch(i)
        assertTrue(shows(d, "川味小馆", "已领取", "300.0m"))
        val coupons = d.findViewById<RecyclerView>(R.id.lifereferrals_couponrv)
        assertEquals(2, coupons.adapter!!.itemCount)
        coupons.scrollToPosition(1)
        tap(d, coupons, 1)
        assertTrue(AppDriver.waitFor { weChatAsked() })
        // the card reaches the user only through WeChat: it is not claimed
        val again = AppDriver.launch(i)
        val again2 = again.findViewById<RecyclerView>(R.id.lifereferrals_couponrv)
        assertTrue(AppDriver.waitFor { again2.adapter!!.itemCount == 2 })
        again2.scrollToPosition(1); AppDriver.texts(again)
        assertEquals("川味小馆", again2.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.lifereferrals_couponitm_name).text)
        d.findViewById<TextView>(R.id.nativelife_details_name).performClick()
        val g = AppDriver.launch(AppDriver.nextStarted(d)!!)
        AppDriver.tap(g, "立即抢购")
        assertTrue(AppDriver.texts(g).containsAll(listOf("商品详情", "·疯狂烤翅 x0", "·疯狂烤翅 x9")))
    }
}
