/*
 * Checks the two account actions on SettingsActivity. Logging out clears the session at once and
 * restarts on LoginActivity; deleting the account asks for the password in a dialog and only
 * succeeds with the right one.
 */
package com.pelnelor.app

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.widget.EditText
import android.widget.FrameLayout
import com.pelnelor.app.data.LoginReq
import com.pelnelor.app.data.SessionManager
import com.pelnelor.app.ui.LoginActivity
import com.pelnelor.app.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {
    @Test
    fun logoutClearsTheTokenAndOpensLoginOnAFreshTask() {
        signedIn()
        val settings = start(SettingsActivity::class.java)
        settings.tap(R.id.rowLogout)
        assertNull(SessionManager.token)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // CLEAR_TASK drops the existing task, so Back cannot return to a signed-in screen.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun deletingTheAccountNeedsItsPassword() {
        val me = signedIn()
        val settings = start(SettingsActivity::class.java)
        fun confirm(password: String) {
            // Remembering the last dialog makes the second confirm wait for a new one instead of
            // the dismissed first.
            val old = ShadowDialog.getLatestDialog()
            settings.tap(R.id.rowDelete)
            val d = dialog(old)
            (d.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText(password)
            d.press(BUTTON_POSITIVE)
        }
        confirm("wrong11")
        waitFor { toast() == "密码错误" }
        // A wrong password keeps the session.
        assertEquals(me.token, SessionManager.token)

        confirm("secret1")
        assertTrue(next() is LoginActivity)
        assertEquals("账号已注销", toast())
        assertNull(SessionManager.token)
        // The deleted account is gone on the server, so its old credentials are refused like a
        // wrong password.
        assertEquals("手机号或密码错误", refusal { login(LoginReq(me.user.phone, "secret1")) })
    }
}
