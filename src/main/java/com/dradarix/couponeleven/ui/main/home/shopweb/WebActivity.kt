/*
 * Shows a web page in a WebView with a title taken from the launching intent, and decides how each
 * followed link is handled. initViews reads the url and name extras, wires the toolbar, keeps the
 * chrome and view clients in fields, configures the WebView, and then either loads url directly
 * or, for the "淘宝授权" page, passes the same WebView and clients to AlibcTrade.show. When a followed
 * link is the local authorisation callback, bindAuthCallback takes its code and bindRlId posts it
 * to the server. bindRlId then stores the returned relation id and finishes the calling activity
 * whatever the result.
 */
package com.dradarix.couponeleven.ui.main.home.shopweb

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcPage
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TBBandRealtionBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.net.URISyntaxException
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class WebActivity : BaseActivity() {
    private var url: String = ""
    private var name: String = ""
    /**
     * Kept as fields because the AlibcTrade branch is given the same client instances that were
     * set on the WebView.
     */
    private var webViewClient: WebViewClient? = null
    private var webChromeClient: WebChromeClient? = null

    override fun getViewLayoutId(): Int = R.layout.activity_webview


    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    override fun initViews() {
        AppUtils.initImmersionBar(this@WebActivity, true)

        // Missing extras become empty strings, and an empty url is still handed to loadUrl or
        // AlibcPage.
        url = intent!!.getStringExtra("url") ?: ""
        name = intent!!.getStringExtra("name") ?: ""

        val tvToolBarTitle = findViewById<TextView>(R.id.tvToolBarTitle)
        tvToolBarTitle.text = name
        // Back goes through onBackPressed, so it steps back through page history first, while
        // ivFinish below closes the screen at once.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        findViewById<ImageView>(R.id.ivFinish).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Shown before the clients are attached so it covers the first load, and dismissed in
        // onProgressChanged.
        showProgressDialog("请稍候")

        webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // onProgressChanged is called repeatedly as progress climbs toward 100. Only 100
                // hides the dialog and shows the WebView, and any later load that reaches 100
                // repeats this.
                if (newProgress == 100) {
                    dismissProgressDialog()
                    findViewById<WebView>(R.id.web_webview).visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }

        }
        findViewById<WebView>(R.id.web_webview).webChromeClient = webChromeClient

        webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the link itself, while false or the
            // super result lets it load.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url == null || url.isEmpty()) return super.shouldOverrideUrlLoading(view, url)

                // The "http" prefix already matches https links. These links are checked against
                // the authorisation callback before they load normally.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    if (bindAuthCallback(url)) return true

                    return super.shouldOverrideUrlLoading(view, url)
                } else if (url.startsWith("tbopen://")) {
                    //不处理
                    return true
                } else {
                    // 处理唤端逻辑
                    val intent: Intent
                    try {
                        // Any other scheme, including intent: links, is parsed as an intent. A
                        // malformed one returns false, so the WebView gets the link instead.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        return false
                    }

                    // The parsed intent is narrowed before launch. BROWSABLE limits it to
                    // activities that accept browser links, and clearing component and selector
                    // means the link cannot name a specific target. The URI permission grant flags
                    // are masked out of whatever flags the link carried.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    // If no app can handle the intent, the method returns false and the link falls
                    // back to the WebView.
                    try {
                        startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        return false
                    }

                }
            }
        }
        findViewById<WebView>(R.id.web_webview).webViewClient = webViewClient

        findViewById<WebView>(R.id.web_webview).run {
            val webSettings = settings
            webSettings.allowFileAccess = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            webSettings.builtInZoomControls = true
            webSettings.setSupportZoom(true)

            webSettings.useWideViewPort = true
            //覆盖WebView本身去打开窗口
            webSettings.setSupportMultipleWindows(false)
            webSettings.setAppCacheEnabled(true)
            //开启DOM storage,允许在网页存储数据
            webSettings.domStorageEnabled = true
            //是否支持Javascript
            webSettings.javaScriptEnabled = true
            //启用地理定位
            webSettings.setGeolocationEnabled(true)

            webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)

            // Each path is an app-private directory created by getDir: one for the app cache, one
            // for databases and one for geolocation data.
            getDir("appcache", Context.MODE_PRIVATE).let { it ->
                webSettings.setAppCachePath(it.path)
            }
            getDir("databases", Context.MODE_PRIVATE).let {
                webSettings.setDatabasePath(it.path)
            }
            getDir("geolocation", Context.MODE_PRIVATE).let {
                webSettings.setGeolocationDatabasePath(it.path)
            }

            webSettings.pluginState = WebSettings.PluginState.ON_DEMAND

        }

        // Only the authorisation page goes through the Alibc SDK, in H5 mode and with this
        // WebView. Its trade callbacks are left empty.
        if (name == "淘宝授权") {
            val alibcShowParams =
                AlibcShowParams(OpenType.H5, false)

            val customParams =
                HashMap<String, String>()

            val alibcPage =
                AlibcPage(url)
            AlibcTrade.show(
                this,
                findViewById<WebView>(R.id.web_webview),
                webViewClient!!,
                webChromeClient!!,
                alibcPage,
                alibcShowParams,
                null,
                customParams,
                object : AlibcTradeCallback {
                    override fun onFailure(p0: Int, p1: String?) {

                    }

                    override fun onTradeSuccess(p0: AlibcTradeResult?) {

                    }
                })
        } else {
            findViewById<WebView>(R.id.web_webview).loadUrl(url)
        }
    }

    /**
     * Walks back through the WebView history while there is any, and closes the activity only once
     * the history is exhausted.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.web_webview).canGoBack()) {
            findViewById<WebView>(R.id.web_webview).goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this@WebActivity)
    }
}

/**
 * The Taobao authorisation callback (授权回调地址): takes the code out of [url] and binds it. True when
 * [url] is the callback, which the page must not load. WebActivity and ShopWebActivity both open
 * the "淘宝授权" page.
 */
