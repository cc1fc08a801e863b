package com.velbetia.keeper.api.bean.releated

/**
 * 题目条目
 */
data class QuestionItem(
    val analysis: String?,
    val answerTimes: Int,
    val content: String,
    val createTime: String,
    val difficulty: Int,
    val id: Int,
    val initialAnswerTimes: Int,
    val initialMissedTimes: Int,
    val initialRightTimes: Int,
    val missedRate: Float,
    val missedTimes: Int,
    val option: String,
    val qId: Int,
    var right: Boolean,
    val rightKey: String,
    val rightTimes: Int,
    var selectedKey: String?,
    val state: Int,
    val updateTime: String,
    val weight: Int
)
