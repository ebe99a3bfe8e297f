/*
 * Shows the user's invite code with a button that copies it to the clipboard, then fetches the
 * invited-friends list through ApiClient and writes it into one text view.
 */
package com.pelnelor.app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.pelnelor.app.R
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.SessionManager

/** 团队 / 邀请好友。 */
class TeamActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team)

        // A missing code becomes an empty string, so both the label and the copied text are left
        // empty after the prefix.
        val code = SessionManager.inviteCode ?: ""
        findViewById<TextView>(R.id.tvMyCode).text = "我的邀请码：$code"
        findViewById<Button>(R.id.btnCopy).setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("inviteCode", code))
            toast("邀请码已复制")
        }

        val tv = findViewById<TextView>(R.id.tvTeam)
        request(findViewById(R.id.loading)) {
            val list = ApiClient.call { team() }
            // With two friends, the text is a header showing 2, a blank line, then one line per
            // friend giving phone and activity status.
            tv.text = if (list.isEmpty()) "还没有邀请好友，分享邀请码给好友吧～"
            else "我邀请的好友（${list.size} 人）：\n\n" + list.joinToString("\n") {
                "${it.phone}  ${if (it.active) "已活跃（奖励已到账）" else "未活跃"}"
            }
        }
    }
}
