/*
 * Covers the Taobao authorisation page opened in WebActivity and the Taobao page a home shop entry
 * opens. The authorisation URL comes from the server through RetrofitWorker. Taobao's redirect is
 * played by reading the Location header of that URL and passing it to the WebView client's
 * shouldOverrideUrlLoading. The result is read from the toast and from the adzond_id value kept in
 * AppUtils. A valid callback stores the relation id and finishes the page; a bad code leaves
 * adzond_id empty.
 */
package com.dradarix.couponeleven.goods

import android.content.Intent
import android.webkit.WebView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.home.shopweb.TaoBaoWebActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.WebActivity
import com.dradarix.couponeleven.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Taobao authorisation page (淘宝授权 → bandRealtion) and the plain web pages the app opens. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /**
     * Starts the stub server and grants permissions before each test; the server is stopped after
     * each one.
     */
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /** Opens the authorisation page the server gives and plays Taobao's answer: the redirect to the app's callback. */
    private fun authorise(): WebActivity {
        // Asks the server for the authorisation URL for the stored user_id, blocking until the
        // first answer arrives; the page URL is its data.
        val url = RetrofitWorker.getRetrofitWorker().getAuthUrl(mapOf("userId" to AppUtils.getString("user_id", ""))).blockingFirst().data!!
        val web = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", url).putExtra("name", "淘宝授权")) as WebActivity
        val view = web.findViewById<WebView>(R.id.web_webview)
        // Hands the redirect target to the page's WebViewClient as the WebView would, so the app's
        // callback handling runs without a real browser.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, GoodsPath.taobaoCallback(url))
        return web
    }

    @Test
    fun authorisingTheTaobaoAccountStoresTheRelationId() {
        AppDriver.loginAs("13800000002", "abc123")
        // The user starts without a relation id, so the later value can only come from the
        // authorisation.
        assertEquals("", AppUtils.getString("adzond_id", ""))
        val web = authorise()
        assertTrue(AppDriver.waitFor { toast() == "授权绑定成功！" })
        assertTrue(web.isFinishing)
        // The relation id the server returns for this user is kept under adzond_id.
        assertEquals("2300001002", AppUtils.getString("adzond_id", ""))
    }

    @Test
    fun aWrongAuthorisationCodeIsRefusedWithTheServersMessage() {
        AppDriver.loginAs("13800000002", "abc123")
        // Uses the id 1002 directly for this user instead of reading user_id.
        val url = RetrofitWorker.getRetrofitWorker().getAuthUrl(mapOf("userId" to "1002")).blockingFirst().data!!
        val web = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", url).putExtra("name", "淘宝授权"))
        val view = web.findViewById<WebView>(R.id.web_webview)
        // Sends a callback whose code the server does not accept, for the same state.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "http://127.0.0.1:12345/?code=000000000000&state=1002")
        assertTrue(AppDriver.waitFor { toast() == "授权码无效" })
        // A refused code stores nothing.
        assertEquals("", AppUtils.getString("adzond_id", ""))
    }

    @Test
    fun aHomeEntryOpensItsTaobaoPageWithTheRelationId() {
        // Home shop entry 5 opens a Taobao page rather than a goods list.
        val web = GoodsPath.open(AppDriver.loginAs("13800000001", "123456"), R.id.choiceness_shopRV, 5)
        assertEquals(TaoBaoWebActivity::class.java, web.javaClass)
        val page = web.findViewById<com.tencent.smtt.sdk.WebView>(R.id.taobaoWeb_mWebView)
        assertTrue(AppDriver.texts(web).contains("天猫超市"))
        // The page URL is the server's base URL plus the activity path, with the logged-in user's
        // relation id appended.
        assertEquals(RetrofitWorker.baseUrl + "page/activity?from=tmall&relationId=2300001001", page.url)
    }
}
