/*
 * Resets four filters to null by writing a copy of uiState into mutableUiState; every other field
 * keeps its current value.
 */
package app.job.ui

import app.job.viewmodel.JobFilterViewModel

class ResetJobStateAction(private val viewModel: JobFilterViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.mutableUiState.value = viewModel.uiState.copy(
            routeType = null,
            shipType = null,
            certLevel = null,
            specialCert = null
        )
    }
}
