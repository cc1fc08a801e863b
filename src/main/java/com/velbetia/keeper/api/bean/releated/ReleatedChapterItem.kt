package com.velbetia.keeper.api.bean.releated

/**
 * 相关章节的实体
 */
data class ReleatedChapterItem(
    val createTime: String,
    val id: Int,
    val name: String,
    val questionCount: Int,
    val state: Int,
    val updateTime: String,
    val userAnsweredCount: Int,
    val visibleQuestionCount: Int,
    val weight: Int
)
