package com.dradarix.couponeleven.search

import android.view.View

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.search.SearchUi.fromHome
import com.dradarix.couponeleven.search.SearchUi.page
import com.dradarix.couponeleven.search.SearchUi.submit
import com.dradarix.couponeleven.AppDriver.tap
import com.dradarix.couponeleven.AppDriver.texts
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.utils.AppUtils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Keyword search: SearchSelecteActivity → HomeSearchActivity (Taobao / PDD tabs), JD search, the older SearchActivity. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before fun start() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun stop() = StubServer.stop()

    private val dress = "夏季新款碎花雪纺连衣裙女中长款"
    private val tee = "纯棉短袖T恤男宽松百搭半袖"

    @Test fun searchTaobaoGoodsAndSortByPrice() {
        val select = fromHome(null)
        assertTrue(AppDriver.waitFor { AppDriver.texts(select).contains("蓝牙耳机") })
        submit(select, "女装")
        val result = AppDriver.launch(AppDriver.nextStarted(select)!!)
        val tb = page(result, R.id.homesearch_viewpager, 0)
        // Keeps only the two known titles, in screen order, so other texts cannot disturb the
        // comparison; the default sort reads dress then tee, and the 价格 tab is expected to swap
        // them.
        val order = { texts(tb).filter { it == dress || it == tee } }
        assertTrue(AppDriver.waitFor { order() == listOf(dress, tee) })
        tap(tb, "价格")
        assertTrue(AppDriver.waitFor { order() == listOf(tee, dress) })
        tap(tb, "综合")
        assertTrue(AppDriver.waitFor { order() == listOf(dress, tee) })
        submit(result, "积木")
        assertTrue(AppDriver.waitFor { texts(tb).contains("暂无相关商品") && order().isEmpty() })
    }

    /** An empty keyword is refused; history is newest first, without repeats, at most ten, and reopens a search. */
    @Test fun emptyKeywordRefusedAndHistoryKept() {
        val select = fromHome(null)
        submit(select, "  ")
        assertEquals("请输入搜索内容！", toast())
        // A blank keyword must not start the result screen; the two spaces count as empty.
        assertNull(shadowOf(select).nextStartedActivity)
        assertTrue(AppDriver.waitFor { AppDriver.texts(select).contains("电动牙刷") })
        val hot = listOf("连衣裙", "零食", "蓝牙耳机", "T恤", "坚果", "手机支架", "防晒霜", "凉鞋", "保温杯", "电动牙刷")
        for (k in hot) tap(select.findViewById<View>(R.id.searchselecte_hotfl), k)
        submit(select, "耳机")
        submit(select, "零食")
        // Traced: the ten hot taps leave the history newest first, from 电动牙刷 down to 连衣裙. 耳机 goes
        // in front and pushes the oldest, 连衣裙, past the limit of ten. 零食 is already present, so
        // the second submit leaves the list as it was.
        val stored = listOf("耳机") + hot.reversed().dropLast(1)
        // The history is stored under searchKey as a JSON object whose list field holds the
        // keywords in display order.
        assertEquals("{\"list\":" + stored.joinToString(",", "[", "]") { "\"$it\"" } + "}", AppUtils.getString("searchKey", ""))
        val result = AppDriver.launch(AppDriver.nextStarted(select)!!)
        submit(result, "")
        assertEquals("请输入搜索内容！", toast())
        // A fresh MainActivity reopens the select screen, so the history below is read back from
        // storage rather than from the screen that wrote it.
        val main = AppDriver.launch(android.content.Intent(select, MainActivity::class.java))
        tap(page(main, R.id.mViewPager, 0), "搜索")
        val again = AppDriver.launch(AppDriver.nextStarted(main)!!)
        val old = again.findViewById<View>(R.id.searchselecte_oldfl)
        assertEquals(stored, texts(old))
        tap(old, "凉鞋")
        // Tapping a history entry starts the result screen with that keyword in the KeyWord extra.
        assertEquals("凉鞋", AppDriver.nextStarted(again)!!.getStringExtra("KeyWord"))
    }

    @Test fun searchPinduoduoGoods() {
        // The channel screen opened from the home entry has its own 搜索 button, which leads to the
        // same select screen; also taps it and passes the channel screen on to nextStarted.
        val select = AppDriver.launch(AppDriver.nextStarted(fromHome("拼多多").also {
            tap(it, "搜索") })!!)
        submit(select, "积木")
        val result = AppDriver.launch(AppDriver.nextStarted(select)!!)
        val pdd = page(result, R.id.homesearch_viewpager, 1)
        assertTrue(AppDriver.waitFor { texts(pdd).contains("儿童益智积木玩具大颗粒拼装") })
        assertFalse(texts(pdd).contains("316不锈钢保温杯大容量儿童水杯"))
        submit(result, "大米")
        assertTrue(AppDriver.waitFor { texts(pdd).contains("暂无相关商品") && !texts(pdd).contains("儿童益智积木玩具大颗粒拼装") })
        // One submit updates both tabs, so tab 0 shows the empty tip for the same keyword.
        assertTrue(AppDriver.waitFor { texts(page(result, R.id.homesearch_viewpager, 0)).contains("暂无相关商品") })
    }

    @Test fun searchJdGoods() {
        val select = AppDriver.launch(AppDriver.nextStarted(fromHome("京东").also {
            tap(it, "搜索") })!!)
        submit(select, "大米")
        val result = AppDriver.launch(AppDriver.nextStarted(select)!!)
        assertTrue(AppDriver.waitFor { AppDriver.texts(result).contains("五常稻花香大米5kg东北大米") })
        submit(result, "键盘")
        assertTrue(AppDriver.waitFor { AppDriver.texts(result).contains("机械键盘青轴104键游戏办公") })
        assertFalse(AppDriver.texts(result).contains("五常稻花香大米5kg东北大米"))
        submit(result, "积木")
        assertTrue(AppDriver.waitFor { AppDriver.texts(result).contains("暂无相关商品") && !AppDriver.texts(result).contains("机械键盘青轴104键游戏办公") })
        submit(result, "")
        assertEquals("请输入搜索内容！", toast())
    }

    /** The older search of the category tab: hot words, results, history on going back, empty input refused. */
    @Test fun legacySearchFromCategoryTab() {
        val main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        main.scrollToPage(1)
        tap(page(main, R.id.mViewPager, 1), "搜索商品")
        val search = AppDriver.launch(AppDriver.nextStarted(main)!!)
        assertTrue(AppDriver.waitFor { AppDriver.texts(search).contains("蓝牙耳机") })
        tap(search, "搜索")
        assertEquals("搜索内容不能为空", toast())
        submit(search, "零食", R.id.etSearchWord)
        assertTrue(AppDriver.waitFor { AppDriver.texts(search).contains("网红零食大礼包一整箱休闲食品") })
        // Going back leaves the results and shows the history list, which now holds the one
        // keyword searched.
        search.onBackPressed()
        AppDriver.texts(search)
        assertEquals(listOf("零食"), texts(search.findViewById<View>(R.id.mRecyclerViewHistorySearch)))
        assertFalse(AppDriver.texts(search).contains("网红零食大礼包一整箱休闲食品"))
    }
}
