/*
 * Redirects outgoing OkHttp requests that carry a url_type header. The header is stripped and a
 * base is chosen: a configured server overrides everything, otherwise each header value maps to a
 * fixed host. The original URL is then rebuilt onto that base, and a stored cookie is attached
 * except for the map service. Requests without the header pass through unchanged.
 */
package com.dradarix.fuquan.data.remote

import android.util.Log

import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.utils.AppUtils

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ChangeUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url()
        val builder = originalRequest.newBuilder()
        //获取头部信息
        val headerValues = originalRequest.headers("url_type")
        return if (headerValues != null && headerValues.size > 0) {
            //需要切换Url
            builder.removeHeader("url_type")
            // Only the first url_type value is used, and an unknown value keeps the original URL.
            val headerValue = headerValues[0]
            // A run that points the app at its own server sends every host there.
            val server = RetrofitWorker.baseUrl.takeIf { it != RetrofitWorker.DEFAULT_URL }
            // If the chosen base cannot be parsed, the request ends in a NullPointerException.
            val httpUrl = server?.let { HttpUrl.parse(it) } ?: when (headerValue) {
                "remote" -> HttpUrl.parse("http://service-a.example/")
                "taobao" -> HttpUrl.parse("http://service-b.example/")
                "wxcard" -> HttpUrl.parse("https://service-a.example/")
                "version" -> HttpUrl.parse("http://service-c.example/")
                "testurl" -> HttpUrl.parse("http://service-a.example/") // 测试域名
                "txmapurl" -> HttpUrl.parse("https://apis.map.qq.com/") //腾讯地图
                else -> originalUrl
            } ?: throw NullPointerException()

            //重建新的HttpUrl，修改需要修改的url部分

            val newUrl = if (httpUrl.isHttps) {
                // The map base keeps the original scheme and port and swaps only the host. Both
                // https branches drop the first path segment.
                if (httpUrl.toString().contains("apis.map.qq")) {
                    originalUrl.newBuilder()
                            .host(httpUrl.host())
                            .removePathSegment(0)
                            .build()
                }else {
                    // Example: path /v1/list sent with wxcard becomes /list on https
                    // service-a.example with port 443, which is left implicit in the URL text.
                    originalUrl.newBuilder()
                            .scheme("https")//更换网络协议
                            .host(httpUrl.host())
                            .port(httpUrl.port())
                            .removePathSegment(0)
                            .build()
                }
            } else {
                // Plain http bases keep the full original path.
                originalUrl.newBuilder()
                        .scheme("http")
                        .host(httpUrl.host())
                        .port(httpUrl.port())
                        .build()
            }
            Log.e("Url", "intercept: $newUrl")

            //重建新的请求
            val newRequest = builder.url(newUrl)
                    .apply { if (!httpUrl.toString().contains("apis.map.qq")) addHeader("Cookie", AppUtils.getString("cookieStr", "")) }
                    .build()
            chain.proceed(newRequest)
        } else {
            chain.proceed(originalRequest)
        }
    }
}
