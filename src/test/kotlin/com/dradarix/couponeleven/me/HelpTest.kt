/*
 * Robolectric tests for the help screens reached from the me tab. Each test logs in through
 * Me.open against a stub server that setUp starts, taps an entry and launches the activity that
 * tap started, then checks what the screen shows or what the server stored. The FAQ test expands
 * and collapses a category. The feedback test backs the image picker with a fake MediaStore
 * provider, so a generated PNG can be picked and uploaded. The last test checks customer service,
 * including the clipboard, and then the tutorial, about and version screens.
 */
package com.dradarix.couponeleven.me

import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.content.Intent
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.me.about.AboutUsActivity
import com.dradarix.couponeleven.ui.main.me.customerservice.CustomerServiceActivity
import com.dradarix.couponeleven.ui.main.me.feedback.FeedbackActivity
import com.dradarix.couponeleven.ui.main.me.newteach.NewTeachActivity
import com.dradarix.couponeleven.ui.main.me.problem.ProblemActivity
import com.dradarix.couponeleven.ui.main.me.updateversion.UpdateVersionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Help: FAQ, feedback with a picture, customer service, tutorial, about, version. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    /**
     * Every test gets a freshly started stub server and granted permissions, and the server is
     * stopped after each test.
     */
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    @Test
    fun faqShowsTheServersQuestions() {
        val faq = Me.tap(Me.open(), "常见问题")
        assertTrue(faq is ProblemActivity)
        // The categories arrive asynchronously from the stub server, so the test polls until both
        // names are on screen before it taps one.
        assertTrue(AppDriver.waitFor { AppDriver.texts(faq).containsAll(listOf("新手入门", "收益与提现")) })
        AppDriver.tap(faq, "收益与提现")
        AppDriver.texts(faq)
        // drop(1) skips the first text on the screen. take(5) then keeps the two category names,
        // the expanded category's first question with its answer, and the next question.
        assertEquals(listOf("新手入门", "收益与提现", "什么时候可以提现？", "每月25日可提现上个月已结算金额，单次不少于2元。", "提现多久到账？"),
            AppDriver.texts(faq).drop(1).take(5))
        // Tapping the same category a second time collapses it, so the adapter holds only the two
        // category rows again.
        AppDriver.tap(faq, "收益与提现")
        assertEquals(2, faq.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun feedbackWithAPictureIsStored() {
        val feedback = Me.tap(Me.open(), "问题反馈")
        assertTrue(feedback is FeedbackActivity)
        // Submitting with empty content is rejected locally with a toast, before anything is
        // picked or sent.
        AppDriver.tap(feedback, "提交")
        assertEquals("请输入问题内容", AppDriver.toast())
        // A real 40x30 PNG is written to the cache dir, so the path that the fake provider returns
        // points to an existing, decodable file.
        val pic = File(feedback.cacheDir, "shot.png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", pic)
        // Every query to the MediaStore authority returns one row whose DATA column is the test
        // file's path, so whatever URI the picker hands back resolves to shot.png. Inserts,
        // updates and deletes do nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(pic.path)) }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val slots = feedback.findViewById<RecyclerView>(R.id.mRecyclerView)
        AppDriver.tap(feedback, "选择图片")
        // The intent that the feedback screen started is launched by hand, and its first list item
        // is clicked. The picker's result is then delivered back with receiveResult, because
        // Robolectric does not route activity results between activities on its own.
        val ask = AppDriver.nextStarted(feedback)!!
        val picker = AppDriver.launch(ask)
        val list = picker.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        list.performItemClick(list, 0, 0)
        shadowOf(feedback).receiveResult(ask, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // After one image is picked, the adapter holds two items.
        assertEquals(2, slots.adapter!!.itemCount)
        feedback.findViewById<EditText>(R.id.etFeedbackContent).setText("搜索页打不开")
        AppDriver.tap(feedback, "提交")
        // Submission is asynchronous. Once the server accepts it, the screen finishes, and the
        // test waits for that before reading the toast.
        assertTrue(AppDriver.waitFor { feedback.isFinishing })
        assertEquals("提交成功", AppDriver.toast())
        val stored = Me.stored("feedback").single().asJsonObject
        assertEquals("搜索页打不开", stored.get("content").asString)
        // The stored imgs field is a single string in bracket form, holding the upload path that
        // the stub server handed out.
        assertEquals("[/upload/1.jpg]", stored.get("imgs").asString)
    }

    @Test
    fun serviceTutorialAboutAndVersion() {
        val main = Me.open()
        val service = Me.tap(main, "客服中心")
        assertTrue(service is CustomerServiceActivity)
        assertTrue(AppDriver.texts(service).contains("客服微信号：13000000000"))
        AppDriver.tap(service, "复制微信号")
        assertEquals("微信号已复制", AppDriver.toast())
        // The clipboard holds only the bare number, without the label that appears in the
        // on-screen text.
        assertEquals("13000000000", service.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertTrue(Me.tap(main, "新手教程") is NewTeachActivity)
        val about = Me.tap(main, "关于我们")
        assertTrue(about is AboutUsActivity)
        assertEquals("关于我们", Me.text(about, R.id.tvToolBarTitle))
        // The version screen is not reached through the me tab here; it is started directly with
        // an explicit intent.
        val version = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), UpdateVersionActivity::class.java))
        assertEquals("版本更新", Me.text(version, R.id.tvToolBarTitle))
        // Only non-emptiness is checked, so the test does not depend on a particular version
        // string.
        assertTrue(Me.text(version, R.id.tvVersionNum).isNotEmpty())
    }
}
