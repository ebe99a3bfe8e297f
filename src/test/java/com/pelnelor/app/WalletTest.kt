package com.pelnelor.app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.widget.Spinner
import com.pelnelor.app.data.FinishReq
import com.pelnelor.app.data.RealNameReq
import com.pelnelor.app.data.SessionManager
import com.pelnelor.app.ui.RealNameActivity
import com.pelnelor.app.ui.TeamActivity
import com.pelnelor.app.ui.WalletActivity
import com.pelnelor.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Wallet and withdraw, real name, and team and invite. */
class WalletTest : AppTest() {
    /** A signed-in user who has earned ¥2.30 from the three tasks. */
    private fun earner() {
        // Each task is finished with exactly its stay seconds, so 0.50 + 1.00 + 0.80 gives ¥2.30.
        signedIn()
        for (task in Backend.tasks) api { finishTask(FinishReq(task.id, task.staySeconds)) }
    }

    private fun withdraw(amount: String, account: String, channel: Int = 0): WalletActivity {
        val wallet = start(WalletActivity::class.java)
        // Waits for the wallet data to load so the form checks use the real balance and
        // verification state.
        waitFor { wallet.text(R.id.tvBalance).isNotEmpty() }
        wallet.type(R.id.etAmount, amount)
        wallet.type(R.id.etAccount, account)
        // The spinner position picks the channel; position 1 is sent as WECHAT, as the record
        // check shows.
        wallet.findViewById<Spinner>(R.id.spChannel).setSelection(channel)
        wallet.tap(R.id.btnWithdraw)
        return wallet
    }

    private fun submitRealName(form: Activity, name: String, idCard: String) {
        form.type(R.id.etRealName, name)
        form.type(R.id.etIdCard, idCard)
        form.tap(R.id.btnSubmit)
    }

    @Test
    fun withdrawalOnTheChosenChannelLowersTheBalanceAndAddsARecord() {
        earner()
        api { realName(RealNameReq("张三", "110101199001011234")) }
        val wallet = withdraw("1.5", "wx-zhangsan", channel = 1)
        waitFor { wallet.text(R.id.tvRecords).startsWith("提现") }
        assertEquals("已提交，等待人工审核", toast())
        // 2.30 − 1.50 leaves 0.80.
        assertEquals("¥0.80", wallet.text(R.id.tvBalance))
        // The ¥1.00 minimum comes from backend.withdrawMin set in AppTest.
        assertEquals("最低提现 ¥1.00，单日上限 ¥200.00，需实名并人工审核", wallet.text(R.id.tvRule))
        // Records come newest first, so the withdrawal heads the list.
        assertEquals("提现  -1.50  （余额 0.80）", wallet.text(R.id.tvRecords).lines().first())
        assertEquals("WECHAT", api { records() }.first().detail)
    }

    @Test
    fun realNameSubmittedLetsAWithdrawalThrough() {
        earner()
        val form = start(RealNameActivity::class.java)
        submitRealName(form, "张三", "110101199001011234")
        waitFor { form.isFinishing }
        assertEquals("实名信息已提交", toast())
        // 2.00 leaves 0.30 of the 2.30.
        val wallet = withdraw("2", "zhangsan@example.com")
        waitFor { wallet.text(R.id.tvBalance) == "¥0.30" }
    }

    @Test
    fun walletChecksStopBeforeAnyRequest() {
        earner()
        withdraw("1.5", "acct")
        // Without verification the form stops, toasts, and opens the real-name screen; the toast
        // is read without waitFor.
        assertEquals("请先完成实名认证", toast())
        assertEquals(RealNameActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        api { realName(RealNameReq("张三", "110101199001011234")) }
        withdraw("0.5", "acct")
        assertEquals("提现金额不低于 ¥1.00", toast())
        // An account of only a space counts as empty.
        withdraw("1.5", " ")
        assertEquals("请填写收款账号", toast())
        withdraw("5", "acct")
        waitFor { toast() == "余额不足" }
        assertEquals(2.3, api { wallet() }.balance, 0.0)
    }

    @Test
    fun realNameFormChecksItsFields() {
        signedIn()
        val form = start(RealNameActivity::class.java)
        // A one-character name is refused, and so is a 14-digit ID number.
        submitRealName(form, "张", "110101199001011234")
        assertEquals("请输入真实姓名", toast())
        submitRealName(form, "张三", "11010119900101")
        assertEquals("请输入正确的身份证号", toast())
        // Gives a stray request time to land; the user must still be unverified.
        Thread.sleep(200)
        assertFalse(api { wallet() }.realNameVerified)
    }

    @Test
    fun recordTypesHaveTheirNames() {
        signedIn()
        val wallet = start(WalletActivity::class.java)
        // A type with no name of its own is shown as its raw code, as BONUS is.
        assertEquals(listOf("邀请奖励", "抽奖奖励", "任务奖励", "注册奖励", "提现", "提现退回", "BONUS"),
            listOf("INVITE", "DRAW", "TASK", "REGISTER", "WITHDRAW", "WITHDRAW_REJECT_REFUND", "BONUS").map(wallet::typeName))
    }

    @Test
    fun teamShowsAndCopiesMyCodeAndListsAFriendWhoJoinedWithIt() {
        val me = signedIn()
        // The friend registers with my code, and finishing one task makes it count as active. The
        // token is then switched back, so the team list is fetched as me.
        val friend = register(me.user.inviteCode)
        SessionManager.token = friend.token
        api { finishTask(FinishReq(1, 10)) }
        SessionManager.token = me.token
        val team = start(TeamActivity::class.java)
        assertEquals("我的邀请码：" + me.user.inviteCode, team.text(R.id.tvMyCode))
        team.tap(R.id.btnCopy)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.user.inviteCode, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("邀请码已复制", toast())
        waitFor { team.text(R.id.tvTeam).isNotEmpty() }
        assertEquals("我邀请的好友（1 人）：\n\n${friend.user.phone}  已活跃（奖励已到账）", team.text(R.id.tvTeam))
        assertTrue(api { team() }.single().active)
    }
}
