/*
 * Tests whether a given float exactly equals the view state's fontScale.
 */
package app.exam.ui

import app.exam.question.QuestionViewState

class ValueMatchesPredicate(
    private val valueState: QuestionViewState
) : Function1<Float, Boolean> {
    override fun invoke(value: Float): Boolean = value == valueState.fontScale
}
