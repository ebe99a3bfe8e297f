/*
 * Declares the backend's Retrofit endpoints for auth, agreements, user and tasks, wallet and
 * withdrawals, and draws. Each suspend method returns an ApiResult wrapper for ApiClient.call to
 * unwrap, and paths are relative to the base URL.
 */
package com.pelnelor.app.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    // ---- 认证 ----
    @POST("api/auth/register")
    suspend fun register(@Body body: RegisterReq): ApiResult<LoginData>

    /**
     * Returns the same LoginData as register: a token plus the user profile.
     */
    @POST("api/auth/login")
    suspend fun login(@Body body: LoginReq): ApiResult<LoginData>

    /** 注销账号（需密码）。 */
    @HTTP(method = "DELETE", path = "api/auth/account", hasBody = true)
    suspend fun deleteAccount(@Body body: PasswordReq): ApiResult<Void>

    /** 实名认证。 */
    @POST("api/auth/real-name")
    suspend fun realName(@Body body: RealNameReq): ApiResult<Void>

    // ---- 协议 ----
    @GET("api/agreement/{code}")
    suspend fun agreement(@Path("code") code: String): ApiResult<Agreement>

    // ---- 用户/任务 ----
    @GET("api/user/profile")
    suspend fun profile(): ApiResult<UserProfile>

    @GET("api/user/team")
    suspend fun team(): ApiResult<List<TeamMember>>

    @GET("api/tasks")
    suspend fun tasks(): ApiResult<List<TaskItem>>

    /**
     * Sends the task id and actual stay seconds; the reply holds the reward and new balance.
     */
    @POST("api/tasks/finish")
    suspend fun finishTask(@Body body: FinishReq): ApiResult<FinishData>

    // ---- 钱包/提现 ----
    @GET("api/wallet")
    suspend fun wallet(): ApiResult<WalletInfo>

    @GET("api/wallet/records")
    suspend fun records(): ApiResult<List<BalanceRecord>>

    /**
     * Returns the created order, the same type that withdrawOrders lists.
     */
    @POST("api/wallet/withdraw")
    suspend fun withdraw(@Body body: WithdrawReq): ApiResult<WithdrawOrder>

    @GET("api/wallet/withdraw/orders")
    suspend fun withdrawOrders(): ApiResult<List<WithdrawOrder>>

    // ---- 抽奖 ----
    @POST("api/draw")
    suspend fun draw(): ApiResult<DrawData>

    @GET("api/draw/jackpot")
    suspend fun jackpot(): ApiResult<List<JackpotItem>>
}
