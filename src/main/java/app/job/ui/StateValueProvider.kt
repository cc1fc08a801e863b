/*
 * Supplier that returns the view model's current uiState value as Any, read afresh on every call.
 */
package app.job.ui

import app.job.viewmodel.JobListViewModel

private class StateValueProvider(private val stateHolder: JobListViewModel) : () -> Any {
    override fun invoke(): Any {
        return  stateHolder.uiState.current.value
    }
}
