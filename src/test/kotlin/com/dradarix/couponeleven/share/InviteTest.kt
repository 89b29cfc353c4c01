package com.dradarix.couponeleven.share

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.AppDriver.toast
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.me.Me
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.me.invite.InviteFriendActivity
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Native graphics mode gives bitmaps real pixels, which qrText needs in order to find a QR code.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class InviteTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    private fun posters(a: Activity): RecyclerView {
        val rv = a.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(AppDriver.waitFor { (rv.adapter?.itemCount ?: 0) > 0 })
        return rv
    }

    /** The text of the QR code [v] shows, or null while it shows none. */
    private fun qrText(v: ImageView): String? {
        val bmp = (v.drawable as? BitmapDrawable)?.bitmap ?: return null
        // getPixels fills the array row by row with one ARGB int per pixel, width × height in all,
        // which is the layout RGBLuminanceSource reads.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        // When no code can be read, zxing throws a ReaderException; mapping it to null lets the
        // caller keep polling.
        return try { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text } catch (e: ReaderException) { null }
    }

    @Test
    fun posterCarriesInviteCodeAndQrOfShareLink() {
        val main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        main.scrollToPage(4)
        assertTrue(AppDriver.waitFor { main.findViewById<View>(R.id.newfrag_refreshLayout) != null })
        val invite = Me.tap(main, "邀请好友")
        val rv = posters(invite)
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("ZX1001", invite.findViewById<TextView>(R.id.shareInvite_tvCode).text.toString())
        val poster = row(invite, rv, 0)
        assertEquals("ZX1001", poster.findViewById<TextView>(R.id.tvInviteCode).text.toString())
        val qr = poster.findViewById<ImageView>(R.id.ivInviteLinkQRCode)
        var link = ""
        // Polled because the picture arrives later; until then qrText yields null and link stays
        // empty.
        assertTrue(AppDriver.waitFor { link = qrText(qr) ?: ""; link.isNotEmpty() }) // once Glide has delivered the QR picture
        assertTrue(link.endsWith("/share/register?code=ZX1001"))
        assertTrue(server(link.substringAfter("//").substringAfter("/")).contains("张小凡 邀请你注册"))
        AppDriver.tap(invite, "复制")
        assertEquals("ZX1001", clip())
        assertEquals("邀请码已复制", toast())
        AppDriver.tap(invite, "复制注册链接")
        assertEquals(link, clip())
        assertEquals("注册口令已复制", toast())
        AppDriver.tap(invite, "分享")
        AppDriver.texts(invite)
        // Tapped at once, so the poster is drawn at the width just laid out.
        AppDriver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "微信好友")
        assertEquals(1080, (invite as ShareInvitePicActivity).bitmap!!.width)
    }

    @Test
    fun awardBannerAndInviteLandingLeadToThePoster() {
        val main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        main.scrollToPage(4)
        var banner: ViewPager? = null
        // The Me tab banner's first child is its ViewPager, which is tapped once it has pages.
        assertTrue(AppDriver.waitFor { AppDriver.texts(main); banner = (main.findViewById<View>(R.id.newfrag_mBanner) as android.view.ViewGroup).getChildAt(0) as ViewPager; banner!!.childCount > 0 })
        banner!!.getChildAt(0).performClick()
        val award = AppDriver.launch(AppDriver.nextStarted(main)!!)
        award.findViewById<View>(R.id.shareaward_but).performClick()
        assertEquals(ShareInvitePicActivity::class.java.name, AppDriver.nextStarted(award)!!.component!!.className)
        // The landing screen is built directly rather than through the app's navigation.
        val landing = Robolectric.buildActivity(InviteFriendActivity::class.java).setup().get()
        landing.findViewById<View>(R.id.ivInviteFriend).performClick()
        assertTrue(posters(AppDriver.launch(AppDriver.nextStarted(landing)!!)).adapter!!.itemCount == 2)
    }

    @Test
    fun withoutSignInTheServerRefusesAndCopyIsRefused() {
        // No login happens first, so the poster screen opens without a session.
        val invite = AppDriver.launch(Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShareInvitePicActivity::class.java))
        assertTrue(AppDriver.waitFor { toast() == "请先登录" })
        AppDriver.tap(invite, "复制")
        assertEquals("邀请码错误，请退出重试", toast())
        AppDriver.tap(invite, "分享")
        pickWechatFriend()
        // Share fails as well, with a different message from the one copy gives.
        assertEquals("数据出错，请稍后重试！", toast())
    }
}
