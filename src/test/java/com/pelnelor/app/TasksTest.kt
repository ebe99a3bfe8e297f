package com.pelnelor.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelor.app.data.FinishReq
import com.pelnelor.app.data.SessionManager
import com.pelnelor.app.ui.MainActivity
import com.pelnelor.app.ui.TaskDetailActivity
import com.pelnelor.backend.Backend
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The task list, task detail and claim, and the lucky draw. */
class TasksTest : AppTest() {
    /**
     * Joins the texts of each laid-out row's children with spaces, for example "浏览资讯 +¥0.50 去完成".
     * Every child of a row must be a TextView, or the cast throws.
     */
    private fun rows(main: Activity): List<String> {
        val rv = main.findViewById<RecyclerView>(R.id.recycler)
        return (0 until rv.childCount).map { i ->
            val row = rv.getChildAt(i) as ViewGroup
            (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as TextView).text }
        }
    }

    private fun pull(main: Activity) {
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refresh)
        // Reads SwipeRefreshLayout's private listener by reflection and calls it as a finished
        // pull would. This depends on that field name inside the library.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun listShowsTheTasksAndPullToRefreshReloadsIt() {
        signedIn()
        val main = start(MainActivity::class.java)
        waitFor { rows(main).size == 3 }
        assertEquals(listOf("浏览资讯 +¥0.50 去完成", "体验小游戏 +¥1.00 去完成", "观看视频 +¥0.80 去完成"), rows(main))
        // Task 2 needs 30 s, so this finishes it directly; after the refresh only its row reads
        // done.
        api { finishTask(FinishReq(2, 30)) }
        pull(main)
        waitFor { rows(main)[1] == "体验小游戏 +¥1.00 已完成" }
    }

    @Test
    fun emptyListAndFailedLoadShowTheirTexts() {
        signedIn()
        // The table is copied before clearing, and the finally refills it so later tests see the
        // three tasks again.
        val table = Backend.tasks.toList()
        Backend.tasks.clear()
        try {
            val main = start(MainActivity::class.java)
            val empty = main.findViewById<TextView>(R.id.tvEmpty)
            waitFor { empty.visibility == View.VISIBLE }
            assertEquals("暂无任务", empty.text)
            offline {
                pull(main)
                waitFor { empty.text == "加载失败，下拉重试" }
            }
        } finally {
            Backend.tasks.addAll(table)
        }
    }

    @Test
    fun detailLoadsTheLinkCountsDownAndClaimsTheReward() {
        signedIn()
        val main = start(MainActivity::class.java)
        waitFor { rows(main).size == 3 }
        main.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        val detail = next()
        // The WebView must have loaded the first task's data: link.
        assertEquals(Backend.tasks[0].link, shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val claim = detail.findViewById<Button>(R.id.btnClaim)
        // Task 1 asks for 10 s, so after 9 s of looper time the button is still disabled. waitFor
        // then advances the clock past the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertFalse(claim.isEnabled)
        waitFor { claim.isEnabled }
        assertEquals("领取奖励", claim.text)
        claim.performClick()
        detail.tap(R.id.btnClaim) // a second tap while the first claim is in flight sends nothing
        waitFor { toast() == "奖励 ¥0.50 已到账" }
        // Lets a second claim's answer arrive if it had gone out. A toast count of one proves only
        // one claim went out.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("已完成", claim.text)
        assertFalse(claim.isEnabled)
        // A fresh user's only credit is task 1's reward of 0.5.
        assertEquals(0.5, api { profile() }.balance, 0.0)
    }

    @Test
    fun claimsTheBackendRefusesShowItsMessage() {
        signedIn()
        fun claim(taskId: Long, stay: Int) {
            val detail = start(TaskDetailActivity::class.java, Intent(app, TaskDetailActivity::class.java)
                .putExtra(TaskDetailActivity.EXTRA_TASK_ID, taskId).putExtra(TaskDetailActivity.EXTRA_STAY, stay))
            waitFor { detail.findViewById<Button>(R.id.btnClaim).isEnabled }
            detail.tap(R.id.btnClaim)
        }
        // Task 2 needs 30 s, so a 1 s stay is refused with the 30 s message.
        claim(2, 1)
        waitFor { toast() == "停留时间不足 30 秒" }
        api { finishTask(FinishReq(1, 10)) }
        // Task 1 was already finished through the API, so the claim is refused as done.
        claim(1, 10)
        waitFor { toast() == "该任务已完成" }
    }

    @Test
    fun drawShowsTheJackpotAndCreditsTheAmountWon() {
        signedIn()
        // A first draw makes sure the jackpot holds this user's win, newest first, masked to its
        // first 3 and last 4 digits, e.g. 13900000007 as 139****0007.
        api { draw() }
        val phone = api { profile() }.phone
        val main = mainOn(R.id.nav_draw)
        waitFor { main.text(R.id.tvJackpot).startsWith("恭喜 ${phone.take(3)}****${phone.takeLast(4)} 抽中 ¥") }
        val before = api { profile() }.balance
        main.tap(R.id.btnDraw)
        waitFor { main.text(R.id.tvResult).startsWith("恭喜抽中") }
        // Reads the amount shown in the result, e.g. 1.37 from a text holding ¥1.37. The balance
        // must rise by exactly that much.
        val won = Regex("¥([0-9.]+)").find(main.text(R.id.tvResult))!!.groupValues[1].toDouble()
        assertTrue(won > 0)
        assertEquals(before + won, api { profile() }.balance, 0.001)

        SessionManager.token = "stale"
        main.tap(R.id.btnDraw)
        waitFor { main.text(R.id.tvResult) == "请先登录" }
    }
}
