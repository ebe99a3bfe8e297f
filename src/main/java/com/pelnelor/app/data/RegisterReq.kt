/*
 * Bundles registration fields; nickname and invite code may be null, ageConfirmed cannot.
 */
package com.pelnelor.app.data

data class RegisterReq(
    val phone: String,
    val password: String,
    val nickname: String?,
    val inviteCode: String?,
    val ageConfirmed: Boolean,
)
