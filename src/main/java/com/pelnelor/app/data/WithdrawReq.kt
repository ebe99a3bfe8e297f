/*
 * Carries the amount, channel and account for a withdrawal request.
 */
package com.pelnelor.app.data

data class WithdrawReq(val amount: Double, val channel: String, val account: String)
