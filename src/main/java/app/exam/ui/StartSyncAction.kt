/*
 * Each invoke launches advanceToNextQuestion in the given coroutine scope and returns without
 * waiting for it.
 */
package app.exam.ui

import d0.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.exam.question.ExamViewState3

internal class StartSyncAction(
    private val scope: CoroutineScope,
    private val viewModel: i0_2,
    private val repository: ExamViewState3
) : () -> Unit {
    override fun invoke() {
        scope.launch { advanceToNextQuestion(viewModel, repository) }
    }
}
