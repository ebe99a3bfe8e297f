/*
 * Shows one task's page in a WebView, makes the user stay on it for a set time, then lets them
 * claim the reward. onCreate reads the task from intent extras and, unless the task is already
 * finished, starts a countdown that keeps elapsedSeconds current and the claim button disabled.
 * When the countdown ends, the button is enabled. A click sends the task id and elapsedSeconds to
 * finishTask, and the claiming flag blocks repeat clicks until that request completes.
 */
package com.pelnelor.app.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.FinishReq

class TaskDetailActivity : BaseActivity() {
    /**
     * Stays null when the task arrives already finished, which is why onDestroy uses a safe call.
     */
    private var timer: CountDownTimer? = null
    /**
     * Seconds spent on the page so far, written by the countdown and sent with the claim.
     */
    private var elapsedSeconds = 0
    private var claiming = false

    companion object {
        const val EXTRA_TASK_ID = "taskId"
        const val EXTRA_TASK_NAME = "taskName"
        const val EXTRA_TASK_LINK = "taskLink"
        const val EXTRA_STAY = "staySeconds"
        const val EXTRA_FINISHED = "finished"
        const val EXTRA_REWARD = "reward"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_detail)

        val taskId = intent.getLongExtra(EXTRA_TASK_ID, 0L)
        // Falls back to a 30 second stay when the extra is absent.
        val stay = intent.getIntExtra(EXTRA_STAY, 30)
        val finished = intent.getBooleanExtra(EXTRA_FINISHED, false)
        val reward = intent.getDoubleExtra(EXTRA_REWARD, 0.0)

        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra(EXTRA_TASK_NAME) ?: "任务详情"
        findViewById<TextView>(R.id.tvReward).text = "完成奖励：¥%.2f".format(reward)

        val web = findViewById<WebView>(R.id.webView)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        val link = intent.getStringExtra(EXTRA_TASK_LINK).orEmpty()
        // With a blank link the page stays empty, but the countdown still runs.
        if (link.isNotBlank()) web.loadUrl(link)

        val btn = findViewById<Button>(R.id.btnClaim)
        val loading = findViewById<View>(R.id.loading)

        if (finished) {
            btn.text = "该任务已完成"
            btn.isEnabled = false
        } else {
            // The listener below is set in both branches, but the button stays disabled until
            // onFinish enables it.
            startTimer(stay, btn)
        }

        btn.setOnClickListener {
            // Ignores taps while a claim is in flight, so one stay cannot be submitted twice.
            if (claiming) return@setOnClickListener
            claiming = true
            // invokeOnCompletion clears the flag whether the request succeeds or fails, so a
            // failed claim can be retried.
            request(loading) {
                val data = ApiClient.call { finishTask(FinishReq(taskId, elapsedSeconds)) }
                toast("奖励 ¥%.2f 已到账".format(data.reward))
                btn.text = "已完成"
                btn.isEnabled = false
            }.invokeOnCompletion { claiming = false }
        }
    }

    private fun startTimer(staySeconds: Int, btn: Button) {
        timer = object : CountDownTimer(staySeconds * 1000L, 1000) {
            override fun onTick(ms: Long) {
                // For a 30 second stay, a tick at 12400 ms left gives elapsed 30 - 12 = 18 and
                // shows 13 seconds remaining.
                elapsedSeconds = staySeconds - (ms / 1000).toInt()
                btn.text = "体验中…还需 ${ms / 1000 + 1} 秒"
                btn.isEnabled = false
            }
            override fun onFinish() {
                // Ticks need not land on zero, so the full stay is set here.
                elapsedSeconds = staySeconds
                btn.text = "领取奖励"
                btn.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
