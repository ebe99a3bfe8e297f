/*
 * Snapshot of a user account with balance, invite code, completed task count and verification
 * flag.
 */
package com.pelnelor.app.data

data class UserProfile(
    val id: Long,
    val phone: String,
    val nickname: String,
    val balance: Double,
    val inviteCode: String,
    val completedTaskCount: Int,
    val realNameVerified: Boolean,
)
