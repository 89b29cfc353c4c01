package com.dradarix.couponeleven.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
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

    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id)!!.setText(s)
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun toastIs(s: String) = AppDriver.waitFor { AppDriver.toast() == s }

    /** UserIdentitySelect as NewLoginActivity opens it for an unknown WeChat user, then the chosen button. */
    private fun identity(choice: Int): Activity {
        val i = Intent(RuntimeEnvironment.getApplication(), UserIdentitySelect::class.java)
        for ((k, v) in listOf("UserId" to "wx-open-new", "UserName" to "微信新人", "UnionId" to "wx-union-new",
                "HeadPrice" to "", "Sex" to "1", "City" to "杭州", "Province" to "浙江")) i.putExtra(k, v)
        val select = AppDriver.launch(i)
        select.click(choice)
        return AppDriver.launch(AppDriver.nextStarted(select)!!)
    }

    @Test
    fun weChatButtonHandsOffToTheUninstalledClientAndStaysSignedOut() {
        val hub = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        hub.click(R.id.newlogin_wexinll)
        AppDriver.waitFor(1500) { false }
        assertNull(shadowOf(hub).nextStartedActivity)
        assertEquals("", AppUtils.getString("user_id", ""))
    }

    @Test
    fun newWeChatUserRegistersWithAnInvitersCode() {
        val invite = identity(R.id.useridentity_llnew)
        assertEquals(InviteCodeActivity::class.java, invite.javaClass)
        invite.type(R.id.invitecode_editphone, "ZX1001")
        invite.click(R.id.invitecode_textlogin)
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted(invite)!!.component!!.className)
        assertTrue(AppUtils.getString("user_id", "").isNotEmpty())
    }

    @Test
    fun inviteCodeIsRequiredAndAnUnknownOneShowsTheServersMessage() {
        val invite = identity(R.id.useridentity_llnew)
        invite.click(R.id.invitecode_textlogin)
        assertEquals("请输入邀请码", AppDriver.toast())
        invite.type(R.id.invitecode_editphone, "NOPE00")
        invite.click(R.id.invitecode_textlogin)
        assertTrue(toastIs("邀请码不存在"))
        assertNull(shadowOf(invite).nextStartedActivity)
    }

    @Test
    fun existingUserBindsThePhoneBySmsAndSignsInAsThatAccount() {
        val bind = identity(R.id.useridentity_llold)
        assertEquals(BindingPhoneActivity::class.java, bind.javaClass)
        bind.type(R.id.bindingphone_editphone, "13800000002")
        bind.click(R.id.bindingphone_llyzm)
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000002") != null })
        bind.type(R.id.bindingphone_edityzm, StubServer.lastSmsCode("13800000002"))
        bind.click(R.id.bindingphone_textlogin)
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted(bind)!!.component!!.className)
        assertEquals("1002", AppUtils.getString("user_id", ""))
    }

    @Test
    fun bindingRefusesBadPhonesShortCodesAndAWrongCode() {
        val bind = identity(R.id.useridentity_llold)
        bind.click(R.id.bindingphone_llyzm)
        assertEquals("请输入手机号", AppDriver.toast())
        bind.type(R.id.bindingphone_editphone, "1380000")
        bind.click(R.id.bindingphone_llyzm)
        assertEquals("请输入正确的手机号", AppDriver.toast())
        bind.type(R.id.bindingphone_editphone, "13800000002")
        bind.type(R.id.bindingphone_edityzm, "123")
        bind.click(R.id.bindingphone_textlogin)
        assertEquals("验证码不少于4位", AppDriver.toast())
        bind.type(R.id.bindingphone_edityzm, "1234")
        bind.click(R.id.bindingphone_textlogin)
        assertTrue(toastIs("验证码错误或已过期"))
        assertNull(shadowOf(bind).nextStartedActivity)
    }
}
