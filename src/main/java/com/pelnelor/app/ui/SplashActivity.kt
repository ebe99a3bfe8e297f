/*
 * Decides the first screen at launch. Until SessionManager records privacy acceptance, it shows a
 * dialog that can't be dismissed. Once accepted, it waits briefly, then opens MainActivity or
 * LoginActivity by login state and finishes itself.
 */
package com.pelnelor.app.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.SessionManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启屏页：检查隐私协议与登录态，再跳转主页或登录页
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!SessionManager.privacyAccepted) {
            showPrivacyDialog()
        } else {
            goNext()
        }
    }

    private fun showPrivacyDialog() {
        // The request and dialog run in lifecycleScope, so they are cancelled if the activity is
        // destroyed before the fetch returns.
        lifecycleScope.launch {
            var content = ""
            try {
                val resp = ApiClient.call { agreement("PRIVACY_POLICY") }
                content = resp.content.orEmpty()
            } catch (_: Exception) {
                // 拉取失败时使用占位文案
            }
            // Covers both a failed request and a blank response, so the dialog always has built-in
            // text to show.
            if (content.isBlank()) {
                content = "欢迎使用开心快赚。\n\n" +
                        "我们将按照《隐私政策》收集和使用您的信息。请您在使用前仔细阅读并同意隐私政策与用户协议。\n\n" +
                        "本应用仅面向 18 周岁以上用户。"
            }
            // The text is capped at 2000 characters. With setCancelable(false), only the two
            // buttons close the dialog. Declining finishes the activity without saving acceptance,
            // so the dialog appears again on the next launch.
            AlertDialog.Builder(this@SplashActivity)
                .setTitle("隐私政策与用户协议")
                .setMessage(content.take(2000))
                .setCancelable(false)
                .setPositiveButton("同意并继续") { _, _ ->
                    SessionManager.privacyAccepted = true
                    goNext()
                }
                .setNegativeButton("不同意") { _, _ ->
                    finish()
                }
                .show()
        }
    }

    private fun goNext() {
        lifecycleScope.launch {
            delay(600) // 启屏展示片刻
            // Login state is read after the delay, at the moment of navigation, not when the
            // splash opened.
            val target = if (SessionManager.isLoggedIn()) MainActivity::class.java else LoginActivity::class.java
            startActivity(Intent(this@SplashActivity, target))
            finish()
        }
    }
}
