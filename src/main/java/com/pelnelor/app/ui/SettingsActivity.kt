/*
 * Settings screen: two rows open the agreement screen with the privacy-policy or SDK-list code,
 * logout clears the session, and account deletion first asks for the password in a dialog. Both
 * exits go through goLogin, which starts login in a cleared task and finishes this activity, so
 * the back button can't return to this session.
 */
package com.pelnelor.app.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.PasswordReq
import com.pelnelor.app.data.SessionManager

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        findViewById<View>(R.id.rowPrivacy).setOnClickListener {
            startActivity(Intent(this, AgreementActivity::class.java)
                .putExtra(AgreementActivity.EXTRA_CODE, "PRIVACY_POLICY")
                .putExtra(AgreementActivity.EXTRA_TITLE, "隐私政策"))
        }
        findViewById<View>(R.id.rowSdk).setOnClickListener {
            startActivity(Intent(this, AgreementActivity::class.java)
                .putExtra(AgreementActivity.EXTRA_CODE, "SDK_LIST")
                .putExtra(AgreementActivity.EXTRA_TITLE, "第三方 SDK 清单"))
        }
        findViewById<View>(R.id.rowLogout).setOnClickListener {
            SessionManager.logout(); goLogin()
        }
        findViewById<View>(R.id.rowDelete).setOnClickListener {
            // A new password field is built on each tap and handed to the dialog, so text typed in
            // an earlier dialog never carries over.
            val input = EditText(this).apply {
                hint = "请输入登录密码确认注销"
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            AlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("注销后账号将不可恢复，余额将被清零，个人信息将被匿名化处理。确定继续？")
                .setView(input)
                .setPositiveButton("确认注销") { _, _ ->
                    request(findViewById<View>(R.id.loading)) {
                        // The password is sent exactly as typed, without trimming. If the call
                        // throws, the logout and navigation below are skipped.
                        ApiClient.call { deleteAccount(PasswordReq(input.text.toString())) }
                        // The local session is cleared only after the delete call has returned.
                        SessionManager.logout()
                        toast("账号已注销")
                        goLogin()
                    }
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    fun goLogin() {
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so pressing back
        // from login can't reach screens from the old session.
        startActivity(Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
