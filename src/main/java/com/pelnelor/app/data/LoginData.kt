package com.pelnelor.app.data

/** ---------- 认证 ---------- */
data class LoginData(val token: String, val user: UserProfile)
