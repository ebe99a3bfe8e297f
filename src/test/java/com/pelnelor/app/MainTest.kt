package com.pelnelor.app

import android.app.Activity
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnelor.app.data.SessionManager
import com.pelnelor.app.ui.AgreementActivity
import com.pelnelor.app.ui.DrawFragment
import com.pelnelor.app.ui.LoginActivity
import com.pelnelor.app.ui.MainActivity
import com.pelnelor.app.ui.MineFragment
import com.pelnelor.app.ui.RealNameActivity
import com.pelnelor.app.ui.SettingsActivity
import com.pelnelor.app.ui.TasksFragment
import com.pelnelor.app.ui.TeamActivity
import com.pelnelor.app.ui.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The main tabs, Mine, agreements and the API client's session handling. */
class MainTest : AppTest() {
    @Test
    fun bottomNavigationSwapsTheThreeTabs() {
        signedIn()
        val main = start(MainActivity::class.java)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Whatever fragment the container holds at that moment.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertEquals(3, nav.menu.size())
        assertTrue(shown() is TasksFragment)
        // The order ends back on tasks, so returning to a tab is checked too.
        for ((tab, fragment) in listOf(R.id.nav_draw to DrawFragment::class.java,
                R.id.nav_mine to MineFragment::class.java, R.id.nav_tasks to TasksFragment::class.java)) {
            nav.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fragment.isInstance(shown()))
        }
    }

    @Test
    fun mineShowsTheProfileAndItsRowsOpenTheirScreens() {
        signedIn()
        // A draw credits a random amount, so the balance has cents to format. For example, 1.2
        // must show as ¥1.20.
        val balance = api { draw() }.balance
        val me = api { profile() }
        val main = mainOn(R.id.nav_mine)
        // register() always uses this nickname, and waiting for it means the profile request has
        // answered.
        waitFor { main.text(R.id.tvNickname) == "小明" }
        assertEquals(me.phone, main.text(R.id.tvPhone))
        assertEquals("¥%.2f".format(balance), main.text(R.id.tvBalance))
        assertEquals("邀请码：" + me.inviteCode, main.text(R.id.tvInviteCode))
        for ((row, screen) in listOf(R.id.rowWallet to WalletActivity::class.java,
                R.id.rowTeam to TeamActivity::class.java, R.id.rowRealName to RealNameActivity::class.java,
                R.id.rowAgreement to AgreementActivity::class.java, R.id.rowSettings to SettingsActivity::class.java)) {
            // Each row's intent is taken off the queue and only its class is compared; the screens
            // themselves are not created.
            main.tap(row)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun agreementsShowTheBackendsTextUnderTheirTitle() {
        signedIn()
        // Taps the entry, creates the screen it starts, and fetches the same agreement code
        // directly to compare with the shown text.
        fun opens(from: Activity, row: Int, title: String, code: String) {
            from.tap(row)
            val page = next()
            val content = api { agreement(code) }.content
            waitFor { page.text(R.id.tvContent) == content }
            assertEquals(title, page.text(R.id.tvTitle))
        }
        opens(start(LoginActivity::class.java), R.id.tvAgreement, "用户协议", "USER_AGREEMENT")
        opens(mainOn(R.id.nav_mine), R.id.rowAgreement, "奖励规则", "REWARD_RULES")
        opens(start(SettingsActivity::class.java), R.id.rowSdk, "第三方 SDK 清单", "SDK_LIST")
    }

    @Test
    fun requestsCarryTheBearerTokenOnlyWhenLoggedIn() {
        assertEquals("请先登录", refusal { profile() })
        val me = signedIn()
        assertEquals(me.user.phone, api { profile() }.phone)
        SessionManager.logout()
        assertEquals("请先登录", refusal { profile() })
    }
}
