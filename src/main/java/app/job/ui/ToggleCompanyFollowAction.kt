/*
 * Toggles following of the company in the detail view model. With no follow record it launches a
 * follow request; otherwise it launches a removal. Both use the company id, and nothing happens
 * while the detail is null.
 */
package app.job.ui

import app.job.viewmodel.CompanyFollowRequest
import app.job.viewmodel.JobCompanyDetailViewModel
import app.job.viewmodel.RemoveCompanyFollow

class ToggleCompanyFollowAction(private val viewModel: JobCompanyDetailViewModel) : () -> Unit {
    override fun invoke() {
        val company = viewModel.state.value.detail
        if (viewModel.state.value.follow == null) {
            company?.let { viewModel.launch { CompanyFollowRequest(viewModel, it.id)() } }
        } else {
            company?.let { viewModel.launch { RemoveCompanyFollow(viewModel, it.id)() } }
        }
    }
}
