package com.velbetia.keeper.api.bean.point

/**
 * 签到结果
 */
data class SignResult(
    val basePoint: Int,
    val createTime: String,
    val cumulativeDays: Int,
    val extraPoint: Int,
    val finalPoint: Int,
    val id: Int,
    val originalPoint: Int,
    val rewardPoint: Int,
    val signInDate: String,
    val userId: Int
)
