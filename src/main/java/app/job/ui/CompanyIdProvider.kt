/*
 * Returns the company id from the list view model's current query, or null.
 */
package app.job.ui

import app.job.viewmodel.JobListViewModel

private class CompanyIdProvider(private val viewModel: JobListViewModel): () -> String? {
    override fun invoke(): String? {
        return viewModel.state.query.companyId
    }
}
