/*
 * Covers the launcher screen's consent dialog, which shows the privacy policy text. Declining
 * finishes the screen and keeps consent unset; accepting stores consent and opens login. Once
 * consent and a token are stored, launch goes straight to main. While offline, the dialog falls
 * back to built-in text.
 */
package com.pelnelor.app

import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.TextView
import com.pelnelor.app.data.SessionManager
import com.pelnelor.app.ui.LoginActivity
import com.pelnelor.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    private fun message(d: Dialog) = d.findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun consentDeclinedClosesAndAsksAgainThenAcceptedGoesToLogin() {
        val policy = api { agreement("PRIVACY_POLICY") }.content
        val first = launch()
        val declined = dialog()
        assertEquals(policy, message(declined))
        declined.press(BUTTON_NEGATIVE)
        assertTrue(first.isFinishing)
        assertFalse(SessionManager.privacyAccepted)

        // The second launch shows a new dialog; passing the declined one skips it.
        launch()
        dialog(declined).press(BUTTON_POSITIVE)
        assertTrue(next() is LoginActivity)
        assertTrue(SessionManager.privacyAccepted)
    }

    @Test
    fun consentGivenAndTokenStoredGoesStraightToMain() {
        // Consent set beforehand means no dialog should show.
        SessionManager.privacyAccepted = true
        signedIn()
        launch()
        assertTrue(next() is MainActivity)
    }

    @Test
    fun firstLaunchShowsFallbackTextWhileNoBackendAnswers() {
        offline {
            launch()
            assertTrue(message(dialog()).startsWith("欢迎使用开心快赚"))
        }
    }
}
