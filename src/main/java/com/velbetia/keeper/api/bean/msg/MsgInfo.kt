package com.velbetia.keeper.api.bean.msg

/**
 * isRead is the only mutable field, so a message can be marked read locally without rebuilding the
 * object.
 */
data class MsgInfo(
    val content: String,
    val createTime: String,
    val id: Int,
    val isAuto: Boolean,
    var isRead: Boolean,
    val planId: Int,
    val planName: String,
    val type: Int,
    val userId: Int,
    val userName: String,
    val userPhoneNumber: String
) {
    // Date part of createTime, shown with dots instead of dashes
    val timeShow: String get() = createTime.substringBefore("T").replace("-", ".")
}