fun BaseActivity.bindAuthCallback(url: String): Boolean {
    // Any link without this prefix returns false and is left to normal loading.
    if (!url.startsWith("http://127.0.0.1:12345")) return false
    val tempUrl = url.split("code=")
    if (tempUrl.size > 1) {
        val tempUrl1 = tempUrl[1].split("&")
        if (tempUrl1.isNotEmpty()) {
            val code = tempUrl1[0]
            if (code.isNotEmpty()) {
                bindRlId(code)
            }
        }
    }
    // Returns true for every callback link, even when no usable code was found, so such a link is
    // never loaded. For example, "...code=&x" gives an empty code, and no bind is made.
    return true
}

/**
 * An extension on BaseActivity, so the dialog, the toasts and finish all act on whichever activity
 * received the callback.
 */
private fun BaseActivity.bindRlId(code: String) {
    showProgressDialog("加载中...")

    val params = HashMap<String, String>()
    params["userId"] = AppUtils.getString("user_id", "")
    params["code"] = code
    params["timestamp"] = System.currentTimeMillis().toString()
    // sign is computed while the map holds only userId, code and timestamp, and it is added to the
    // map after that.
    params["sign"] = AppUtils.getMapString(params)

    // The request runs on the io scheduler, and results are delivered on the main thread, where
    // the dialog and toasts are touched.
    RetrofitWorker.getRetrofitWorker().bandRealtion(
        RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            Gson().toJson(params)
        )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : DisposableObserver<RemoteResultBean<TBBandRealtionBean>>() {
            override fun onComplete() {

            }

            override fun onNext(t: RemoteResultBean<TBBandRealtionBean>) {
                dismissProgressDialog()
                // Only code 200 counts as success. The relation id is then saved under
                // "adzond_id", or an empty string if the server sent none. Both branches close the
                // activity.
                if (200 == t.code) {
                    AppUtils.setString("adzond_id", t.data!!.relationId ?: "")
                    showToastMsg("授权绑定成功！")
                    finish()
                } else {
                    showToastMsg("授权绑定失败！")
                    finish()
                }
            }

            override fun onError(e: Throwable) {
                dismissProgressDialog()
                // An OtherException supplies its own message for the toast, and any other error
                // shows the generic network error. The activity is closed in either case.
                if (e is OtherException) {
                    showToastMsg(e.msg)
                } else {
                    showToastMsg("网络加载出错！")
                }
                finish()
            }
        })
}
