/*
 * Tests the older LoginActivity, built directly with Robolectric, against the stub server:
 * SMS-code login, password login, registration with an invite code, and registration's refusals.
 * The activity is created lazily, after setUp has started the server. Each form is the view of the
 * fragment that page<T> finds. Success is checked two ways: MainActivity must be the next started
 * activity, and AppUtils must hold the stored values.
 */
package com.dradarix.couponeleven.login

import android.view.View
import androidx.fragment.app.Fragment
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.login.LoginActivity
import com.dradarix.couponeleven.ui.main.login.LoginFragment
import com.dradarix.couponeleven.ui.main.login.RegisterFragment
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

/** The older sign-in screen, which no code starts: it runs from its manifest entry. */
@RunWith(RobolectricTestRunner::class)
class LegacyLoginTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    private val login = lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get() }
    /**
     * Takes the first fragment of type T; view!! fails the test if that fragment has no view yet.
     */
    private inline fun <reified T : Fragment> page(): View =
        login.value.supportFragmentManager.fragments.first { it is T }.view!!
    private fun View.tap(word: String) = AppDriver.tap(this, word)
    private fun toastIs(s: String) = AppDriver.waitFor { AppDriver.toast() == s }
    /**
     * Class name of the next intent the login screen started, or null if it started none.
     */
    private fun opened() = AppDriver.nextStarted(login.value)?.component?.className

    @Test
    fun logsInWithAnSmsCodeStoringTheToken() {
        val p = page<LoginFragment>()
        p.type("请输入手机号", "13800000002")
        p.tap("获取验证码")
        // The code the server issued is read back from the stub server, once it exists, and typed
        // in as a user would.
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000002") != null })
        p.type("请输入验证码", StubServer.lastSmsCode("13800000002"))
        p.tap("登录")
        assertEquals(MainActivity::class.java.name, opened())
        // On the stub server, phone 13800000002 is user 1002; the token only has to be non-empty.
        assertEquals("1002", AppUtils.getString("user_id", ""))
        assertTrue(AppUtils.getString("token", "").isNotEmpty())
    }

    @Test
    fun passwordModeLogsInAndAWrongPasswordShowsTheServersMessage() {
        val p = page<LoginFragment>()
        p.tap("密码登录")
        p.type("请输入手机号", "13800000003")
        p.tap("登录")
        // The empty-password toast is asserted right after the tap, while the server's reply below
        // has to be waited for.
        assertEquals("请输入密码", AppDriver.toast())
        p.type("请输入密码", "nope")
        p.tap("登录")
        assertTrue(toastIs("手机号或密码错误"))
        // A wrong password must start no activity.
        assertNull(shadowOf(login.value).nextStartedActivity)
        p.type("请输入密码", "654321")
        p.tap("登录")
        assertEquals(MainActivity::class.java.name, opened())
        assertEquals("1003", AppUtils.getString("user_id", ""))
        assertEquals("13800000003", AppUtils.getString("user_mobile", ""))
    }

    @Test
    fun registersWithAnInviteCodeAndTheNewAccountLogsIn() {
        AppDriver.tap(login.value, "注册")
        val p = page<RegisterFragment>()
        p.type("请输入邀请码", "LX1002")
        p.type("请输入手机号", "13800000009")
        p.tap("获取验证码")
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000009") != null })
        p.type("请输入验证码", StubServer.lastSmsCode("13800000009"))
        p.type("请输入密码", "pw9999")
        p.tap("注册")
        // Registering before ticking 已阅读用户协议 is refused; once it is ticked, the same filled form
        // goes through.
        assertEquals("请先阅读用户协议", AppDriver.toast())
        p.tap("已阅读用户协议")
        p.tap("注册")
        assertEquals(MainActivity::class.java.name, opened())
        assertEquals("注册成功", AppDriver.toast())
        // user_id is cleared before loginAs, which must then reach MainActivity with the new
        // account's phone and password.
        AppUtils.setString("user_id", "")
        assertTrue(AppDriver.loginAs("13800000009", "pw9999") is MainActivity)
    }

    @Test
    fun registerRefusesATakenPhoneAndAnUnknownInviteCode() {
        AppDriver.tap(login.value, "注册")
        val p = page<RegisterFragment>()
        p.type("请输入手机号", "13800000002")
        p.tap("获取验证码")
        // 13800000002 already has an account, so its code request is refused; the phone is then
        // switched to a free number.
        assertTrue(toastIs("该手机号已注册"))
        p.type("请输入手机号", "13800000008")
        p.tap("获取验证码")
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000008") != null })
        p.type("请输入邀请码", "NOPE00")
        p.type("请输入验证码", StubServer.lastSmsCode("13800000008"))
        p.type("请输入密码", "pw8888")
        p.tap("已阅读用户协议")
        p.tap("注册")
        // The unknown invite code is reported only on submit, after the SMS step has passed, and
        // no screen opens.
        assertTrue(toastIs("邀请码不存在"))
        assertNull(shadowOf(login.value).nextStartedActivity)
    }
}
