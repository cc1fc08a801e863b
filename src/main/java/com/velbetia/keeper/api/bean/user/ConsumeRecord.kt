/*
 * Holds one user's invite and registration times, contact details, and contribution and
 * expenditure totals.
 */
package com.velbetia.keeper.api.bean.user

data class ConsumeRecord(
    val id: Int,
    val invitedTime: String,
    val nickname: String,
    val phoneNumber: String,
    val registerTime: String,
    val totalContribution: Int,
    val totalExpenditure: Int
)
