/*
 * Calls ClickableCard with the stored callback, view model and flags. The incoming changed value
 * is ignored, and changedFlags gets bit 1 set before going through p5.a_2.t.
 */
package app.job.ui

import app.job.viewmodel.JobCompanyDetailViewModel

class JobPositionCardUpdate(val onClick: () -> Unit, val uiState: JobCompanyDetailViewModel, val changedFlags: Int, val defaultFlags: Int) : (q0.j_2, Int) -> Unit {
    override fun invoke(composer: q0.j_2, changed: Int) {
        val updatedFlags = p5.a_2.t(changedFlags or 1)
        ClickableCard(onClick, uiState, composer, updatedFlags, defaultFlags)
    }
}
