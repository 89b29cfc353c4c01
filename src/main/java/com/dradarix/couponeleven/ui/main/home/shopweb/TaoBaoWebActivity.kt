/*
 * Shows a shopping page in the Tencent X5 WebView and decides, link by link, where each navigation
 * goes. Taobao product, coupon and h5 links go to the Alibaba Baichuan trade SDK, which opens them
 * natively. Links to sj.qq.com close the page, other non-web schemes go to outside apps, and
 * everything else loads in place. initViews reads the "source" and "name" extras before
 * initWebView reads "url", installs the clients, then configures settings and loads. A source of
 * "ExperienceMenPay" makes back, close and the sj.qq.com exit open NewOrderActivity with Index
 * "1".
 */
package com.dradarix.couponeleven.ui.main.home.shopweb

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcPage
import com.alibaba.baichuan.trade.biz.context.AlibcResultType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.hwangjr.rxbus.RxBus
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.main.me.order.NewOrderActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.smtt.utils.TbsLog
import kotlinx.android.synthetic.main.activity_taobaoweb.*

import java.net.URISyntaxException
import java.util.HashMap

class TaoBaoWebActivity : BaseActivity() {

    /**
     * Filled from the "url" extra in initWebView; a missing extra leaves it empty, and it is
     * passed to loadUrl unchanged.
     */
    private var url = ""
    private var name = ""
    private lateinit var webSettings: WebSettings
    /**
     * These three Baichuan parameter objects are rebuilt on every goTaoBao call and only read
     * within that call.
     */
    private var alibcShowParams: AlibcShowParams? = null
    private var exParams: HashMap<String, String>? = null
    private var alibcTaokeParams: AlibcTaokeParams? = null
    /**
     * Compared with "ExperienceMenPay" by both toolbar buttons, onBackPressed and the sj.qq.com
     * branch; any other value, including empty when the extra is missing, takes the ordinary path.
     */
    private var source = ""

