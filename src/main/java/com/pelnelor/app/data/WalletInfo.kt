/*
 * Wallet balance with withdrawal minimum, daily maximum and real-name verification flag.
 */
package com.pelnelor.app.data

data class WalletInfo(
    val balance: Double,
    val withdrawMin: Double,
    val withdrawDailyMax: Double,
    val realNameVerified: Boolean,
)
