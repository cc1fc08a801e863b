/*
 * Supplies the practice view state's isPractice flag, read fresh on each invoke rather than
 * captured once.
 */
package app.exam.ui

import app.exam.question.ExamViewState3

internal class ExamStateSupplier(
    val practiceMode: ExamViewState3,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return practiceMode.isPractice
    }
}
