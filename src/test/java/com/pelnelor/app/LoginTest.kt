package com.pelnelor.app

import android.app.Activity
import android.widget.CheckBox
import com.pelnelor.app.data.RegisterReq
import com.pelnelor.app.data.SessionManager
import com.pelnelor.app.ui.LoginActivity
import com.pelnelor.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    /**
     * Opens a fresh LoginActivity each time but does not submit. register taps the mode switch
     * once, and both boxes default to checked, so each test changes only the field it means to
     * break.
     */
    private fun submit(register: Boolean, phone: String, password: String, age: Boolean = true, agree: Boolean = true): Activity {
        val a = start(LoginActivity::class.java)
        if (register) a.tap(R.id.tvSwitchMode)
        a.type(R.id.etPhone, phone)
        a.type(R.id.etPassword, password)
        a.findViewById<CheckBox>(R.id.cbAge).isChecked = age
        a.findViewById<CheckBox>(R.id.cbAgree).isChecked = agree
        return a
    }

    @Test
    fun registerWithNicknameAndInviteCodeStoresSessionAndOpensMain() {
        val inviter = register()
        val a = submit(true, newPhone(), "secret1")
        a.type(R.id.etNickname, "阿花")
        a.type(R.id.etInviteCode, inviter.user.inviteCode)
        a.tap(R.id.btnSubmit)
        assertTrue(next() is MainActivity)
        assertEquals("欢迎回来，阿花", toast())
        val me = api { profile() }
        assertEquals("阿花", me.nickname)
        assertEquals(me.inviteCode, SessionManager.inviteCode)
    }

    @Test
    fun logInStoresTokenAndOpensMain() {
        val user = register().user
        submit(false, user.phone, "secret1").tap(R.id.btnSubmit)
        assertTrue(next() is MainActivity)
        assertEquals(user.phone, api { profile() }.phone)
    }

    @Test
    fun formChecksStopBeforeAnyRequest() {
        val phone = newPhone()
        // Each case breaks exactly one rule on its own activity. The toast is read right after the
        // tap, without waitFor, so each check must happen synchronously on the click.
        for ((a, message) in listOf(
            submit(true, "1390000", "secret1") to "请输入 11 位手机号",
            submit(true, phone, "12345") to "密码至少 6 位",
            submit(true, phone, "secret1", age = false) to "请确认您已年满 18 周岁",
            submit(true, phone, "secret1", agree = false) to "请先阅读并同意用户协议与隐私政策",
        )) {
            a.tap(R.id.btnSubmit)
            assertEquals(message, toast())
        }
        // Gives any request that did go out time to land. No screen may have been started.
        Thread.sleep(200)
        assertNull(shadowOf(app).peekNextStartedActivity())
        SessionManager.token = null
        // The phone is still free: no register request went out.
        assertEquals(phone, api { register(RegisterReq(phone, "secret1", null, null, true)) }.user.phone)
    }

    /**
     * Covers, in turn, a wrong password, registering a phone already taken, and the server being
     * down. Each shows its message, and none of the attempts stores a token.
     */
    @Test
    fun backendRefusalsAndNetworkFailureAreShown() {
        val user = register().user
        submit(false, user.phone, "wrong11").tap(R.id.btnSubmit)
        waitFor { toast() == "手机号或密码错误" }
        submit(true, user.phone, "secret1").tap(R.id.btnSubmit)
        waitFor { toast() == "该手机号已注册" }
        offline {
            submit(false, user.phone, "secret1").tap(R.id.btnSubmit)
            waitFor { toast() == "网络异常，请检查网络后重试" }
        }
        assertNull(SessionManager.token)
    }
}
