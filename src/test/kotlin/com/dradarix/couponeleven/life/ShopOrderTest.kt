/*
 * Exercises the local-shop order list, an order's refund dialog and four shop pay screens under
 * Robolectric. Only orderRefund starts the stub server, grants permissions and logs in; the pay
 * screens are launched bare through start. The server is stopped after every test.
 */
package com.dradarix.couponeleven.life

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.nativelife.activity.GoodsPaySucceesActivity
import com.dradarix.couponeleven.ui.main.nativelife.activity.GoodsShopPayActivity
import com.dradarix.couponeleven.ui.main.nativelife.activity.ShopGoodsPayActivity
import com.dradarix.couponeleven.ui.main.nativelife.activity.ShopPaySucceesActivity
import com.dradarix.couponeleven.ui.main.nativelife.order.activity.ShopOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Local-shop orders and refunds and the shop pay screens, as the code has them (local UI, no server calls). */
@RunWith(RobolectricTestRunner::class)
class ShopOrderTest {
    @After fun stop() = StubServer.stop()

    /**
     * Launches an activity of class c with an intent that carries no extras.
     */
    private fun start(c: Class<*>) = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), c))

    @Test fun orderRefund() {
        AppDriver.startServer(); AppDriver.grantPermissions(); AppDriver.loginAs("13800000001", "123456")
        val o = start(ShopOrderActivity::class.java)
        // The order list is built without server data: its first order number reads 0 and it holds
        // exactly 15 rows.
        assertTrue(AppDriver.texts(o).containsAll(listOf("我的订单", "全部", "已退款", "订单号：0")))
        val rv = o.findViewById<RecyclerView>(R.id.shopOrderlist_rv)
        assertEquals(15, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val d = AppDriver.launch(AppDriver.nextStarted(o)!!)
        assertTrue(AppDriver.texts(d).contains("订单详情"))
        AppDriver.tap(d, "退款")
        val cause = ShadowDialog.getLatestDialog()
        val causes = cause.findViewById<RecyclerView>(R.id.refundCause_rv)
        // The dialog's decor view is measured and laid out at 1080×1920 by hand, so its
        // refund-cause list has laid-out rows that can be found and clicked.
        AppDriver.texts(d); cause.window!!.decorView.measure(0, 0); cause.window!!.decorView.layout(0, 0, 1080, 1920)
        assertEquals(3, causes.adapter!!.itemCount)
        // Picking the third of the three causes and confirming must close the cause dialog and
        // show a different dialog in its place.
        causes.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppDriver.tap(cause.window!!.decorView, "确定")
        assertFalse(cause.isShowing)
        val ok = ShadowDialog.getLatestDialog()
        assertTrue(ok !== cause && ok.isShowing)
    }

    @Test fun shopPayScreensKeepTwoDecimals() {
        val p = start(GoodsShopPayActivity::class.java)
        val price = p.findViewById<EditText>(R.id.goodsShoppay_etPrice)
        // The price field keeps two decimals. Appending 4 to 12.3 gives 12.34, and a third
        // decimal, 5, is refused, so the text stays 12.34.
        price.setText("12.3"); price.setSelection(4); price.append("4")
        price.setSelection(price.length()); price.append("5")
        assertEquals("12.34", price.text.toString())
        assertTrue(AppDriver.texts(p).contains("买单"))
        assertTrue(AppDriver.texts(start(ShopGoodsPayActivity::class.java)).contains("商品支付"))
        assertTrue(AppDriver.texts(start(ShopPaySucceesActivity::class.java)).contains("支付详情"))
        val g = start(GoodsPaySucceesActivity::class.java)
        // The close icon finishes the pay-success screen.
        g.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(g.isFinishing)
    }
}
