/*
 * Holds one point-record entry as parsed data, with nearly all fields nullable, and gives a
 * non-null title for display.
 */
package com.velbetia.keeper.api.bean.point

/**
 * 积分记录
 */
data class PointRecord(
    val createTime: String?,
    val desc: String?,
    val finalPoint: Int?,
    val id: Int,
    val inOutPoint: Int?,
    val inOutType: Int?,
    val originalPoint: Int?,
    val pointOrderId: Int?,
    val signInId: Int?,
    val taskCompleteId: Int?,
    val type: Int?,
    val userId: Int?,
    val downUserCreateOrderTime: String?,
    val downUserNickname: String?,
    val downUserRegisterTime: String?
) {
    /**
     * Falls back to an empty string when desc is null.
     */
    val title: String
        get() = desc ?: ""

}
