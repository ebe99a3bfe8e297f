package com.pelnelor.app.data

/** 后端统一返回包：{ code, data, message }。code==0 表示成功。 */
data class ApiResult<T>(val code: Int, val data: T?, val message: String?)
