/*
 * Returns how many sub-questions the state maps to its parentId, else 0.
 */
package app.exam.ui

import app.exam.question.QuestionRelateState

class QuestionCountProvider(
    private val examState: QuestionRelateState
) : Function0<Int> {
    override fun invoke(): Int = examState.subQuestionMap[examState.parentId]?.size ?: 0
}
