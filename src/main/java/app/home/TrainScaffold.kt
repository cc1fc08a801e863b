/*
 * Stacks a banner, a tab row and a horizontal pager in one outer LazyColumn, and each page owns
 * its own LazyListState. Drags on the Box re-pin the outer list at scrollIndex, offset by the
 * banner height, and pass the delta to the current page's list. Derived states track the banner's
 * last height, the current page's list, and whether that list shows its final item, which drives
 * load-more.
 */
package app.home

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.screen.swipeRefresh
import kotlinx.coroutines.launch

/**
 * The page count of pagerState must not exceed the size of bodyContentList, since each page
 * indexes both bodyContentList and listStates.
 */
@Composable
fun TrainScaffold(
    modifier: Modifier = Modifier,
    scrollIndex: Int,
    pagerState: PagerState,
    refreshing: Boolean,
    onRefresh: (Int) -> Unit,
    onLoadMore: (Int) -> Unit,
    bannerContent: @Composable LazyItemScope.() -> Unit,
    naviTabContent: @Composable LazyItemScope.() -> Unit,
    bodyContentList: List<@Composable PagerScope.(LazyListState) -> Unit>,
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // One remembered state per body page. bodyContentList must keep a fixed size, or the remember
    // slots shift between compositions.
    val listStates = bodyContentList.map { rememberLazyListState() }.toMutableList()

    val currentListState = remember {
        derivedStateOf { listStates[pagerState.currentPage] }
    }

    // Last known banner height, kept while the banner is out of view
    var bannerHeight = 1
    val density = LocalDensity.current
    val layoutBoundsState = remember { mutableStateOf(false) }

    // While the banner item is visible, its measured size is stored. Once it scrolls away,
    // firstOrNull yields null and the last size is kept, so 480 stays 480.
    val bannerHeightState = remember {
        derivedStateOf {
            val bannerItem = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "banner" }
            bannerHeight = bannerItem?.size ?: bannerHeight
            bannerHeight
        }
    }
    // Seeded once with the height read at first composition, or 1 if no banner was laid out yet.
    // Later heights don't reach it.
    val scrollOffsetState = remember { mutableIntStateOf(bannerHeightState.value) }

    val firstVisibleIndex = remember {
        derivedStateOf { currentListState.value.firstVisibleItemIndex }
    }

    // True once the last item is visible: index + 1 > total - 1 means index >= total - 1. With 20
    // items, index 18 gives false and index 19 gives true. An empty list gives 1 > -1, which is
    // true.
    val isLastPage = remember {
        derivedStateOf {
            val layoutInfo = currentListState.value.layoutInfo
            val totalCount = layoutInfo.totalItemsCount
            (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1 > totalCount - 1
        }
    }

    // The key is a remembered State, so one collector runs for as long as this composable stays
    // composed.
    LaunchedEffect(isLastPage) {
        LoadMoreEffect(isLastPage, onLoadMore, pagerState).run()
    }

    // Runs after every committed composition, and re-pins the outer list only while
    // layoutBoundsState is true.
    SideEffect {
        if (layoutBoundsState.value) {
            scope.launch {
                pagerScrollSuspend(listState, scrollIndex, scrollOffsetState)
            }
        }
    }

    swipeRefresh(
        modifier,
        { refreshing },
        {
            onRefresh(pagerState.currentPage)
        }
    ) {
        Box(
            modifier = Modifier
                .scrollable(
                    rememberScrollableState { delta ->
                        // Keep the outer list pinned below the banner and pass the delta to the current page
                        scope.launch {
                            scrollAfterLayoutSuspend(
                                listState,
                                scrollIndex,
                                scrollOffsetState,
                                currentListState,
                                delta
                            )
                        }
                        // Returning the whole delta marks all of it as consumed, while the
                        // launched scroll runs later.
                        delta
                    },
                    orientation = Orientation.Vertical
                )
        ) {
            LazyColumn(state = listState) {
                // bannerHeightState looks up the banner by this key, so the two must match.
                item(key = "banner") {
                    bannerContent()
                }
                item {
                    naviTabContent()
                }
                item {
                    // The pages hold lazy lists of their own, so the pager takes the list's
                    // height rather than the unbounded height of a list item.
                    HorizontalPager(state = pagerState, modifier = Modifier.fillParentMaxHeight()) { page ->
                        bodyContentList[page](this, listStates[page])
                    }
                }
            }
        }
    }
}
