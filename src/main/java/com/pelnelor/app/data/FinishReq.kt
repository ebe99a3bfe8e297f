package com.pelnelor.app.data

/** ---------- 任务 ---------- */
data class FinishReq(val taskId: Long, val actualStaySeconds: Int)
