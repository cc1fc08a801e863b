/*
 * Holds one user's deliveries to a recruitment: count, first and last times, read flag and state.
 */
package com.velbetia.keeper.api.bean.user

data class DeliverInfo(
    val deliverCount: Int,
    val firstDeliverTime: String,
    val id: Int,
    val isRead: Boolean,
    val lastDeliverTime: String,
    val recruitmentId: Int,
    val state: Int,
    val userId: Int
)
