/*
 * Holds one card's fee, discount, display and timing values per platform as a data class, so
 * instances compare by value and can be copied with changes.
 */
package com.velbetia.keeper.api.bean.vip

/**
 * Android member, renewal and total discounts are nullable but the iOS ones are not, so only the
 * Android values need null checks.
 */
data class CardInfo(
    val androidDiscountsDesc: String?,
    val androidFee: Int,
    val androidFinalFee: Int,
    val androidMemberDiscounts: Int?,
    val androidRenewalDiscounts: Int?,
    val androidTotalDiscounts: Int?,
    val createTime: String,
    val id: Int,
    val iosDiscountsDesc: String?,
    val iosFee: Int,
    val iosFinalFee: Int,
    val iosMemberDiscounts: Int,
    val iosRenewalDiscounts: Int,
    val iosTotalDiscounts: Int,
    val showDesc: String,
    val state: Int,
    val type: Int,
    val updateTime: String?,
    val validDays: Int
)
