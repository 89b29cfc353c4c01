/*
 * Tests WeChat sign-in against the stub server. Tapping 微信登录 on NewLoginActivity opens nothing and
 * stores no user, because the WeChat client answers as uninstalled. The new-user screens are
 * launched directly through identity: it puts a WeChat profile as extras on UserIdentitySelect and
 * taps a row, which opens InviteCodeActivity or BindingPhoneActivity. Success is MainActivity as
 * the next start with a user_id stored; refusals are toasts with nothing started.
 */
package com.dradarix.couponeleven.login

import android.app.Activity
import android.content.Intent
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.login.BindingPhoneActivity
import com.dradarix.couponeleven.ui.main.login.InviteCodeActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.main.login.UserIdentitySelect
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * WeChat sign-in: the WeChat stand-in answers as an uninstalled client, so nothing opens; the screens
 * a new WeChat user reaches (UserIdentitySelect → InviteCodeActivity / BindingPhoneActivity) run from
 * their own entry with the profile extras NewLoginActivity puts.
 */
@RunWith(RobolectricTestRunner::class)
class WxLoginTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    private fun toastIs(s: String) = AppDriver.waitFor { AppDriver.toast() == s }

    /** UserIdentitySelect as NewLoginActivity opens it for an unknown WeChat user, then the chosen row. */
    private fun identity(choice: String): Activity {
        // Each profile pair is put as a string extra on the UserIdentitySelect intent.
        val i = Intent(RuntimeEnvironment.getApplication(), UserIdentitySelect::class.java)
        for ((k, v) in listOf("UserId" to "wx-open-new", "UserName" to "微信新人", "UnionId" to "wx-union-new",
                "HeadPrice" to "", "Sex" to "1", "City" to "杭州", "Province" to "浙江")) i.putExtra(k, v)
        // The row is found by its label text, and the screen it starts is launched and returned.
        val select = AppDriver.launch(i)
        AppDriver.tap(select, choice)
        return AppDriver.launch(AppDriver.nextStarted(select)!!)
    }

    @Test
    fun weChatButtonHandsOffToTheUninstalledClientAndStaysSignedOut() {
        val hub = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        AppDriver.tap(hub, "微信登录")
        // A condition that is never true makes waitFor run out its 1500, which gives a delayed
        // hand-off time to start something before the check that nothing started.
        AppDriver.waitFor(1500) { false }
        assertNull(shadowOf(hub).nextStartedActivity)
        assertEquals("", AppUtils.getString("user_id", ""))
    }

    @Test
    fun newWeChatUserRegistersWithAnInvitersCode() {
        val invite = identity("新用户，填写邀请码")
        // The invite-code row must lead to InviteCodeActivity, checked by exact class.
        assertEquals(InviteCodeActivity::class.java, invite.javaClass)
        invite.type("请输入邀请码", "ZX1001")
        AppDriver.tap(invite, "登录")
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted(invite)!!.component!!.className)
        // The new account's id is not fixed, so the test only checks that some user_id was stored.
        assertTrue(AppUtils.getString("user_id", "").isNotEmpty())
    }

    @Test
    fun inviteCodeIsRequiredAndAnUnknownOneShowsTheServersMessage() {
        val invite = identity("新用户，填写邀请码")
        // Submitting with no code is refused locally, before the server is asked.
        AppDriver.tap(invite, "登录")
        assertEquals("请输入邀请码", AppDriver.toast())
        invite.type("请输入邀请码", "NOPE00")
        AppDriver.tap(invite, "登录")
        assertTrue(toastIs("邀请码不存在"))
        assertNull(shadowOf(invite).nextStartedActivity)
    }

    @Test
    fun existingUserBindsThePhoneBySmsAndSignsInAsThatAccount() {
        val bind = identity("已有账号，绑定手机号")
        assertEquals(BindingPhoneActivity::class.java, bind.javaClass)
        bind.type("请输入手机号", "13800000002")
        AppDriver.tap(bind, "获取验证码")
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000002") != null })
        bind.type("请输入验证码", StubServer.lastSmsCode("13800000002"))
        AppDriver.tap(bind, "登录")
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted(bind)!!.component!!.className)
        // Binding the phone of an existing account signs in as that account, user 1002.
        assertEquals("1002", AppUtils.getString("user_id", ""))
    }

    @Test
    fun bindingRefusesBadPhonesShortCodesAndAWrongCode() {
        val bind = identity("已有账号，绑定手机号")
        // Traced refusals: no phone gives 请输入手机号, and the seven digits 1380000 give 请输入正确的手机号.
        // Then the three-digit code 123 gives 验证码不少于4位, so only a code of at least four digits
        // reaches the server.
        AppDriver.tap(bind, "获取验证码")
        assertEquals("请输入手机号", AppDriver.toast())
        bind.type("请输入手机号", "1380000")
        AppDriver.tap(bind, "获取验证码")
        assertEquals("请输入正确的手机号", AppDriver.toast())
        bind.type("请输入手机号", "13800000002")
        bind.type("请输入验证码", "123")
        AppDriver.tap(bind, "登录")
        assertEquals("验证码不少于4位", AppDriver.toast())
        bind.type("请输入验证码", "1234")
        AppDriver.tap(bind, "登录")
        // No code request for this phone got past the local checks, so the server rejects 1234 and
        // no screen starts.
        assertTrue(toastIs("验证码错误或已过期"))
        assertNull(shadowOf(bind).nextStartedActivity)
    }
}
