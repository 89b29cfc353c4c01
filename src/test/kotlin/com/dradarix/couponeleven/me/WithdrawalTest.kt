/*
 * Robolectric tests for withdrawals. openWithdrawal reaches the withdrawal screen from the me tab
 * and waits until the available amount is shown. submit types an amount, taps 确定 and returns the
 * toast. One test withdraws and then finds the entry in the withdrawal history. One walks through
 * each validation message in turn. One binds Alipay with the SMS code that the stub server
 * recorded, and then lands on the withdrawal screen.
 */
package com.dradarix.couponeleven.me

import android.app.Activity
import android.widget.EditText
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.couponeleven.ui.main.me.profit.record.WithdrawRecordActivity
import com.dradarix.couponeleven.ui.main.me.withdrawal.WithdrawalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Bind Alipay with an SMS code, withdraw to it (as the code checks), and the withdrawal history. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    /**
     * This sets the text directly, without key events.
     */
    private fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)

    /** Submits with the given amount and returns the toast the screen shows. */
    private fun submit(w: Activity, amount: String): String? {
        // The toasts are cleared first, so the wait below ends only on the toast from this submit.
        ShadowToast.reset()
        type(w, R.id.etWithdrawalNum, amount)
        AppDriver.tap(w, "确定")
        AppDriver.waitFor { AppDriver.toast() != null }
        return AppDriver.toast()
    }

    private fun openWithdrawal(): Activity {
        val w = Me.tap(Me.open(), "提现")
        assertTrue(w is WithdrawalActivity)
        // The screen is usable only after the server's available amount appears. For this user it
        // is ¥42.32元.
        assertTrue(AppDriver.waitFor { Me.text(w, R.id.tvCanWithdrawalNum) == "¥42.32元" })
        return w
    }

    @Test
    fun withdrawToTheBoundAccountAndSeeItInTheHistory() {
        val w = openWithdrawal()
        assertEquals("张小凡", Me.text(w, R.id.etName))
        assertEquals("13800000001", Me.text(w, R.id.etAlipayAccount))
        assertEquals("提交成功，等待审核", submit(w, "10"))
        // 42.32 minus the 10 withdrawn leaves 32.32.
        AppDriver.waitFor { Me.text(w, R.id.tvCanWithdrawalNum) == "¥32.32元" }
        assertEquals("¥32.32元", Me.text(w, R.id.tvCanWithdrawalNum))
        // A fresh Me.open reaches the earnings screen, where the history entry lives.
        val profit = Me.tap(Me.open(), "我的收益")
        val history = Me.tap(profit, "提现记录")
        assertTrue(history is WithdrawRecordActivity)
        assertTrue(AppDriver.waitFor { AppDriver.texts(history).contains("-10.00") })
        // The history shows the new pending entry next to an older paid one.
        assertTrue(AppDriver.texts(history).containsAll(listOf("-10.00", "审核中", "-20.00", "已打款")))
    }

    @Test
    fun withdrawalChecksNameAccountAndAmount() {
        // Each step fixes the field that the step before rejected, so every submit reaches the
        // next check.
        val w = openWithdrawal()
        type(w, R.id.etName, "")
        assertEquals("请输入真实姓名", submit(w, "10"))
        type(w, R.id.etName, "李四")
        assertEquals("真实姓名不匹配", submit(w, "10"))
        type(w, R.id.etName, "张小凡")
        type(w, R.id.etAlipayAccount, "13800000009")
        assertEquals("支付宝账号不匹配", submit(w, "10"))
        type(w, R.id.etAlipayAccount, "13800000001")
        assertEquals("请输入提现金额", submit(w, ""))
        // A lone "." counts as no amount.
        assertEquals("请输入提现金额", submit(w, "."))
        assertEquals("提现金额最低2元", submit(w, "1.99"))
        // 42.33 is 0.01 above the available 42.32 and is rejected, while exactly 42.32 is
        // accepted.
        assertEquals("提现金额不能大于可提现金额", submit(w, "42.33"))
        assertEquals("提交成功，等待审核", submit(w, "42.32"))
    }

    @Test
    fun bindAlipayWithAnSmsCodeThenWithdraw() {
        // This user has no Alipay account bound, so 提现 opens the bind screen with a toast.
        val main = Me.open("13800000004", "888888")
        val bind = Me.tap(main, "提现")
        assertTrue(bind is BindAlipayActivity)
        assertEquals("请先绑定支付宝账号", AppDriver.toast())
        assertEquals("13800000004", Me.text(bind, R.id.etPhoneNum))
        type(bind, R.id.etName, "赵敏")
        AppDriver.tap(bind, "发送验证码")
        // An SMS code cannot be requested until an Alipay account is typed.
        assertEquals("请输入支付宝号", AppDriver.toast())
        type(bind, R.id.etAlipayAccount, "zm@example.com")
        AppDriver.tap(bind, "发送验证码")
        // StubServer.lastSmsCode returns the code once the server has sent one to this phone.
        assertTrue(AppDriver.waitFor { StubServer.lastSmsCode("13800000004") != null })
        AppDriver.tap(bind, "确认绑定")
        assertEquals("请输入验证码", AppDriver.toast())
        // 000000 passes the local check, and then the server rejects it.
        type(bind, R.id.etCheckCode, "000000")
        AppDriver.tap(bind, "确认绑定")
        AppDriver.waitFor { AppDriver.toast() == "验证码错误或已过期" }
        assertEquals("验证码错误或已过期", AppDriver.toast())
        type(bind, R.id.etCheckCode, StubServer.lastSmsCode("13800000004")!!)
        AppDriver.tap(bind, "确认绑定")
        // Binding with the real code starts the withdrawal screen, which then shows the newly
        // bound name and account.
        val w = AppDriver.launch(AppDriver.nextStarted(bind)!!)
        assertEquals("绑定成功", AppDriver.toast())
        assertTrue(w is WithdrawalActivity)
        assertTrue(AppDriver.waitFor { Me.text(w, R.id.etName) == "赵敏" })
        assertEquals("zm@example.com", Me.text(w, R.id.etAlipayAccount))
    }
}
