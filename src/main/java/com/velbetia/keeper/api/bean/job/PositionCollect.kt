/*
 * Plain data record linking a user id to a recruitment id, with its own id and a creation time
 * kept as a string.
 */
package com.velbetia.keeper.api.bean.job

/**
 * Data class equality and hashing compare all four fields.
 */
data class PositionCollect(
    val createTime: String,
    val id: Int,
    val recruitmentId: Int,
    val userId: Int
)
