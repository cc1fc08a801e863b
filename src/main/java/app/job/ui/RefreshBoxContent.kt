/*
 * Fills a box with the job list. On each composition it reads the list view model's UI state and
 * shows EmptyState when the list is empty. Otherwise it shows a full-size LazyColumn with 8 dp
 * gaps, whose items JobListContent builds from the view model and the NavController.
 */
package app.job.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.job.viewmodel.JobListViewModel

class RefreshBoxContent(private val state: JobListViewModel,
                        private val controller: NavController
) : Function3<BoxScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        pullState: BoxScope,
        innerPadding: Composer,
        maxWidth: Int,
    ) {
        // The view model is renamed router so that the local name state can hold the UI state
        // snapshot read on the next line.
        val router = state
        val state = router.getUiState()
        if (state.list.isEmpty()) {
            EmptyState()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = JobListContent(router, controller)
            )
        }

    }

}
