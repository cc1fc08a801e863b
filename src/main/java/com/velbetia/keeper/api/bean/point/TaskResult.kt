/*
 * Holds the result of one task completion: its points, count and identity.
 */
package com.velbetia.keeper.api.bean.point

data class TaskResult(
    val completeTimes: Int,
    val finalPoint: Int,
    val rewardPoint: Int,
    val taskId: Int,
    val taskName: String,
    val totalRewardPoint: Int
)
