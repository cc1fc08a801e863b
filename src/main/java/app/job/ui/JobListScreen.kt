/*
 * Extension on LazyListScope that adds exactly three items to the caller's list: the banner
 * carousel, the position tab strip and the job list pager area. Each item gets its own pager
 * state, scope and view-model arguments. The caller owns all the state and hoists it here.
 */
package app.job.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel
import com.velbetia.keeper.api.bean.job.PositionInfo
import kotlinx.coroutines.CoroutineScope

internal fun LazyListScope.JobListScreen(
    boxScope: BoxWithConstraintsScope,
    pagerState: PagerState,
    tabPagerState: PagerState,
    selectedTabState: MutableIntState,
    tabState: State<Int>,
    density: Density,
    tabNavController: NavHostController,
    jobNavController: NavHostController,
    bannerData: JobViewModel,
    tabData: JobViewModel,
    listData: JobViewModel,
    jobs: List<PositionInfo>,
    bannerScope: CoroutineScope,
    navScope: CoroutineScope,
) {
    // A fixed string key keeps each item's identity stable across recompositions. These three keys
    // must not clash with any other keys in the same list.
    item(key = "banner") {
        BannerCarouselItem(bannerData, bannerScope)
    }
    item(key = "navtab") {
        JobPositionsItem(
            tabPagerState, tabState,
            tabNavController, tabData,
            navScope
        )
    }
    // The list section receives the outer pager state, the box constraints and the density so it
    // can size and page its content.
    item(key = "list") {
        ListItemContent(
            pagerState, boxScope, density,
            selectedTabState, jobs,
            listData,
            jobNavController
        )
    }
}
