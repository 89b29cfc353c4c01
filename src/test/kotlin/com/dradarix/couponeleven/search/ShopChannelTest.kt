package com.dradarix.couponeleven.search

import android.view.View
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.search.SearchUi.fromHome
import com.dradarix.couponeleven.search.SearchUi.page
import com.dradarix.couponeleven.AppDriver.tap
import com.dradarix.couponeleven.AppDriver.texts
import com.dradarix.couponeleven.stubserver.StubServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JD and Pinduoduo channels of the home entries: class tabs, each with its goods. */
@RunWith(RobolectricTestRunner::class)
class ShopChannelTest {
    @Before fun start() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun stop() = StubServer.stop()

    /**
     * Goods titles are told apart from tab labels and prices by length and the ￥ sign: "食品" has
     * two characters and is dropped, as is any text that starts with ￥.
     */
    private val goods = { v: android.view.View -> texts(v).filter { it.length > 8 && !it.startsWith("￥") } }

    @Test fun browseJdChannelByClass() {
        val shop = fromHome("京东")
        assertTrue(AppDriver.waitFor { AppDriver.texts(shop).containsAll(listOf("精选", "个护", "食品", "电脑")) })
        tap(shop.findViewById<View>(R.id.jdshop_tablayout), "食品")
        // 食品 is the third label of 精选, 个护, 食品, so its fragment sits at pager position 2.
        val food = page(shop, R.id.jdshop_viewpager, 2)
        assertTrue(AppDriver.waitFor { goods(food) == listOf("五常稻花香大米5kg东北大米") })
    }

    @Test fun browsePinduoduoChannelByClass() {
        val shop = fromHome("拼多多")
        assertTrue(AppDriver.waitFor { goods(page(shop, R.id.pddshop_viewpager, 0)).contains("家用抽纸卫生纸整箱批发30包") })
        tap(shop.findViewById<View>(R.id.pddshop_tablayout), "母婴")
        val baby = page(shop, R.id.pddshop_viewpager, 2)
        assertTrue(AppDriver.waitFor { goods(baby).isNotEmpty() })
        assertEquals(listOf("316不锈钢保温杯大容量儿童水杯", "儿童益智积木玩具大颗粒拼装"), goods(baby))
    }
}
