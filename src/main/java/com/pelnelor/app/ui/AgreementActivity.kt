/*
 * Displays an agreement fetched by code: intent extras supply the title and code, and the fetch
 * runs inside the base request wrapper, which toggles the loading view and reports errors.
 */
package com.pelnelor.app.ui

import android.os.Bundle
import android.widget.TextView
import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient

/** 协议页：按 code 拉取并展示。 */
class AgreementActivity : BaseActivity() {

    companion object {
        const val EXTRA_CODE = "code"
        const val EXTRA_TITLE = "title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra(EXTRA_TITLE) ?: "协议"
        // A missing code extra falls back to USER_AGREEMENT.
        val code = intent.getStringExtra(EXTRA_CODE) ?: "USER_AGREEMENT"
        request(findViewById(R.id.loading)) {
            val a = ApiClient.call { agreement(code) }
            findViewById<TextView>(R.id.tvContent).text = a.content ?: "暂无内容"
        }
    }
}
