package com.dradarix.couponeleven.share

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.goods.GoodsPath
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.headline.CollegeFragment
import com.dradarix.couponeleven.ui.main.headline.HeadLineFragment
import com.dradarix.couponeleven.ui.main.headline.HeadLineItemFragment
import com.dradarix.couponeleven.utils.AppUtils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Fragment [cls] anywhere under [fm] that passes [ok]. */
fun <T : Fragment> findFrag(fm: FragmentManager, cls: Class<T>, ok: (T) -> Boolean = { true }): T? {
    // Searches depth first in fragment order, testing each fragment before its children and
    // descending only into added fragments; it returns the first match, or null if there is none.
    for (f in fm.fragments) {
        if (cls.isInstance(f) && ok(cls.cast(f)!!)) return cls.cast(f)
        if (f.isAdded) findFrag(f.childFragmentManager, cls, ok)?.let { return it }
    }
    return null
}

/** The laid-out row [pos] of [rv] on screen [main]. */
fun row(main: android.app.Activity, rv: RecyclerView, pos: Int): View {
    AppDriver.texts(main)
    // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this fails
    // when pos is off screen.
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/**
 * Returns an empty string when the clipboard holds no clip or its first item has no text.
 */
fun clip(): String = (org.robolectric.RuntimeEnvironment.getApplication()
    .getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text ?: "").toString()

/** A plain GET to the server stand-in, as a second client would read what it stored. */
fun server(path: String): String = java.net.URL(RetrofitWorker.baseUrl + path).readText()

/** Taps [choice] (微信好友, 朋友圈) in the share sheet the app has just shown. */
fun shareTo(choice: String) {
    // The sheet appears asynchronously, so the tap waits until the latest dialog is showing.
    assertTrue(AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
    AppDriver.tap(ShadowDialog.getLatestDialog().window!!.decorView, choice)
}

fun pickWechatFriend() = shareTo("微信好友")

@RunWith(RobolectricTestRunner::class)
class HeadLineTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    // Set by feed or by the banner test before any use.
    private lateinit var main: MainActivity

    private fun feed(phone: String, pwd: String, type: String): RecyclerView {
        main = AppDriver.loginAs(phone, pwd) as MainActivity
        main.scrollToPage(3)
        var f: Fragment? = null
        // Feed fragments are told apart by their type argument; the wait retries until the
        // requested one exists.
        assertTrue(AppDriver.waitFor { f = findFrag(main.supportFragmentManager, HeadLineItemFragment::class.java) { it.arguments!!.getString("type") == type }; f != null })
        // Only HANDPICK is on the first page of the headline pager; any other type is reached by
        // moving the pager to page 1.
        if (type != "HANDPICK") findFrag(main.supportFragmentManager, HeadLineFragment::class.java)!!.requireView()
            .findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        val rv = f!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // Waits until the list has rows and the first row's view type is no longer 0.
        assertTrue(AppDriver.waitFor { (rv.adapter?.itemCount ?: 0) > 0 && rv.adapter!!.getItemViewType(0) != 0 })
        return rv
    }

    @Test
    fun shareGoodsPostToWechatFriend() {
        val rv = feed("13800000001", "123456", "HANDPICK")
        // A legacy token from an earlier session, which this server never issued: the share still counts.
        AppUtils.setString("token", "t-earlier")
        assertTrue(AppDriver.texts(main).any { it.endsWith("分享12次") })
        AppDriver.tap(row(main, rv, 0), "分享")
        pickWechatFriend()
        assertTrue(AppDriver.waitFor { toast() == "推广文案已复制" })
        assertEquals("碎花连衣裙今日好价\n券后只要99元", clip())
        assertTrue(AppDriver.texts(main).any { it.endsWith("分享13次") })
        assertTrue(server("share/item?id=1").contains("碎花雪纺连衣裙"))
        assertTrue(AppDriver.waitFor { server("app/article/getPage?type=HANDPICK").contains("\"num\":\"13\"") })
    }

    @Test
    fun materialShareSendsImagesToWechat() {
        val rv = feed("13800000001", "123456", "PUBLICITY")
        AppDriver.tap(row(main, rv, 0), "分享")
        pickWechatFriend()
        var sent: Intent? = null
        // Each poll takes the next started intent, keeping the previous one when there is no new
        // one, until a chooser shows up.
        assertTrue(AppDriver.waitFor { sent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity ?: sent; sent?.action == Intent.ACTION_CHOOSER })
        val send = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.component!!.className)
        // One image goes out, and the caption is left on the clipboard.
        assertEquals(1, send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
        assertEquals("邀请好友一起省钱", clip())
    }

    @Test
    fun unauthorisedUserAuthorisesTaobaoFromTheShareAndCommentIsCopied() {
        val rv = feed("13800000002", "abc123", "HANDPICK")
        // This account's row offers 保存图片, and its share asks for authorisation first instead of
        // copying text.
        assertTrue(AppDriver.texts(row(main, rv, 0)).contains("保存图片"))
        AppDriver.tap(row(main, rv, 0), "复制评论")
        assertEquals("评论复制成功", toast())
        assertTrue(clip().startsWith("【正确下单步骤"))
        AppDriver.tap(row(main, rv, 0), "分享")
        pickWechatFriend()
        val auth = AppDriver.nextStarted(main)!!
        assertEquals("淘宝授权", auth.getStringExtra("name"))
        // Taobao answers the authorisation page with a redirect to the app's callback.
        val web = AppDriver.launch(auth)
        val view = web.findViewById<WebView>(R.id.mWebView)
        // The redirect is simulated by handing the page's client the callback URL built from the
        // authorisation URL, as the page would load it.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, GoodsPath.taobaoCallback(auth.getStringExtra("url")!!))
        assertTrue(AppDriver.waitFor { toast() == "授权绑定成功！" })
        assertEquals("2300001002", AppUtils.getString("adzond_id", ""))
    }

    @Test
    fun bannerAndCollegeSectionsOpenTheirPages() {
        main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        main.scrollToPage(3)
        var pager: ViewPager? = null // the banner's pages, once its pictures have come
        assertTrue(AppDriver.waitFor { AppDriver.texts(main); val head = findFrag(main.supportFragmentManager, HeadLineFragment::class.java)!!
            // The banner widget's first child is its ViewPager, which has pages only after
            // HeadLineFragment's bannerList is filled and the pictures are placed.
            pager = (head.requireView().findViewById<View>(R.id.headfrag_banner) as android.view.ViewGroup).getChildAt(0) as ViewPager; head.bannerList.isNotEmpty() && pager!!.childCount > 0 })
        pager!!.getChildAt(0).performClick()
        // The first banner page opens a web page whose url ends in /page/guide.
        assertTrue(AppDriver.nextStarted(main)!!.getStringExtra("url")!!.endsWith("/page/guide"))
        AppDriver.tap(main, "商学院")
        val college = findFrag(main.supportFragmentManager, CollegeFragment::class.java)!!.requireView()
        assertTrue(AppDriver.waitFor { AppDriver.texts(college).any { it.startsWith("新手必读：如何领券下单") } })
        // Article times show as a date followed by 10:00:00.
        assertTrue(AppDriver.texts(college).any { it.matches(Regex("\\d{4}-\\d\\d-\\d\\d 10:00:00")) })
        AppDriver.tap(college, "券粉学堂")
        val list = AppDriver.launch(AppDriver.nextStarted(main)!!)
        assertEquals("券粉学堂", list.findViewById<TextView>(R.id.basetitle_title).text.toString())
    }
}
