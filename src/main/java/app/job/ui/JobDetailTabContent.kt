/*
 * Draws a 48dp header row inside a lazy list item, with segmented tabs on the left and a filter
 * button on the right. Tab taps launch a pager scroll animation in the supplied coroutine scope.
 * The highlighted tab comes from the given State, not from the pager. Whether the filter button
 * shows depends on the pager's current page. Its click opens the job_filter route, carrying the
 * view model's current position filters.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.screen.SegmentedTabs
import app.screens.navigateToRoute
import app.job.viewmodel.JobViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JobDetailTabContent(
    private val pagerState: PagerState,
    private val selectedTabState: State<Int>,
    private val navController: NavController,
    private val viewModel: JobViewModel,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(item: LazyItemScope, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(MaterialTheme.colorScheme.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selected-index lambda is remembered without keys, so the same instance survives
            // recompositions. It reads selectedTabState.value each time it is called, so the tabs
            // still see new selections. A tap only starts animateScrollToPage and does not write
            // the selected index itself.
            SegmentedTabs(
                Modifier.width(IntrinsicSize.Max).height(38.dp),
                TAB_TITLES,
                remember { { selectedTabState.value } }
            ) { index ->
                scope.launch { pagerState.animateScrollToPage(index) }
            }

            // Filter button only on the first page
            Spacer(modifier = Modifier.weight(1f))
            // Reading currentPage during composition ties the button to the pager, so scrolling
            // away from page 0 removes it on the next recomposition.
            if (pagerState.currentPage == 0) {
                // Each null filter is sent as an empty string, so the route always gets all five
                // keys, with filterJob set to true. For example, a null shipType goes out as
                // shipType to "".
                TextButton(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .height(26.dp),
                    onClick = {
                        // The current position filters go along, so the filter page opens with
                        // them selected.
                        val positionParam = viewModel.uiState.positionParam
                        navController.navigateToRoute(
                            "job_filter",
                            listOf(
                                "filterJob" to true,
                                "jobType" to (positionParam.jobType ?: ""),
                                "routeType" to (positionParam.routeType ?: ""),
                                "shipType" to (positionParam.shipType ?: ""),
                                "certLevel" to (positionParam.certLevel ?: "")
                            )
                        )
                    },
                    contentPadding = PaddingValues(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                ) {
                    // FilterButton() returns a function that takes the button's RowScope receiver,
                    // and it is called here with this to draw the label.
                    ComposeLambdas.FilterButton()(this)
                }
            }
        }
    }
}
