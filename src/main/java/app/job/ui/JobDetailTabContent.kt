package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content for one lazy-list item: the tab bar that sits above the job pager. The
 * selected tab is read through selectedTabState, while the filter button follows pagerState.
 */
class JobDetailTabContent(
    private val pagerState: PagerState,
    private val selectedTabState: State<Int>,
    private val navController: NavHostController,
    private val viewModel: JobViewModel,
    private val scope: CoroutineScope
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The background is drawn before clip, so it fills the full rectangle and TabBarShape
        // clips only the tab content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(MaterialTheme.colorScheme.background)
                .clip(TabBarShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // selectedIndex is passed as a remembered lambda, so the tab row reads
            // selectedTabState only when it calls it, not when this item is composed.
            SegmentedTabs.PageDotTabRow(
                modifier = Modifier.height(38.dp),
                tabTitles = JobPostPage.TAB_TITLES,
                selectedIndex = remember { { selectedTabState.value } },
                style = TabStyle.Segmented,
                onTabClick = PageChangeHandler(
                    pagerState = pagerState,
                    scope = scope
                )
            )

            // Filter button only on the first page
            Spacer(modifier = Modifier.weight(1f))
            // Reading currentPage here makes the row recompose on every page change, so the filter
            // button appears only while page 0 is showing.
            if (pagerState.currentPage == 0) {
                TextButton(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .height(26.dp),
                    onClick = JobFilterSubmitter(
                        navController = navController,
                        viewModel = viewModel
                    ),
                    contentPadding = PaddingValues(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                    content = FilterButtonContent.content
                )
            }
        }
    }
}
