/*
 * Holds one invited user's invite and registration times, contact details and contribution and
 * expenditure totals.
 */
package com.velbetia.keeper.api.bean.user

data class InviteRecord(
    val id: Int,
    val invitedTime: String,
    val nickname: String,
    val phoneNumber: String,
    val registerTime: String,
    val totalContribution: Int,
    val totalExpenditure: Int
)
