/*
 * Fetches a Taobao item's description by id from a JSONP endpoint, strips the callback wrapper,
 * parses it with Gson into GoodDetailBean, and turns each description page entry into an image URL
 * or raw markup. It is an RxJava Function, but the request is blocking, so the stream must run it
 * off the Android main thread. Its output type depends on the API level, hence Any.
 */
package com.dradarix.couponeleven.ui.main.home.good

import android.os.Build

import com.google.gson.Gson
import com.dradarix.couponeleven.data.bean.GoodDetailBean

import io.reactivex.functions.Function

import org.jsoup.Jsoup

object DetailDescMapper : Function<Any, Any> {

    override fun apply(id: Any): Any {
        val httpStr = "https://api.m.taobao.com/h5/mtop.taobao.detail.getdesc/6.0/?appKey=YOUR_APP_KEY&t=1526523633000&sign=YOUR_SIGN&api=mtop.taobao.detail.getdesc&v=6.0&type=jsonp&dataType=jsonp&timeout=20000&callback=mtopjsonp1&data={\"id\":\"$id\",\"type\":\"0\",\"f\":\"TB1EyGIXUD\"}"
        // Blocks until the body arrives or the 10-second timeout throws; ignoreContentType lets
        // Jsoup accept a non-HTML body.
        val jsonStr = Jsoup.connect(httpStr)
                .header("Accept", "*/*")
                .header("Accept-Encoding", "gzip, deflate")
                .header("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3")
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:48.0) Gecko/20100101 Firefox/48.0")
                .timeout(10000)//设置请求超时，单位是毫秒
                .ignoreContentType(true)
                //执行请求
                .execute()
                .body()

        // Strip the "mtopjsonp1(" prefix and the trailing ")" of the JSONP response
        val start = 11
        val end = jsonStr.length - 1
        // A body shorter than 12 characters makes substring throw here.
        val data = jsonStr.substring(start, end)
        val gson = Gson()
        val goodDetailBean = gson.fromJson(data, GoodDetailBean::class.java)

        val html = StringBuilder("")
        val contentImgList: MutableList<String> = ArrayList()
        // The !! throws if Gson yields null. The extension index only decides whether an entry
        // matches; the URL always runs from "//" up to six characters before the entry's end.
        goodDetailBean!!.data.wdescContent.pages.forEach { img ->
            val keyStart = img.indexOf("//")
            var keyEnd = img.indexOf("jpg")
            if (keyEnd == -1) keyEnd = img.indexOf("gif")
            if (keyEnd == -1) keyEnd = img.indexOf("png")
            if (keyStart != -1 && keyEnd != -1) {
                html.append("<img src=\"http:${img.substring(keyStart, img.length - 6)}\"/>")
                contentImgList.add("http:${img.substring(keyStart, img.length - 6)}")
            } else if (img.contains("<img>") && img.contains("</img>")) {
                val imgKeyStart = img.indexOf("<img>")
                val imgKeyEnd = img.indexOf("</img>")
                html.append("<img src=\"http:${img.substring(imgKeyStart + 5, imgKeyEnd)}\"/>")
                contentImgList.add("http:${img.substring(imgKeyStart + 5, imgKeyEnd)}")
            } else {
                html.append(img)
            }
        }

        // Only LOLLIPOP_MR1 gets the list of image URLs; every other level gets the concatenated
        // HTML.
        return when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                contentImgList
            }
            else -> {
                html.toString()
            }
        }
    }
}
