/*
 * Stores the session token, invite code and privacy-consent flag in private SharedPreferences, and
 * each property reads or writes that store on every access. init must run first, because sp is
 * lateinit and any access before init throws.
 */
package com.pelnelor.app.data

import android.content.Context
import android.content.SharedPreferences

object SessionManager {
    private const val PREF = "kxkz_session"
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
    }

    var token: String?
        get() = sp.getString("token", null)
        set(value) = sp.edit().putString("token", value).apply()

    var inviteCode: String?
        get() = sp.getString("inviteCode", null)
        set(value) = sp.edit().putString("inviteCode", value).apply()

    /** 是否已同意隐私政策 */
    var privacyAccepted: Boolean
        get() = sp.getBoolean("privacyAccepted", false)
        set(value) = sp.edit().putBoolean("privacyAccepted", value).apply()

    fun isLoggedIn(): Boolean = !token.isNullOrBlank()

    fun logout() {
        // Clears only the token, so the invite code and privacy consent survive logout.
        sp.edit().remove("token").apply()
    }
}
