/*
 * Checks that each generated view binding inflates its own layout, by comparing one required
 * view's id per binding. It also checks that binding a root which lacks a required view fails,
 * with a message that names that view.
 */
package com.pelnelor.app

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.pelnelor.app.databinding.ActivityAgreementBinding
import com.pelnelor.app.databinding.ActivityLoginBinding
import com.pelnelor.app.databinding.ActivityMainBinding
import com.pelnelor.app.databinding.ActivityRealNameBinding
import com.pelnelor.app.databinding.ActivitySettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BindingTest : AppTest() {
    @Test
    fun eachBindingBindsItsLayout() {
        // The layouts are inflated under the app's theme so that views reading theme attributes
        // can inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_Kxkz))
        assertEquals(R.id.registerFields, ActivityLoginBinding.inflate(inflater).registerFields.id)
        assertEquals(R.id.bottomNav, ActivityMainBinding.inflate(inflater).bottomNav.id)
        assertEquals(R.id.tvContent, ActivityAgreementBinding.inflate(inflater).tvContent.id)
        assertEquals(R.id.etIdCard, ActivityRealNameBinding.inflate(inflater).etIdCard.id)
        assertEquals(R.id.rowDelete, ActivitySettingsBinding.inflate(inflater).rowDelete.id)
        // The agreement layout has no bottomNav, so binding it as the main layout throws. The
        // expected message gives the missing view's full resource name.
        val missing = assertThrows(NullPointerException::class.java) {
            ActivityMainBinding.bind(ActivityAgreementBinding.inflate(inflater).root)
        }
        assertEquals("Missing required view with ID: com.pelnelor.app:id/bottomNav", missing.message)
    }
}
