/*
 * Tests NewLoginActivity's phone-login screen, the SMS password reset and the agreement link
 * against the stub server. Most tests build the hub with Robolectric, tap an entry and launch the
 * activity the hub started; fields are filled by their hint. Success means MainActivity is the
 * next start and AppUtils holds the account's user_id. Refusals are toasts, with nothing started
 * and no user stored.
 */
package com.dradarix.couponeleven.login

import android.app.Activity
import android.view.View
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The current sign-in: NewLoginActivity → phone login, forgotten password by SMS, the agreement page. */
@RunWith(RobolectricTestRunner::class)
class NewLoginTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    private fun toastIs(s: String) = AppDriver.waitFor { AppDriver.toast() == s }

    /** NewLoginActivity's "phone login" entry opens the phone-login screen. */
    private fun phoneLogin(): Activity {
        // The hub is built and set up, its phone-login entry is tapped, and the intent that starts
        // is launched as an activity of its own.
        val hub = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        AppDriver.tap(hub, "手机号登录")
        return AppDriver.launch(AppDriver.nextStarted(hub)!!)
    }

    @Test
    fun storedUserLogsInWithPhoneAndPasswordAndReachesTheTabs() {
        val login = phoneLogin()
        login.type("请输入手机号", "13800000002")
        login.type("请输入密码", "abc123")
        AppDriver.tap(login, "登录")
        // 13800000002 with abc123 signs in as user 1002, and the mobile number is stored as well.
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted(login)!!.component!!.className)
        assertEquals("登录成功", AppDriver.toast())
        assertEquals("1002", AppUtils.getString("user_id", ""))
        assertEquals("13800000002", AppUtils.getString("user_mobile", ""))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndEmptyOrShortFieldsAreRefused() {
        val login = phoneLogin()
        login.type("请输入手机号", "13800000002")
        login.type("请输入密码", "wrong")
        AppDriver.tap(login, "登录")
        // The server's error text is waited for, while the local checks below are asserted right
        // after each tap.
        assertTrue(toastIs("手机号或密码错误"))
        // Traced order of checks: with a phone but no password, the toast is 请输入密码; with neither
        // field filled, the phone is reported first as 请输入手机号码; a 7-digit phone with a password
        // gives 请输入正确的手机号码.
        login.type("请输入密码", "")
        AppDriver.tap(login, "登录")
        assertEquals("请输入密码", AppDriver.toast())
        login.type("请输入手机号", "")
        AppDriver.tap(login, "登录")
        assertEquals("请输入手机号码", AppDriver.toast())
        login.type("请输入手机号", "1380000")
        login.type("请输入密码", "abc123")
        AppDriver.tap(login, "登录")
        assertEquals("请输入正确的手机号码", AppDriver.toast())
        assertNull(shadowOf(login).nextStartedActivity)
        // None of the attempts stored a user_id.
        assertEquals("", AppUtils.getString("user_id", ""))
    }

    @Test
    fun forgottenPasswordIsResetBySmsCodeAndTheNewOneLogsIn() {
        val login = phoneLogin()
        AppDriver.tap(login, "忘记密码")
        val reset = AppDriver.launch(AppDriver.nextStarted(login)!!)
        reset.type("请输入手机号", "13800000003")
        AppDriver.tap(reset, "获取验证码")
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000003") != null })
        reset.type("请输入验证码", StubServer.lastSmsCode("13800000003"))
        reset.type("请输入密码", "new789")
        // The reset screen's submit button reads 登录, and a successful reset also signs the user in
        // to MainActivity as user 1003.
        AppDriver.tap(reset, "登录")
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted(reset)!!.component!!.className)
        assertEquals("1003", AppUtils.getString("user_id", ""))
        // After user_id is cleared, the new password new789 must work through loginAs.
        AppUtils.setString("user_id", "")
        assertTrue(AppDriver.loginAs("13800000003", "new789") is MainActivity)
    }

    @Test
    fun resetRefusesAWrongCodeAndMissingFields() {
        // The reset screen is built directly, with no phone typed, to reach its local checks.
        val reset = Robolectric.buildActivity(com.dradarix.couponeleven.ui.main.login.forgetpwd.NewForgetPswActivity::class.java).setup().get()
        // The checks run in the order phone, code, password: each missing field is reported in
        // turn as the one before it gets filled.
        AppDriver.tap(reset, "获取验证码")
        assertEquals("请输入手机号", AppDriver.toast())
        reset.type("请输入手机号", "13800000003")
        AppDriver.tap(reset, "登录")
        assertEquals("请输入验证码", AppDriver.toast())
        reset.type("请输入验证码", "0000")
        AppDriver.tap(reset, "登录")
        assertEquals("请输入密码", AppDriver.toast())
        // A real code is requested, but the typed 0000 is kept, so the server answers that the
        // code is wrong or expired and nothing starts.
        AppDriver.tap(reset, "获取验证码")
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000003") != null })
        reset.type("请输入密码", "new789")
        AppDriver.tap(reset, "登录")
        assertTrue(toastIs("验证码错误或已过期"))
        assertNull(shadowOf(reset).nextStartedActivity)
    }

    @Test
    fun agreementLinkOpensTheAgreementPage() {
        val hub = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        AppDriver.tap(hub, "用户协议")
        val page = AppDriver.launch(AppDriver.nextStarted(hub)!!)
        assertTrue(AppDriver.texts(page).contains("注册协议"))
        // ivBack finishes the agreement page.
        page.findViewById<View>(R.id.ivBack)!!.performClick()
        assertTrue(page.isFinishing)
    }
}
