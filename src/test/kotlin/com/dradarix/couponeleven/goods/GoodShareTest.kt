/*
 * Opens the share screen from a home goods detail through its 分享赚 button. It waits for the Taobao
 * password text from the server and for the poster file (picFile), which can take up to 8 s. It
 * then copies the text, hands the poster to WeChat friends through ShareSDK, and opens pictures
 * full screen in ScanPicActivity. It also checks that a second picked picture makes Moments refuse
 * the share.
 */
package com.dradarix.couponeleven.goods

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.share.shareTo
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.home.good.GoodShareActivity
import com.dradarix.couponeleven.ui.main.home.good.ScanPicActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Share a goods: poster with QR, the Taobao password from the server, copy, WeChat friends / Moments, full-screen pictures. */
@RunWith(RobolectricTestRunner::class)
class GoodShareTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /**
     * Logs in, opens the first recommended goods' detail and taps the button whose text contains
     * 分享赚 (not an exact match). It launches the GoodShareActivity that tap started, failing if
     * none started.
     */
    private fun share(): GoodShareActivity {
        val detail = GoodsPath.detailFromHome(AppDriver.loginAs("13800000001", "123456"))
        AppDriver.tap(detail, "分享赚", exact = false)
        return AppDriver.launch(AppDriver.nextStarted(detail)!!) as GoodShareActivity
    }

    @Test
    fun shareShowsTheTaobaoPasswordCopiesTheTextAndHandsThePosterToWechat() {
        val share = share()
        val text = share.findViewById<TextView>(R.id.tvShareText)
        // The share text only gets its password line once the server's answer has arrived.
        assertTrue(AppDriver.waitFor { text.text.startsWith("复制这条消息\n￥") })
        assertTrue(AppDriver.waitFor(8000) { share.picFile != null })
        // Takes the second line and cuts it at the first comma: for "复制这条消息\n￥X￥,rest", tpwd is
        // "￥X￥".
        val tpwd = text.text.split("\n")[1].substringBefore(",")
        AppDriver.tap(share, "复制")
        assertEquals("分享文字已复制", toast())
        // Reads the first item of the clipboard's primary clip, which the 复制 tap has just set.
        val clip = (share.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.startsWith("【夏季新款碎花雪纺连衣裙女中长款】") && clip.contains(tpwd))
        AppDriver.tap(share, "分享")
        shareTo("微信好友")
        // Handed to WeChat (ShareSDK); the stand-in answers "not installed", so no daily share is counted.
        assertTrue(ShareSDK.getPlatform(Wechat.NAME).platformActionListener.javaClass.name.startsWith(GoodShareActivity::class.java.name))
    }

    @Test
    fun picturesOpenFullScreenAndMomentsTakesOnlyOnePicture() {
        val share = share()
        assertTrue(AppDriver.waitFor(8000) { share.picFile != null })
        // Tapping the poster opens the full-screen viewer on the first of three pictures.
        share.findViewById<View>(R.id.ivSharePic).performClick()
        val poster = AppDriver.launch(AppDriver.nextStarted(share)!!)
        assertEquals(ScanPicActivity::class.java, poster.javaClass)
        assertTrue(AppDriver.texts(poster).contains("1/3"))
        val grid = share.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Grid row 1 opens as picture 3/3, one place after where the poster and grid row 0 stand.
        GoodsPath.row(share, grid, 1).findViewById<View>(R.id.ivSharePic).performClick()
        val second = AppDriver.launch(AppDriver.nextStarted(share)!!)
        assertTrue(AppDriver.texts(second).contains("3/3"))
        second.findViewById<ViewPager>(R.id.mViewPager).getChildAt(0).performClick()
        // A tap on the shown picture closes the viewer.
        assertTrue(second.isFinishing)
        // A grid picture picked besides the poster: Moments refuses several pictures.
        GoodsPath.row(share, grid, 0).findViewById<View>(R.id.ivSharePicSelect).performClick()
        AppDriver.tap(share, "分享")
        shareTo("朋友圈")
        // The refusal comes as a toast, with the poster and grid row 0 both picked.
        assertEquals("朋友圈暂不支持分享多张图片！", toast())
    }
}
