/*
 * Click callback that calls loadMyDeliverList with 1 on the held view model.
 */
package app.job.ui

import app.job.viewmodel.JobListViewModel

class SetPageOneAction(private val state: JobListViewModel) : () -> Unit {
    override fun invoke() {
        state.loadMyDeliverList(1)
    }
}
