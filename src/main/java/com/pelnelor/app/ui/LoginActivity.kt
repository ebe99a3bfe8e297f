/*
 * Shows one form that switches between login and registration, checks the input locally, then
 * sends either a login or a register call. On success it stores the returned token and invite code
 * in SessionManager, opens MainActivity and finishes. The isRegisterMode flag is shared by the
 * toggle, the checks and the request body, so its value at tap time decides both which checks run
 * and which call is made. The two agreement links open AgreementActivity with a document code and
 * a title.
 */
package com.pelnelor.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.LoginReq
import com.pelnelor.app.data.RegisterReq
import com.pelnelor.app.data.SessionManager

class LoginActivity : BaseActivity() {

    /**
     * This flag is read again inside the request lambda, so the call that is made follows the mode
     * shown after the last toggle.
     */
    private var isRegisterMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val etPhone = findViewById<EditText>(R.id.etPhone)
        val etPwd = findViewById<EditText>(R.id.etPassword)
        val etNickname = findViewById<EditText>(R.id.etNickname)
        val etInvite = findViewById<EditText>(R.id.etInviteCode)
        val cbAge = findViewById<CheckBox>(R.id.cbAge)
        val cbAgree = findViewById<CheckBox>(R.id.cbAgree)
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        val tvSwitch = findViewById<TextView>(R.id.tvSwitchMode)
        val registerFields = findViewById<View>(R.id.registerFields)
        val loading = findViewById<View>(R.id.loading)

        findViewById<TextView>(R.id.tvAgreement).setOnClickListener {
            startActivity(Intent(this, AgreementActivity::class.java)
                .putExtra(AgreementActivity.EXTRA_CODE, "USER_AGREEMENT")
                .putExtra(AgreementActivity.EXTRA_TITLE, "用户协议"))
        }
        findViewById<TextView>(R.id.tvPrivacy).setOnClickListener {
            startActivity(Intent(this, AgreementActivity::class.java)
                .putExtra(AgreementActivity.EXTRA_CODE, "PRIVACY_POLICY")
                .putExtra(AgreementActivity.EXTRA_TITLE, "隐私政策"))
        }

        tvSwitch.setOnClickListener {
            // Each tap flips the mode and updates the extra fields, the button label and the
            // switch label together so they stay in step.
            isRegisterMode = !isRegisterMode
            registerFields.visibility = if (isRegisterMode) View.VISIBLE else View.GONE
            btnSubmit.text = if (isRegisterMode) "注 册" else "登 录"
            tvSwitch.text = if (isRegisterMode) "已有账号？去登录" else "没有账号？去注册"
        }

        btnSubmit.setOnClickListener {
            val phone = etPhone.text.toString().trim()
            // The phone is trimmed but the password is not, so spaces count toward the 6-character
            // minimum.
            val pwd = etPwd.text.toString()
            // Checks stop at the first failure: a 10-digit phone with a 3-character password shows
            // only the phone message. Only the length is checked, not whether the characters are
            // digits.
            if (phone.length != 11) { toast("请输入 11 位手机号"); return@setOnClickListener }
            if (pwd.length < 6) { toast("密码至少 6 位"); return@setOnClickListener }
            if (isRegisterMode) {
                // The age and agreement boxes are checked only in register mode, so login skips
                // them.
                if (!cbAge.isChecked) { toast("请确认您已年满 18 周岁"); return@setOnClickListener }
                if (!cbAgree.isChecked) { toast("请先阅读并同意用户协议与隐私政策"); return@setOnClickListener }
            }

            request(loading) {
                val data = ApiClient.call {
                    if (isRegisterMode) {
                        // A blank nickname or invite code becomes null, so it is sent as absent
                        // rather than as an empty string.
                        val nick = etNickname.text.toString().trim().ifBlank { null }
                        val invite = etInvite.text.toString().trim().takeIf { it.isNotBlank() }
                        register(RegisterReq(phone, pwd, nick, invite, true))
                    } else {
                        login(LoginReq(phone, pwd))
                    }
                }
                // These values are saved before MainActivity starts, and finish() removes this
                // screen so Back does not return to the form.
                SessionManager.token = data.token
                SessionManager.inviteCode = data.user.inviteCode
                toast("欢迎回来，${data.user.nickname}")
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
