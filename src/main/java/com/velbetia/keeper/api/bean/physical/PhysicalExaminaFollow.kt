/*
 * Data record tying userId to physicalExaminationId, with its own id and a createTime string.
 */
package com.velbetia.keeper.api.bean.physical

data class PhysicalExaminaFollow(
    val createTime: String,
    val id: Int,
    val physicalExaminationId: Int,
    val userId: Int
)
