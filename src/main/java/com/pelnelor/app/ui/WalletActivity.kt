/*
 * Shows the wallet balance, withdrawal rules and income/expense records loaded through ApiClient,
 * and submits withdrawal requests. load fills realNameVerified and withdrawMin from the wallet
 * response, and doWithdraw checks both before sending anything. After a submission, load runs
 * again so the screen shows the new balance.
 */
package com.pelnelor.app.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.WithdrawReq

class WalletActivity : BaseActivity() {
    /**
     * Both fields keep these defaults until the wallet response overwrites them inside load.
     */
    private var realNameVerified = false
    private var withdrawMin = 10.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        load()
    }

    private fun load() {
        request(findViewById(R.id.loading)) {
            val w = ApiClient.call { wallet() }
            realNameVerified = w.realNameVerified
            withdrawMin = w.withdrawMin
            findViewById<TextView>(R.id.tvBalance).text = String.format("¥%.2f", w.balance)
            findViewById<TextView>(R.id.tvRule).text =
                "最低提现 ¥${"%.2f".format(w.withdrawMin)}，单日上限 ¥${"%.2f".format(w.withdrawDailyMax)}，需实名并人工审核"
            val records = ApiClient.call { records() }
            findViewById<TextView>(R.id.tvRecords).text =
                if (records.isEmpty()) "暂无收支记录"
                else records.joinToString("\n") {
                    "${typeName(it.type)}  ${"%+.2f".format(it.amount)}  （余额 ${"%.2f".format(it.balanceAfter)}）"
                }
        }

        // load runs again after each withdrawal, and each run replaces the previous listener
        // rather than adding another.
        findViewById<Button>(R.id.btnWithdraw).setOnClickListener { doWithdraw() }
    }

    private fun doWithdraw() {
        val amount = findViewById<EditText>(R.id.etAmount).text.toString().toDoubleOrNull()
        val account = findViewById<EditText>(R.id.etAccount).text.toString().trim()
        // Spinner position 0 maps to ALIPAY and 1 to WECHAT; every other position is sent as BANK.
        val channel = when (findViewById<Spinner>(R.id.spChannel).selectedItemPosition) {
            0 -> "ALIPAY"; 1 -> "WECHAT"; else -> "BANK"
        }
        // Real-name status is checked before amount and account, so an unverified user is sent to
        // RealNameActivity even when the input is valid.
        if (!realNameVerified) {
            toast("请先完成实名认证")
            startActivity(Intent(this, RealNameActivity::class.java))
            return
        }
        // Non-numeric text parses to null and is rejected, and so is 9.99 against a minimum of
        // 10.0.
        if (amount == null || amount < withdrawMin) {
            toast("提现金额不低于 ¥${"%.2f".format(withdrawMin)}"); return
        }
        if (account.isBlank()) { toast("请填写收款账号"); return }

        request(findViewById(R.id.loading)) {
            ApiClient.call { withdraw(WithdrawReq(amount, channel, account)) }
            toast("已提交，等待人工审核")
            load() // 刷新余额
        }
    }

    /**
     * Record type codes not listed here are shown as the raw code.
     */
    fun typeName(t: String) = when (t) {
        "INVITE" -> "邀请奖励"; "DRAW" -> "抽奖奖励"; "TASK" -> "任务奖励"
        "REGISTER" -> "注册奖励"; "WITHDRAW" -> "提现"; "WITHDRAW_REJECT_REFUND" -> "提现退回"
        else -> t
    }
}
