/*
 * Groups a curriculum's exam settings, question counts and user progress figures into one
 * immutable value.
 */
package com.velbetia.keeper.api.bean.tkn

/**
 * Both times are kept as String, while exam scores and userCompleteRate are Double; all twenty-two
 * properties are non-null vals used by the generated equals, hashCode and copy().
 */
data class CurriculumInfo(
    val navName: String,
    val createTime: String,
    val examDuration: Int,
    val examName: String,
    val examPassScore: Double,
    val examQuestionCount: Int,
    val examTotalScore: Double,
    val examUnitScore: Double,
    val id: Int,
    val jId: Int,
    val name: String,
    val questionCount: Int,
    val state: Int,
    val subheading: String,
    val updateTime: String,
    val userAnsweredCount: Int,
    val userCollectionCount: Int,
    val userCompleteRate: Double,
    val userMissedCount: Int,
    val userRightCount: Int,
    val visibleQuestionCount: Int,
    val weight: Int
)
