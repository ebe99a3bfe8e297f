/*
 * Holds one withdrawal order record, including an optional remark.
 */
package com.pelnelor.app.data

data class WithdrawOrder(
    val id: Long,
    val amount: Double,
    val channel: String,
    val account: String,
    val status: Int,
    val remark: String?,
    val createdAt: String,
)
