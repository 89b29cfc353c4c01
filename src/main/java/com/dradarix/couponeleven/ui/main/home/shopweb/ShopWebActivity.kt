/*
 * Hosts a WebView for the "url" extra, with "name" as the toolbar title. initViews reads both
 * extras into fields before configuring the WebView. The chrome client falls back to the page
 * title while name is empty. The web client lets http(s) and ftp links load in place and turns
 * other schemes into system intents. onBackPressed, also reached from the back icon, walks the
 * WebView history before leaving the screen.
 */
package com.dradarix.couponeleven.ui.main.home.shopweb

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

import java.net.URISyntaxException

/**
 * The in-app web page: loads the "url" extra, with "name" as its title. Links to other apps are
 * handed to the system; back goes back in the page history first. The Taobao authorisation
 * callback binds the account, as in WebActivity.
 */
class ShopWebActivity : BaseActivity() {
    /**
     * Set once in initViews. name is also read by onReceivedTitle to decide whether the page title
     * replaces it.
     */
    private var url: String = ""
    private var name: String = ""

    override fun getViewLayoutId(): Int = R.layout.activity_shop_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)

        // Missing extras become empty strings, and an empty url is still passed to loadUrl.
        url = intent.getStringExtra("url") ?: ""
        name = intent.getStringExtra("name") ?: ""

        findViewById<TextView>(R.id.tvToolBarTitle).text = name
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        val webView = findViewById<WebView>(R.id.mWebView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Wide viewport plus overview mode lay the page out at its own width and zoom it to fit
        // the screen.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Without a name the page's own title is shown.
                if (name.isEmpty() && title != null) {
                    findViewById<TextView>(R.id.tvToolBarTitle).text = title
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // Checked before the scheme test, so it sees http links too. Returning true stops
                // the WebView from loading the URL.
                if (url != null && bindAuthCallback(url)) return true
                // Returning false lets the WebView load the link itself. "https" also matches the
                // "http" prefix.
                if (url == null || url.isEmpty() || url.startsWith("http") || url.startsWith("ftp")) {
                    return false
                }
                // 处理唤端逻辑
                val intent: Intent
                try {
                    // A link in another scheme, such as intent: or an app's own scheme, is parsed
                    // into an Intent. An unparsable link is swallowed by returning true, so the
                    // WebView never tries it.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return true
                }
                // The BROWSABLE category plus the cleared component and selector limit the launch
                // to activities that accept browser links, ignoring any component named in the
                // URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                try {
                    // With no app for the link, nothing happens and the page stays as it is.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        }
        webView.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.mWebView)
        // Back steps through pages loaded in this WebView first; only at the first page does the
        // screen close.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
