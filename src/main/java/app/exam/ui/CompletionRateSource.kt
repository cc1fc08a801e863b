/*
 * On each call, reports the given exam state's current isPractice flag.
 */
package app.exam.ui

import app.exam.question.ExamViewState2

class CompletionRateSource(private val source: ExamViewState2) : () -> Boolean {
    override fun invoke(): Boolean = source.isPractice
}
