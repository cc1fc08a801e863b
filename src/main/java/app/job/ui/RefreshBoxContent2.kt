/*
 * Fills a box with either EmptyState or a list built by PositionListContent2, depending on whether
 * uiState.f is empty.
 */
package app.job.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobListViewModel
import androidx.navigation.NavController

class RefreshBoxContent2(
    private val jobState: JobListViewModel,
    private val pager: NavController
) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        if (jobState.uiState.f.isEmpty()) {
            EmptyState()
        } else {
            // Items sit 8dp apart and the column fills the box; PositionListContent2 receives both
            // the view model and the NavController.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = PositionListContent2(jobState, pager)
            )
        }
    }

}
