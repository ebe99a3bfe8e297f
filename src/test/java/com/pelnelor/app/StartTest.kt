package com.pelnelor.app

import android.widget.TextView
import com.pelnelor.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    @Test
    fun firstLaunchShowsConsentWithFallbackWhileNoBackendAnswers() {
        Backend.stop()
        try {
            launch()
            waitFor { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog()
            val message = dialog.findViewById<TextView>(android.R.id.message).text.toString()
            assertTrue(message, message.startsWith("欢迎使用开心快赚"))
        } finally {
            Backend.start(port)
        }
    }
}
