/*
 * Carries one recipient address, with contact name, phone and place fields, as an immutable value
 * that Java serialization can write and read.
 */
package com.velbetia.keeper.api.bean.user

import java.io.Serializable

/**
 * Only id must be present; every other field may be null.
 */
data class RecipientAddress(
    val createTime: String?,
    val firstChoice: Boolean?,
    val id: Int,
    val recipientAddressProvince: String?,
    val recipientAddressCity: String?,
    val recipientAddressCounty: String?,
    val recipientAddressDesc: String?,
    val recipientName: String?,
    val recipientTelephone: String?,
    val updateTime: String?,
    val userId: Int?
) : Serializable
