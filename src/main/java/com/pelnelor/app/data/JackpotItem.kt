/*
 * One jackpot entry; phone and time are strings, amount a Double.
 */
package com.pelnelor.app.data

data class JackpotItem(val phone: String, val amount: Double, val time: String)
