package app.exam

import app.exam.viewmodel.ExamViewState

/**
 * Reads the refreshing flag on each call instead of copying it.
 */
internal class StateProvider(private val stateHolder: ExamViewState) : () -> Boolean {
    override fun invoke(): Boolean {
        return stateHolder.isRefreshing
    }
}