    override fun getViewLayoutId(): Int = R.layout.activity_taobaoweb

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)

        source = intent!!.getStringExtra("source") ?: ""

        // In the else branch, onBackPressed checks source again, so the outcome matches the system
        // back key.
        taobaoWeb_ivBack.setOnClickListener {
            if ("ExperienceMenPay" == source) {
                val intent = Intent(this, NewOrderActivity::class.java)
                intent.putExtra("source", "ExperienceMenPay")
                intent.putExtra("Index", "1")
                startActivity(intent)
                finish()
            } else {
                onBackPressed()
            }

        }
        taobaoWeb_ivFinish.setOnClickListener {
            if ("ExperienceMenPay" == source) {
                val intent = Intent(this, NewOrderActivity::class.java)
                intent.putExtra("source", "ExperienceMenPay")
                intent.putExtra("Index", "1")
                startActivity(intent)
                finish()
            } else {
                onBackPressed()
            }

        }
        name = intent!!.getStringExtra("name") ?: ""
        taobaoWeb_tvToolBarTitle.text = name

        initWebView()
    }


    private fun initWebView() {
        url = intent!!.getStringExtra("url") ?: ""

        // The dialog stays up until onProgressChanged reports 100, which also makes the WebView
        // visible.
        showProgressDialog("请稍候")
        taobaoWeb_mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    dismissProgressDialog()
                    taobaoWeb_mWebView.visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }

        }
        taobaoWeb_mWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                url?.contains("https://detail")
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                url?.contains("https://detail")
                super.onPageFinished(view, url)
            }

            // Returning true stops the WebView from loading the URL itself; returning the super
            // result lets it load normally.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null || url.isEmpty())
                    return super.shouldOverrideUrlLoading(view, url)
                // Non-web schemes are handed to other apps, except the Taobao app scheme
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    if (url.startsWith("tbopen://"))
                        return true
                    var intent: Intent? = null
                    try {
                        // URI_INTENT_SCHEME parses both "intent:" URIs and plain custom schemes; a
                        // malformed URI returns false, leaving the link to the WebView.
                        intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                    } catch (e: URISyntaxException) {
                        return false
                    }
                    // With the browsable category and no component or selector, only activities
                    // that accept browsable intents can resolve it, so the page cannot name a
                    // target component.
                    intent!!.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null;
                    intent.selector = null
                    // Clears every URI grant flag so the launched app gets no read, write,
                    // persistable or prefix URI permission through this intent.
                    intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    try {
                        startActivity(intent)
                        return true;
                    } catch (e: ActivityNotFoundException) {
                        return false
                    }
                }
                Log.e("eee", "常规链接---->$url")
                if (url.startsWith("https://detail") || url.startsWith("https://uland") || url.startsWith("https://h5.m.taobao")) {
                    goTaoBao(url)
                    return true
                } else {
                    // A match anywhere in the URL ends the page. For ExperienceMenPay it opens the
                    // order list; otherwise it posts "wechatrepay" under the
                    // "selfOrder_RefreshData" tag for RxBus subscribers.
                    if (url.contains("sj.qq.com")) {
                        if ("ExperienceMenPay" == source) {
                            val intent = Intent(this@TaoBaoWebActivity, NewOrderActivity::class.java)
                            intent.putExtra("source", "ExperienceMenPay")
                            intent.putExtra("Index", "1")
                            startActivity(intent)
                            finish()
                        } else {
                            RxBus.get().post("selfOrder_RefreshData", "wechatrepay")
                            finish()
                        }

                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
        }
        setWebString(url)
    }

    private fun setWebString(mIntentUrl: String) {
        // All settings are applied before loadUrl so the first load already uses them.
        webSettings = taobaoWeb_mWebView.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true

        webSettings.setGeolocationEnabled(true)
        // App cache size is unbounded. Cache, database and geolocation stores live in app-private
        // directories from getDir with mode 0 (MODE_PRIVATE).
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        val appCachePath = getDir("appcache", 0).path
        webSettings.setAppCachePath(appCachePath)
        webSettings.setDatabasePath(getDir("databases", 0).path)
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).path)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND

        // loadUrl returns before the page finishes, so the logged time covers only starting the
        // load.
        val time_before_x5_clear = java.lang.System.currentTimeMillis()
        taobaoWeb_mWebView.loadUrl(mIntentUrl)
        TbsLog.d("time-cost", "cost time: " + (java.lang.System.currentTimeMillis() - time_before_x5_clear))
        // createInstance must run before getInstance, which needs an existing instance to sync
        // cookies.
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
    }


    private fun goTaoBao(url: String) {

        showCountDownProgressDialog("请稍候", 3L)

        //页面配置，以Native方式打开
        alibcShowParams = AlibcShowParams(OpenType.Native, false)

        //额外参数
        exParams = HashMap<String, String>()
        exParams!!["isv_code"] = "appisvcode"
        exParams!!["alibaba"] = "阿里巴巴" //自定义参数

        //淘客参数
        alibcTaokeParams = AlibcTaokeParams()
        alibcTaokeParams?.adzoneid = "YOUR_ADZONE_ID"
        alibcTaokeParams?.pid = "YOUR_PID"
        alibcTaokeParams?.subPid = "YOUR_PID"
        alibcTaokeParams?.extraParams = HashMap()
        (alibcTaokeParams?.extraParams as HashMap<String, String>).put("taokeAppkey", "YOUR_TAOKE_APPKEY")
        (alibcTaokeParams?.extraParams as HashMap<String, String>).put("relationId", AppUtils.getString("adzond_id", ""))
        // An empty url only shows a toast and opens nothing.
        if (url == "") {
            showToastMsg("该商品暂时不能购买")
        } else {
            // The relationId is joined with "&", which fits a URL that already has a query:
            // "…/coupon?e=x" with a stored "adzond_id" of 123 becomes
            // "…/coupon?e=x&relationId=123". If nothing is stored, it becomes "&relationId=".
            val showUrl = url + "&relationId=" + AppUtils.getString("adzond_id", "")
            // The SDK opens the page natively (OpenType.Native) with the taoke and extra
            // parameters built above and reports back through this callback.
            AlibcTrade.show(this, AlibcPage(showUrl), alibcShowParams, alibcTaokeParams, exParams,
                    object : AlibcTradeCallback {
                        override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                            // Only an add-to-cart result shows a toast; other result types do
                            // nothing here.
                            if (tradeResult.resultType == AlibcResultType.TYPECART) {
                                showToastMsg("加购成功")
                            } else if (tradeResult.resultType == AlibcResultType.TYPEPAY) {
                            }
                        }

                        override fun onFailure(errCode: Int, errMsg: String) {
                            // Any SDK failure is shown to the user with its error code and
                            // message.
                            showToastMsg("电商SDK出错,错误码=" + errCode + " / 错误消息=" + errMsg)
                        }
                    })
        }
    }


    /**
     * For ExperienceMenPay this leaves straight for the order list, ignoring web history.
     * Otherwise it steps back through WebView history and finishes only when none is left.
     */
    override fun onBackPressed() {
        if ("ExperienceMenPay" == source) {
            val intent = Intent(this, NewOrderActivity::class.java)
            intent.putExtra("source", "ExperienceMenPay")
            intent.putExtra("Index", "1")
            startActivity(intent)
            finish()
        } else {
            if (taobaoWeb_mWebView.canGoBack()) {
                taobaoWeb_mWebView.goBack()
            } else {
                finish()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the immersion bar set up by initImmersionBar in initViews.
        AppUtils.destroyImmersionBar(this)
    }
}
