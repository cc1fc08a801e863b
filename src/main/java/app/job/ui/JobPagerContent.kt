/*
 * Renders one page of a pager. Page 0 shows PageContentLambda with postState, and page 1 shows
 * JobSection with resumePagerState. Both pages share the navigation controller and view model, and
 * each page is wrapped in its own SaveableStateProvider key on the shared holder.
 */
package app.job.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel

class JobPagerContent(
    private val tabBar: SaveableStateHolder,
    private val resumeState: NavHostController,
    private val postState: PagerState,
    private val pageState: JobViewModel,
    private val resumePagerState: PagerState
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int
    ) {
        // Any page index other than 0 or 1 renders nothing.
        when (page) {
            0 -> {
                // The keys "Job_Post" and "Job_Resume" must stay distinct so that each page
                // restores only its own saved state.
                tabBar.SaveableStateProvider("Job_Post") { PageContentLambda(resumeState, postState, pageState)() }
            }

            1 -> {
                tabBar.SaveableStateProvider("Job_Resume") {
                    JobSection(
                        resumeState,
                        resumePagerState,
                        pageState
                    )()
                }
            }
        }
    }
}
