package com.dradarix.couponeleven.login

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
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
    private inline fun <reified T : Fragment> page(): View =
        login.value.supportFragmentManager.fragments.first { it is T }.view!!
    private fun View.type(id: Int, s: String) = findViewById<EditText>(id)!!.setText(s)
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun toastIs(s: String) = AppDriver.waitFor { AppDriver.toast() == s }
    private fun opened() = AppDriver.nextStarted(login.value)?.component?.className

    @Test
    fun logsInWithAnSmsCodeStoringTheToken() {
        val p = page<LoginFragment>()
        p.type(R.id.etPhoneNum, "13800000002")
        p.click(R.id.tvSendCheckCode)
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000002") != null })
        p.type(R.id.etCheckCode, StubServer.lastSmsCode("13800000002"))
        p.click(R.id.tvLoginBtn)
        assertEquals(MainActivity::class.java.name, opened())
        assertEquals("1002", AppUtils.getString("user_id", ""))
        assertTrue(AppUtils.getString("token", "").isNotEmpty())
    }

    @Test
    fun passwordModeLogsInAndAWrongPasswordShowsTheServersMessage() {
        val p = page<LoginFragment>()
        p.click(R.id.tvChangeLoginType)
        p.type(R.id.etPhoneNum, "13800000003")
        p.click(R.id.tvLoginBtn)
        assertEquals("请输入密码", AppDriver.toast())
        p.type(R.id.etPassword, "nope")
        p.click(R.id.tvLoginBtn)
        assertTrue(toastIs("手机号或密码错误"))
        assertNull(shadowOf(login.value).nextStartedActivity)
        p.type(R.id.etPassword, "654321")
        p.click(R.id.tvLoginBtn)
        assertEquals(MainActivity::class.java.name, opened())
        assertEquals("1003", AppUtils.getString("user_id", ""))
        assertEquals("13800000003", AppUtils.getString("user_mobile", ""))
    }

    @Test
    fun registersWithAnInviteCodeAndTheNewAccountLogsIn() {
        login.value.findViewById<View>(R.id.tvRegisterType)!!.performClick()
        val p = page<RegisterFragment>()
        p.type(R.id.etInviteCode, "LX1002")
        p.type(R.id.etPhoneNum, "13800000009")
        p.click(R.id.tvSendCheckCode)
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000009") != null })
        p.type(R.id.etCheckCode, StubServer.lastSmsCode("13800000009"))
        p.type(R.id.etPassword, "pw9999")
        p.click(R.id.tvRegisterBtn)
        assertEquals("请先阅读用户协议", AppDriver.toast())
        p.click(R.id.mReadUserKnowView)
        p.click(R.id.tvRegisterBtn)
        assertEquals(MainActivity::class.java.name, opened())
        assertEquals("注册成功", AppDriver.toast())
        AppUtils.setString("user_id", "")
        assertTrue(AppDriver.loginAs("13800000009", "pw9999") is MainActivity)
    }

    @Test
    fun registerRefusesATakenPhoneAndAnUnknownInviteCode() {
        login.value.findViewById<View>(R.id.tvRegisterType)!!.performClick()
        val p = page<RegisterFragment>()
        p.type(R.id.etPhoneNum, "13800000002")
        p.click(R.id.tvSendCheckCode)
        assertTrue(toastIs("该手机号已注册"))
        p.type(R.id.etPhoneNum, "13800000008")
        p.click(R.id.tvSendCheckCode)
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000008") != null })
        p.type(R.id.etInviteCode, "NOPE00")
        p.type(R.id.etCheckCode, StubServer.lastSmsCode("13800000008"))
        p.type(R.id.etPassword, "pw8888")
        p.click(R.id.mReadUserKnowView)
        p.click(R.id.tvRegisterBtn)
        assertTrue(toastIs("邀请码不存在"))
        assertNull(shadowOf(login.value).nextStartedActivity)
    }
}
