package com.dradarix.couponeleven.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.login.InviteCodeActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.main.me.phonenum.BindPhoneNumActivity
import com.dradarix.couponeleven.utils.AppUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Account settings, opened from the Me tab's settings icon, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /** The clock of the send-code countdowns (RxJava's computation scheduler), which [smsCode] runs out. */
    private val clock = TestScheduler()
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions(); RxJavaPlugins.setComputationSchedulerHandler { clock } }
    @After fun tearDown() { StubServer.stop(); RxJavaPlugins.reset() }

    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id)!!.setText(s)
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun toastIs(s: String) = AppDriver.waitFor { AppDriver.toast() == s }
    private fun Activity.tap(word: String) = AppDriver.tap(this, word)
    private fun Activity.open(word: String): Activity { tap(word); return AppDriver.launch(AppDriver.nextStarted(this)!!) }

    /** Me tab → 设置, once the profile has loaded. */
    private fun settings(main: Activity): Activity {
        (main as MainActivity).scrollToPage(4)
        // The invite code label gets its 邀请码： prefix only once the profile has loaded, so the
        // settings icon is tapped only after that.
        assertTrue(AppDriver.waitFor { main.text(R.id.newfrag_tvYQCode).startsWith("邀请码：") })
        AppDriver.tap(main.findViewById<View>(R.id.newfrag_refreshLayout), "设置")
        val s = AppDriver.launch(AppDriver.nextStarted(main)!!)
        assertTrue(AppDriver.waitFor { s.text(R.id.tvUserName).isNotEmpty() })
        return s
    }

    /** Waits out the countdown of an earlier code (it hides 获取验证码), taps 获取验证码 once it shows and types the code into [codeField]. */
    private fun Activity.smsCode(phone: String, codeField: Int) {
        // With the computation scheduler on the test clock, a countdown never ends by itself.
        // Jumping 61 virtual seconds ends any running one so that 获取验证码 shows again; on a first
        // call it changes nothing.
        clock.advanceTimeBy(61, TimeUnit.SECONDS)
        tap("获取验证码")
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode(phone) != null })
        type(codeField, StubServer.lastSmsCode(phone))
    }

    @Test
    fun nicknameChangeIsSentAndShowsOnReturn() {
        val main = AppDriver.loginAs("13800000002", "abc123")
        val s = settings(main)
        assertEquals("李晓雨", main.text(R.id.newfrag_tvNickName))
        s.tap("李晓雨")
        val dialog = ShadowDialog.getLatestDialog()
        // With the field still empty, this first 确定 must leave the dialog open.
        AppDriver.tap(dialog.window!!.decorView, "确定")
        assertTrue(dialog.isShowing)
        // The padded name is expected back trimmed, as 小雨.
        dialog.findViewById<EditText>(R.id.etDialogContent).setText(" 小雨 ")
        AppDriver.tap(dialog.window!!.decorView, "确定")
        assertTrue(toastIs("用户名修改成功"))
        assertEquals("小雨", s.text(R.id.tvUserName))
        // back on the me tab (NewMeFragment reloads on SettingActivity's "freshBalance")
        s.onBackPressed()
        assertTrue(AppDriver.waitFor { main.text(R.id.newfrag_tvNickName) == "小雨" })
        // Reopening settings checks the stored name, not only the screen that changed it.
        assertEquals("小雨", settings(main).text(R.id.tvUserName))
    }

    @Test
    fun chosenTagsAreSavedAndShownCheckedOnReopen() {
        val s = settings(AppDriver.loginAs("13800000002", "abc123"))
        var labels = s.open("用户标签")
        fun tag(name: String): TextView {
            lateinit var found: TextView
            assertTrue(AppDriver.waitFor { AppDriver.texts(labels).contains(name) })
            // Walks the whole view tree depth first. A later match overwrites an earlier one, so
            // the last TextView with exactly that text wins.
            fun walk(v: View) { if (v is TextView && v.text == name) found = v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(labels.window.decorView)
            return found
        }
        assertTrue(AppDriver.shows(labels, "数码"))
        labels.tap("数码")
        labels.tap("保存")
        assertTrue(toastIs("保存成功"))
        // A successful save closes the tag screen, so it is opened anew to read the saved state.
        assertTrue(labels.isFinishing)
        labels = s.open("用户标签")
        assertTrue(tag("数码").isSelected)
        assertTrue(!tag("美食").isSelected)
    }

    @Test
    fun phoneIsChangedAfterTheOldOneIsVerifiedAndShowsOnReturn() {
        val s = settings(AppDriver.loginAs("13800000002", "abc123"))
        // The number is masked, keeping only its first three and last four digits.
        assertEquals("138****0002", s.text(R.id.tvChangeUserPhone))
        val verify = s.open("138****0002")
        assertEquals("原手机号：138****0002", verify.text(R.id.tvOldPhoneNum))
        verify.type(R.id.etCheckCode, "0000")
        verify.tap("确定绑定")
        assertTrue(toastIs("验证码错误或已过期"))
        verify.smsCode("13800000002", R.id.etCheckCode)
        val bind = verify.open("确定绑定")
        assertEquals(BindPhoneNumActivity::class.java, bind.javaClass)
        bind.type(R.id.etPhoneNum, "13800000004")
        bind.smsCode("13800000004", R.id.etCheckCode)
        bind.tap("确认")
        assertTrue(toastIs("该手机号已被占用"))
        bind.type(R.id.etPhoneNum, "13800000012")
        bind.smsCode("13800000012", R.id.etCheckCode)
        bind.tap("确认")
        assertTrue(toastIs("手机号修改成功"))
        // The settings screen underneath picks up the new number once the bind screen reports
        // success.
        assertTrue(AppDriver.waitFor { s.text(R.id.tvChangeUserPhone) == "138****0012" })
    }

    @Test
    fun weChatUserWithoutPhoneBindsOneFromSettings() {
        val i = Intent(RuntimeEnvironment.getApplication(), InviteCodeActivity::class.java)
        // Each extra gets a made-up value such as wx-UserId; none of them is a phone number, so
        // the account starts without one.
        for (k in listOf("UserId", "UserName", "UnionId", "HeadPrice", "Sex", "City", "Province")) i.putExtra(k, "wx-$k")
        val invite = AppDriver.launch(i)
        invite.type(R.id.invitecode_editphone, "ZX1001")
        invite.tap("登录")
        val s = settings(AppDriver.launch(AppDriver.nextStarted(invite)!!))
        assertEquals("绑定手机号", s.text(R.id.tvChangeUserPhone))
        val bind = s.open("绑定手机号")
        bind.type(R.id.etPhoneNum, "13800000013")
        bind.smsCode("13800000013", R.id.etCheckCode)
        bind.tap("确认")
        assertTrue(toastIs("手机号修改成功"))
        assertTrue(AppDriver.waitFor { s.text(R.id.tvChangeUserPhone) == "138****0013" })
    }

    @Test
    fun passwordIsChangedByCodeForTheOwnPhoneOnly() {
        val s = settings(AppDriver.loginAs("13800000002", "abc123"))
        val pwd = s.open("修改密码")
        pwd.tap("修改密码")
        // Without a phone number the screen refuses at once, so this toast is read without
        // waiting.
        assertEquals("请输入手机号", AppDriver.toast())
        pwd.type(R.id.etPhoneNum, "13800000003")
        pwd.smsCode("13800000003", R.id.etCheckCode)
        pwd.type(R.id.etPassword, "newpw2")
        pwd.tap("修改密码")
        // A valid code for another phone still fails, because the phone must be the account's own.
        assertTrue(toastIs("手机号与账号不符"))
        pwd.type(R.id.etPhoneNum, "13800000002")
        pwd.smsCode("13800000002", R.id.etCheckCode)
        pwd.tap("修改密码")
        assertTrue(toastIs("密码修改成功"))
        assertTrue(pwd.isFinishing)
        AppUtils.setString("user_id", "")
        assertTrue(AppDriver.loginAs("13800000002", "newpw2") is MainActivity)
    }

    @Test
    fun cacheIsClearedAndLogOutClearsTheSessionAndReturnsToLogin() {
        val s = settings(AppDriver.loginAs("13800000002", "abc123"))
        s.tap("清除缓存")
        assertEquals("缓存清除成功", AppDriver.toast())
        s.tap("退出登录")
        // Cancelling the dialog keeps the session, so the stored user id is still 1002.
        AppDriver.tap(ShadowDialog.getLatestDialog().window!!.decorView, "取消")
        assertEquals("1002", AppUtils.getString("user_id", ""))
        s.tap("退出登录")
        AppDriver.tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertEquals(NewLoginActivity::class.java.name, AppDriver.nextStarted(s)!!.component!!.className)
        // Logging out empties both user_id and adzond_id.
        assertEquals("", AppUtils.getString("user_id", ""))
        assertEquals("", AppUtils.getString("adzond_id", ""))
    }
}
