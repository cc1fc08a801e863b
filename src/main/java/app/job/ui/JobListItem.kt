/*
 * Builds a full-width horizontal pager whose height is what remains of the enclosing constraints
 * after a measured pixel value plus 48 dp are taken off. Each page shows the job card list for the
 * given jobs, view model and navigator.
 */
package app.job.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobViewModel
import app.theme.pageBackground

class JobListItem(
    private val surfaceState: PagerState,
    private val insets: BoxWithConstraintsScope,
    private val density: Density,
    private val layoutInfo: MutableIntState,
    private val jobs: List<*>,
    private val callbacks: JobViewModel,
    private val navigator: x4.m0_2
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Height is maxHeight minus the pixel value in layoutInfo converted to dp and minus 48 dp.
        // For example, with maxHeight 800 dp, layoutInfo 240 px and density 3, the height is 800 -
        // (80 + 48) = 672 dp.
        HorizontalPager(
            state = surfaceState,
            modifier = Modifier
                .fillMaxWidth()
                .height(insets.maxHeight - (with(density) { layoutInfo.intValue.toDp() } + 48.dp))
                .background(MaterialTheme.colorScheme.pageBackground),
            userScrollEnabled = true
        ) {
            // The page index is not read, so every page renders the same list.
            JobCardsList(jobs, callbacks, navigator)
        }
    }
}
