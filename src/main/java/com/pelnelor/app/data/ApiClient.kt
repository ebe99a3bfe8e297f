/*
 * Builds one lazily created Retrofit service over an OkHttp client that adds a Bearer token header
 * and logs only in debug builds. Callers pass an ApiService call to call, which returns data when
 * code is 0 and throws BizException otherwise.
 */
package com.pelnelor.app.data

import com.google.gson.GsonBuilder
import com.pelnelor.app.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 接口调用入口：自动带 token、统一解包 code/data、业务失败抛异常。
 */
object ApiClient {

    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            // 自动为请求附加 Authorization: Bearer token
            .addInterceptor(Interceptor { chain ->
                val req = chain.request().newBuilder().apply {
                    // The token is read on every request, so login or logout takes effect without
                    // rebuilding the client; a null token sends no header.
                    SessionManager.token?.let { header("Authorization", "Bearer $it") }
                }.build()
                chain.proceed(req)
            })
        val logging = HttpLoggingInterceptor().apply {
            // 仅开发期打印请求日志
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
        }
        builder.addInterceptor(logging).build()
    }

    /**
     * Trailing slashes are trimmed and exactly one is added back, so the relative endpoint paths
     * resolve whether or not the base URL ends in a slash.
     */
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL.trimEnd('/') + "/")
            .client(client)
            // lenient：宽松解析
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
            .create(ApiService::class.java)
    }

    /** 统一执行业务调用：解包 ApiResult；失败抛 BizException。 */
    suspend fun <T> call(block: suspend ApiService.() -> ApiResult<T>): T {
        val res = block(api)
        // Any non-zero code fails even if data is present; a null message falls back to a default
        // text.
        if (res.code != 0) {
            throw BizException(res.message ?: "操作失败")
        }
        @Suppress("UNCHECKED_CAST")
        return res.data as T
    }

    class BizException(message: String) : Exception(message)
}
