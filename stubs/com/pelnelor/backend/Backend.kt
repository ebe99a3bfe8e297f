// Backend stand-in: the app's own server can't be had here, so this small replacement serves the
// calls of ApiService that the screens make, in memory, on the JDK's HTTP server with Gson.
// Settings (JVM properties): backend.port (8080), backend.withdrawMin (10), backend.withdrawDailyMax (200).
// Run alone: mvn -q compile exec:java -Dexec.mainClass=com.pelnelor.backend.Backend
package com.pelnelor.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelnelor.app.data.Agreement
import com.pelnelor.app.data.BalanceRecord
import com.pelnelor.app.data.DrawData
import com.pelnelor.app.data.FinishData
import com.pelnelor.app.data.FinishReq
import com.pelnelor.app.data.JackpotItem
import com.pelnelor.app.data.LoginData
import com.pelnelor.app.data.LoginReq
import com.pelnelor.app.data.PasswordReq
import com.pelnelor.app.data.RealNameReq
import com.pelnelor.app.data.RegisterReq
import com.pelnelor.app.data.TaskItem
import com.pelnelor.app.data.TeamMember
import com.pelnelor.app.data.UserProfile
import com.pelnelor.app.data.WalletInfo
import com.pelnelor.app.data.WithdrawOrder
import com.pelnelor.app.data.WithdrawReq
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.roundToLong
import kotlin.random.Random

/** The task table, as data. Links are data: pages, so a task needs no network. */
private val TASKS = listOf(
    TaskItem(1, "浏览资讯", "阅读一篇资讯文章", "data:text/html;charset=utf-8,<h1>今日资讯</h1>", null, 0.5, 10, false),
    TaskItem(2, "体验小游戏", "试玩一款小游戏", "data:text/html;charset=utf-8,<h1>小游戏</h1>", null, 1.0, 30, false),
    TaskItem(3, "观看视频", "看完一段短视频", "data:text/html;charset=utf-8,<h1>短视频</h1>", null, 0.8, 15, false),
)

/** Agreement texts, as data. */
private val AGREEMENTS = mapOf(
    "USER_AGREEMENT" to "用户协议：您须年满 18 周岁，如实注册，不得以作弊方式获取奖励。",
    "PRIVACY_POLICY" to "隐私政策：我们仅收集手机号、实名信息与任务记录，用于账号、奖励与提现，不向第三方出售。",
    "REWARD_RULES" to "奖励规则：完成任务并停留满规定时长可领取奖励；抽奖金额随机；奖励计入余额。",
    "SDK_LIST" to "第三方 SDK 清单：OkHttp（网络请求）、Retrofit（接口调用）、Gson（数据解析）。",
)

private class User(
    val id: Long, val phone: String, var password: String, val nickname: String,
    val inviteCode: String, val inviterId: Long?, val joinedAt: String,
) {
    var balance = 0.0
    var realNameVerified = false
    val finished = mutableSetOf<Long>()
    val records = mutableListOf<BalanceRecord>()
    val orders = mutableListOf<WithdrawOrder>()
}

private class Refused(val code: Int, message: String) : Exception(message)

object Backend {
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val withdrawMin = System.getProperty("backend.withdrawMin", "10").toDouble()
    private val withdrawDailyMax = System.getProperty("backend.withdrawDailyMax", "200").toDouble()
    private val users = mutableMapOf<Long, User>()
    private val tokens = mutableMapOf<String, Long>()
    private val jackpot = mutableListOf<JackpotItem>()
    /** The task table served, loaded from TASKS. */
    val tasks = TASKS.toMutableList()
    private var nextId = 1L
    private var server: HttpServer? = null

    @JvmStatic
    fun main(args: Array<String>) {
        println("backend stand-in on port " + start(System.getProperty("backend.port", "8080").toInt()))
    }

