/*
 * Holds one question's data: content, options, keys, audio references, difficulty and weight, plus
 * answer, right and missed counts and rates, overall and for last week, each with an initial
 * counterpart.
 */
package com.velbetia.keeper.api.bean.tkn

/**
 * Only beCollected, right and selectedKey are var and can change after construction; data class
 * equals, hashCode and copy still include them.
 */
data class QuestionInfo(
    val analysis: String?,
    val answerAudioId: Int,
    val answerAudioUrl: String?,
    val answerTimes: Int,
    val audioId: Int?,
    val audioUrl: String?,
    val audioUrl2: String?,
    var beCollected: Boolean,
    val chId: Int,
    val content: String,
    val createTime: String,
    val difficulty: Int,
    val id: Int,
    val initialAnswerTimes: Int,
    val initialLastWeekAnswerTimes: Int,
    val initialLastWeekMissedTimes: Int,
    val initialLastWeekRightTimes: Int,
    val initialMissedTimes: Int,
    val initialRightTimes: Int,
    val keyWord: String?,
    val lastWeekAnswerTimes: Int,
    val lastWeekMissedRate: Float,
    val lastWeekMissedTimes: Int,
    val lastWeekRightTimes: Int,
    val missedRate: Float,
    val missedTimes: Int,
    val option: String?,
    var right: Boolean?,
    val rightKey: String?,
    val rightTimes: Int,
    var selectedKey: String?,
    val state: Int,
    val type: Int,
    val updateTime: String?,
    val weight: Int
)
