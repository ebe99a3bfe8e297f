/*
 * Describes one task with its reward and stay seconds; description, link and image may be null.
 */
package com.pelnelor.app.data

data class TaskItem(
    val id: Long,
    val name: String,
    val description: String?,
    val link: String?,
    val image: String?,
    val reward: Double,
    val staySeconds: Int,
    val finished: Boolean,
)
