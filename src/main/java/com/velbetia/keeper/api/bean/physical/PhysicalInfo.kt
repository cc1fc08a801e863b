package com.velbetia.keeper.api.bean.physical

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java serialization. Only id is non-null.
 * Every other field may be absent and must be null-checked before use.
 */
data class PhysicalInfo(
    val announcements: String?,
    val banner: String?,
    val createTime: String?,
    val followCount: Int?,
    val hid: Int?,
    val hospitalName: String?,
    val hospitalTelephone: String?,
    val id: Int,
    val initialFollowCount: Int?,
    val name: String?,
    val price: Int?,
    val projectProfile: String?,
    val state: Int?,
    val suitableJob: String?,
    val supportType: Int?,
    val updateTime: String?,
    val weight: Int?
) :
    Serializable {
    // Price in yuan: the fen are dropped, and a missing price counts as 0
    val priceShow: String
        get() = "${(price ?: 0) / 100}"
}