    /** Serves on 127.0.0.1 at port (0: any free one) and returns the port. */
    fun start(port: Int): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val result = try {
            mapOf("code" to 0, "data" to synchronized(this) { route(ex, body) }, "message" to "ok")
        } catch (e: Refused) {
            mapOf("code" to e.code, "data" to null, "message" to e.message)
        }
        val bytes = gson.toJson(result).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange, body: String): Any? {
        val path = ex.requestURI.path
        val call = ex.requestMethod + " " + path
        when {
            call == "POST /api/auth/register" -> return register(gson.fromJson(body, RegisterReq::class.java))
            call == "POST /api/auth/login" -> return login(gson.fromJson(body, LoginReq::class.java))
            call.startsWith("GET /api/agreement/") -> {
                val code = path.substringAfterLast('/')
                val content = AGREEMENTS[code] ?: throw Refused(404, "协议不存在")
                return Agreement(code, content, "2026-01-01")
            }
        }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val user = tokens[token]?.let { users[it] } ?: throw Refused(401, "请先登录")
        return when (call) {
            "DELETE /api/auth/account" -> deleteAccount(user, gson.fromJson(body, PasswordReq::class.java))
            "POST /api/auth/real-name" -> {
                val req = gson.fromJson(body, RealNameReq::class.java)
                if (req.realName.isBlank() || req.idCard.isBlank()) throw Refused(1007, "请填写姓名与身份证号")
                user.realNameVerified = true
                null
            }
            "GET /api/user/profile" -> profile(user)
            "GET /api/user/team" -> users.values.filter { it.inviterId == user.id }
                .map { TeamMember(it.phone, it.finished.isNotEmpty(), it.joinedAt) }
            "GET /api/tasks" -> tasks.map { it.copy(finished = it.id in user.finished) }
            "POST /api/tasks/finish" -> finishTask(user, gson.fromJson(body, FinishReq::class.java))
            "GET /api/wallet" -> WalletInfo(user.balance, withdrawMin, withdrawDailyMax, user.realNameVerified)
            "GET /api/wallet/records" -> user.records.reversed()
            "POST /api/wallet/withdraw" -> withdraw(user, gson.fromJson(body, WithdrawReq::class.java))
            "POST /api/draw" -> {
                val amount = cents(Random.nextDouble(0.1, 2.0))
                credit(user, amount, "DRAW", "幸运抽奖")
                jackpot.add(0, JackpotItem(user.phone.take(3) + "****" + user.phone.takeLast(4), amount, now()))
                DrawData(amount, user.balance)
            }
            "GET /api/draw/jackpot" -> jackpot.take(20)
            else -> throw Refused(404, "接口不存在")
        }
    }

    private fun register(req: RegisterReq): LoginData {
        if (users.values.any { it.phone == req.phone }) throw Refused(1001, "该手机号已注册")
        if (req.password.length < 6) throw Refused(1002, "密码至少 6 位")
        if (!req.ageConfirmed) throw Refused(1003, "请确认您已年满 18 周岁")
        val inviter = req.inviteCode?.let { code ->
            users.values.find { it.inviteCode == code } ?: throw Refused(1004, "邀请码不存在")
        }
        val id = nextId++
        val user = User(id, req.phone, req.password, req.nickname ?: "用户" + req.phone.takeLast(4),
            "K" + (100000 + id), inviter?.id, now())
        users[id] = user
        return session(user)
    }

    private fun login(req: LoginReq): LoginData {
        val user = users.values.find { it.phone == req.phone && it.password == req.password }
            ?: throw Refused(1005, "手机号或密码错误")
        return session(user)
    }

    private fun deleteAccount(user: User, req: PasswordReq): Any? {
        if (req.password != user.password) throw Refused(1006, "密码错误")
        users.remove(user.id)
        tokens.values.removeAll { it == user.id }
        return null
    }

    private fun finishTask(user: User, req: FinishReq): FinishData {
        val task = tasks.find { it.id == req.taskId } ?: throw Refused(2001, "任务不存在")
        if (task.id in user.finished) throw Refused(2002, "该任务已完成")
        if (req.actualStaySeconds < task.staySeconds) throw Refused(2003, "停留时间不足 ${task.staySeconds} 秒")
        user.finished.add(task.id)
        credit(user, task.reward, "TASK", task.name)
        return FinishData(task.reward, user.balance)
    }

    private fun withdraw(user: User, req: WithdrawReq): WithdrawOrder {
        if (!user.realNameVerified) throw Refused(3001, "请先完成实名认证")
        if (req.amount < withdrawMin) throw Refused(3002, "提现金额不低于 ¥%.2f".format(withdrawMin))
        if (req.amount > user.balance) throw Refused(3003, "余额不足")
        val today = now().take(10)
        val withdrawnToday = user.orders.filter { it.createdAt.startsWith(today) }.sumOf { it.amount }
        if (withdrawnToday + req.amount > withdrawDailyMax) throw Refused(3004, "超出单日提现上限")
        if (req.account.isBlank()) throw Refused(3005, "请填写收款账号")
        credit(user, -req.amount, "WITHDRAW", req.channel)
        val order = WithdrawOrder(user.orders.size + 1L, req.amount, req.channel, req.account, 0, null, now())
        user.orders.add(order)
        return order
    }

    private fun credit(user: User, amount: Double, type: String, detail: String) {
        user.balance = cents(user.balance + amount)
        user.records.add(BalanceRecord(amount, type, detail, user.balance, now()))
    }

    private fun session(user: User): LoginData {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        return LoginData(token, profile(user))
    }

    private fun profile(u: User) =
        UserProfile(u.id, u.phone, u.nickname, u.balance, u.inviteCode, u.finished.size, u.realNameVerified)

    private fun cents(x: Double) = (x * 100).roundToLong() / 100.0

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
}
