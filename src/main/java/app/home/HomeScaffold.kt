package app.home

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.screen.swipeRefresh
import app.support.BannerTopInset
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun homeScaffold(
    modifier: Modifier = Modifier,
    page: Int,
    pagerState: PagerState,
    isRefreshing: () -> Boolean,
    onRefresh: () -> Unit,
    onLoadMore: (Int) -> Unit,
    alpha: (Float) -> Unit,
    bannerContent: @Composable LazyItemScope.() -> Unit,
    menuContent: @Composable LazyItemScope.() -> Unit,
    steerContent: @Composable LazyItemScope.() -> Unit,
    naviTabContent: @Composable LazyItemScope.() -> Unit,
    bodyContentList: List<LazyStaggeredGridScope.() -> Unit>
) {
    val scope = rememberCoroutineScope()
    val bodyListState = rememberLazyListState()

    val density = LocalDensity.current
    // One grid state per body page; currentComp indexes this list by pager page, so
    // bodyContentList must cover every pager page.
    val pageStates = bodyContentList.map { rememberLazyStaggeredGridState() }.toMutableList()
    val currentComp = remember { derivedStateOf { pageStates[pagerState.currentPage] } }
    // 横幅不可见时沿用上一次得到的值
    var index = 0
    val bannerIndex = remember {
        derivedStateOf {
            bodyListState.layoutInfo.visibleItemsInfo.find {
                it.key == "banner"
            }?.apply {
                // Captured outside derivedStateOf, so once the banner scrolls off screen the last
                // seen size is returned instead of resetting to 0.
                index = this.size
            }
            index
        }
    }

    val bannerOffset = remember {
        mutableFloatStateOf(
            //初始化默认偏移为 56 加上顶部偏移
            with(density) { (56.toDp() + BannerTopInset).value }
        )
    }

    val refreshState = remember {
        mutableStateOf(false)
    }

    //处于刷新状态时启动协程
    SideEffect {
        // Runs after every successful recomposition, so a new job is launched each recomposition
        // while refreshState stays true.
        if (refreshState.value) {
            scope.launch {
                ScaffoldDelayJob(bodyListState, page, bannerOffset)
            }
        }
    }

    val bannerOffsetValue = remember {
        derivedStateOf { currentComp.value.firstVisibleItemIndex }
    }

    val isLastPage = remember {
        derivedStateOf {
            val layoutInfo = currentComp.value.layoutInfo
            val allSize = layoutInfo.totalItemsCount

            // With no visible items this falls back to 0, so an empty grid (0 items) counts as the
            // last page: 1 > -1.
            val currentSize = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

            (currentSize + 1) > (allSize - 1)
        }

    }


    //加载更多
    LaunchedEffect(isLastPage) {
        snapshotFlow {
            isLastPage.value
        }.distinctUntilChanged().collect { isLast ->
            println("onLoaderMore ===> $isLast")
            if (isLast) {
                // Passes the pager's current page, not the page parameter, so the request targets
                // the page being viewed.
                onLoadMore(pagerState.currentPage)
            }
        }
    }

    swipeRefresh(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh
    ) {
        Box(
            modifier = modifier
                .scrollable(
                    state = rememberScrollableState(
                        BannerScrollListener(
                            pullListState = bodyListState,
                            tOffset = bannerOffset,
                            refreshState = refreshState,
                            coroutineScope = scope,
                            offsetValue = bannerOffsetValue,
                            secondaryState = currentComp,
                            pagerTagIndex = page,
                            dampIndex = bannerIndex,
                            alpha = alpha
                        )
                    ),
                    orientation = Orientation.Vertical,
                ),
            propagateMinConstraints = false
        ) {
            BoxWithConstraintsContent2(
                listState = bodyListState,
                banner = bannerContent,
                menu = menuContent,
                steer = steerContent,
                navi = naviTabContent,
                drawerState = pagerState,
                density = density,
                bannerOffset = bannerOffset,
                pageStates = pageStates,
                bodyContentList = bodyContentList
            )
        }
    }


}
