/*
 * Builds the lazy column content as three keyed items in a fixed order: the banner, the tab row
 * and the paged list. Each item passes its arguments straight to another composable. The three
 * JobViewModel parameters go one to each item as its view model. The two pager states are kept
 * apart: tabState drives the tab row and pagerState drives the list.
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
import kotlinx.coroutines.CoroutineScope

fun JobLazyColumnBuilder(
    boxScope: BoxWithConstraintsScope,
    pagerState: PagerState,
    tabState: PagerState,
    selectedTab: MutableIntState,
    bannerState: State<Int>,
    density: Density,
    navController: NavHostController,
    navHost: NavHostController,
    onBannerClick: JobViewModel,
    onTabClick: JobViewModel,
    onItemClick: JobViewModel,
    tabs: List<String>,
    scope: CoroutineScope,
    coroutineScope: CoroutineScope
): LazyListScope.() -> Unit {
    return {
        // Keep this key as "banner": BannerIndexFinder finds this item by that key to read its
        // size.
        item(key = "banner") {
            JobListContent(
                viewModel = onBannerClick,
                scope = scope
            )
        }

        // The tab row gets coroutineScope, while the banner gets scope.
        item(key = "navtab") {
            JobDetailTabContent(
                tabState = tabState,
                bannerState = bannerState,
                navController = navController,
                viewModel = onTabClick,
                coroutineScope = coroutineScope
            )
        }

        // The list item receives the pager, the box scope it sizes its pages from, and navHost.
        // The separate navController goes to the tab row.
        item(key = "list") {
            // The value JobListItem returns is called at once with this item's LazyItemScope.
            JobListItem(
                surfaceState = pagerState,
                insets = boxScope,
                density = density,
                layoutInfo = selectedTab,
                jobs = tabs,
                callbacks = onItemClick,
                navigator = navHost
            )(this)
        }
    }
}
