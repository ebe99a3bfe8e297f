/*
 * Collects a real name and an ID number, checks their minimum lengths on the device, and submits
 * them through the API inside request together with the loading view. Success shows a toast and
 * closes the screen.
 */
package com.pelnelor.app.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.RealNameReq

class RealNameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_name)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val name = findViewById<EditText>(R.id.etRealName).text.toString().trim()
            val idCard = findViewById<EditText>(R.id.etIdCard).text.toString().trim()
            // Both inputs are trimmed first, so blank spaces don't count. A one-character name
            // stops here with a toast and no request.
            if (name.length < 2) return@setOnClickListener toast("请输入真实姓名")
            if (idCard.length < 15) return@setOnClickListener toast("请输入正确的身份证号")
            request(findViewById<View>(R.id.loading)) {
                ApiClient.call { realName(RealNameReq(name, idCard)) }
                // These lines run only if the call returned without throwing, because an exception
                // leaves the block before reaching them.
                toast("实名信息已提交"); finish()
            }
        }
    }
}
