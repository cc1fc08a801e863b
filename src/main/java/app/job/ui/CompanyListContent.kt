/*
 * Supplies the lazy-list body for the company list. It is built as a function object, so it can be
 * passed wherever a LazyListScope builder is expected.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.job.viewmodel.JobListViewModel

class CompanyListContent(
    private val viewModel: JobListViewModel,
    private val navController: NavController
) : LazyListScope.() -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.run {
            // Each company becomes one item keyed by its id, so ids must be unique, because a lazy
            // list rejects duplicate keys. The index is ignored.
            viewModel.uiState.companies.forEachIndexed { _, company ->
                item(key = company.id) {
                    CompanyListItem(
                        company = company,
                        navController = navController
                    )
                }
            }
            // Goes after every company row, and its state comes from the current load-more flag.
            addLoadMoreItem(
                listScope,
                viewModel.uiState.loadMoreState.hasMore
            )
        }
    }
}
