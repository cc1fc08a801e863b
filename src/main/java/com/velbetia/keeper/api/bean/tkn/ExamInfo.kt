/*
 * Models an exam record with its score and times, holding each Question in questionList, which can
 * be replaced later.
 */
package com.velbetia.keeper.api.bean.tkn

data class ExamInfo(
    val cId: Int,
    val createTime: String,
    val id: Int,
    var questionList: List<Question>,
    val score: Double,
    val submitTime: String,
    val type: Int,
    val uId: Int,
) {
    /**
     * right and selectedKey are nullable vars, so they can stay null and be set after
     * construction.
     */
    data class Question(
        val id: Int,
        val pId: Int,
        val qId: Int,
        val question: QuestionInfo,
        var right: Boolean?,
        val score: Double,
        var selectedKey: String?,
        val serialNum: Int,
    )
}
