/*
 * One team member's phone, active flag and join time kept as a string.
 */
package com.pelnelor.app.data

data class TeamMember(
    val phone: String,
    val active: Boolean,
    val joinedAt: String,
)
