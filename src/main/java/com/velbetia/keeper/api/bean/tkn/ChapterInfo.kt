/*
 * Groups one chapter's counts, rate, times and flags into an immutable value object.
 */
package com.velbetia.keeper.api.bean.tkn

/**
 * Every property is a non-null val, so changing a count needs copy(); equals and hashCode compare
 * all sixteen properties.
 */
data class ChapterInfo(
    val cId: Int,
    val createTime: String,
    val extractCount: Int,
    val id: Int,
    val name: String,
    val questionCount: Int,
    val state: Int,
    val type: Int,
    val updateTime: String,
    val userAnsweredCount: Int,
    val userCollectionCount: Int,
    val userCompleteRate: Double,
    val userMissedCount: Int,
    val userRightCount: Int,
    val visibleQuestionCount: Int,
    val weight: Int
)
