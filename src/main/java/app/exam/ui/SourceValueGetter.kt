/*
 * Returns source.isPractice as Any?, read fresh on each call.
 */
package app.exam.ui

import app.exam.question.QuestionViewState

class SourceValueGetter(private val source: QuestionViewState) : () -> Any? {
    override fun invoke(): Any? = source.isPractice
}
