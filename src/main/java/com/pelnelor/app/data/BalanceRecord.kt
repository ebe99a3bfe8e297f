/*
 * One wallet ledger entry with its amount and the balance afterwards.
 */
package com.pelnelor.app.data

data class BalanceRecord(val amount: Double, val type: String, val detail: String?, val balanceAfter: Double, val createdAt: String)
