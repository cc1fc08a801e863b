package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel
import app.screen.Banner
import app.screen.SegmentedTabs
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the resume tab: the banner, the tab row with the filter button, then the pager with
 * one resume list per tab. The outer list is at least as tall as the box, so short content still
 * fills the visible area; user scrolling is off, so position changes only through lazyListState.
 */
@Composable
fun JobResumeContentBox(
    lazyListState: LazyListState,
    pagerState: PagerState,
    listState: List<LazyListState>,
    headerOffset: MutableIntState,
    density: Density,
    currentPage: Int,
    navController: NavHostController,
    viewModel: JobViewModel,
    coroutineScope: CoroutineScope,
    bannerImage: (Int) -> String,
    onBannerClick: (Int) -> Unit,
    tabIndicator: Modifier,
    onTabClick: (Int) -> Unit,
    onFilterClick: () -> Unit,
) {
    BoxWithConstraints {
        // The pager gets the height below the header; a negative offset counts as 0.
        val pagerHeight = with(density) { (constraints.maxHeight - headerOffset.intValue.coerceAtLeast(0)).toDp() }
        // Scrolling is driven by the surrounding box, so the list itself does not scroll
        LazyColumn(
            modifier = Modifier.heightIn(min = maxHeight),
            state = lazyListState,
            userScrollEnabled = false
        ) {
            item(key = "banner") {
                Banner(
                    data = viewModel.uiState.resumeTopBanners,
                    onImagePath = bannerImage,
                    aspectRatio = 3.3723652f,
                    onPageClick = onBannerClick
                )
            }
            item(key = "navtab") {
                Row(
                    modifier = tabIndicator
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(MaterialTheme.colorScheme.background),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SegmentedTabs(Modifier.height(38.dp), resumeTabs, { currentPage }, onSelect = onTabClick)
                    Spacer(modifier = Modifier.weight(1f))
                    TextButton(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .height(26.dp),
                        onClick = onFilterClick,
                        contentPadding = PaddingValues(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    ) {
                        ComposeLambdas.FilterButton()(this)
                    }
                }
            }
            item(key = "list") {
                // Page 0 lists seamen, page 1 students, matching resumeTabs.
                HorizontalPager(state = pagerState, modifier = Modifier.height(pagerHeight)) { page ->
                    LazyColumn(state = listState[page], modifier = Modifier.fillMaxSize()) {
                        if (page == 0) {
                            ShipResumeItem(viewModel.uiState.resumeShip, navController)
                        } else {
                            StudentResumeItem(viewModel.uiState.resumeStudent, navController)
                        }
                    }
                }
            }
        }
    }
}
