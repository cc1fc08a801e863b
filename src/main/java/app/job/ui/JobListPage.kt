/*
 * Shows a three-tab job management screen for deliveries, collected positions and followed
 * companies. A segmented tab row and a horizontal pager stay in step through the pager's current
 * page. Each tab has its own LazyListState, and a derived "reached the end" flag per list is
 * collected in a LaunchedEffect that asks JobListViewModel for more rows. Each page reads the view
 * model's UI state and shows either an empty image or a list built from it. The card composables
 * and the load-more footer helper at the bottom are shared building blocks for those lists, with
 * navigation passed in as click callbacks.
 */
package app.job.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.velbetia.keeper.api.bean.company.CompanyInfo
import com.velbetia.keeper.api.bean.job.PositionInfo
import com.velbetia.keeper.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.job.viewmodel.JobListViewModel
import app.job.viewmodel.removeCollect
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewModelScope
import app.screen.swipeRefresh
import app.theme.primary
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.navigation.navOptions
import app.job.ui.LoadingFooterItem
import app.dialog.CommonTopAppBar
import app.screen.Screen
import app.screen.SegmentedTabs
import app.screen.coloredShadow
import app.screens.navigateToRoute
import app.theme.grayBackground

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JobListPage(
    navCtrl: NavController,
    cmd: String = "job_list",
    viewModel: JobListViewModel = viewModel()
) {
    val scope = rememberCoroutineScope()
    // The cmd argument picks the starting tab: "job_list_collection" starts on page 1, the follow
    // string on page 2, and any other value on page 0. The page count is fixed at 3, matching the
    // three tab titles and the three `when` branches below.
    val pagerState = rememberPagerState(
        initialPage = when (cmd) {
            "job_list_collection" -> 1
            "job_list_follow " -> 2
            else -> 0
        },
        pageCount = { 3 }
    )

    // One list state per tab keeps each tab's scroll position separate and feeds that tab's own
    // load-more check.
    val deliveryListState = rememberLazyListState()
    val collectionListState = rememberLazyListState()
    val followListState = rememberLazyListState()

    // 自动加载更多
    val deliveryLoadMore = remember {
        // True when the last visible index reaches the final item. With 10 items, the last being
        // the load-more footer, a last visible index of 8 gives 9 > 9, which is false; index 9
        // gives 10 > 9, which is true. With nothing laid out, lastVisible is null and totalCount
        // is 0, so 1 > -1 is true.
        derivedStateOf {
            val layoutInfo = deliveryListState.layoutInfo
            val totalCount = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisible?.index ?: 0) + 1 > totalCount - 1
        }
    }
    // The key is the remembered state object, which never changes, so this collector starts once
    // and lives while the page is composed. distinctUntilChanged makes it react only when the flag
    // flips, so resting at the bottom sends one request rather than one per layout pass.
    LaunchedEffect(deliveryLoadMore) {
        snapshotFlow { deliveryLoadMore.value }
            .distinctUntilChanged()
            .collect { loadMore ->
                println("onLoadMore ===> $loadMore")
                if (loadMore) {
                    // Requests the page after the one recorded in the delivery params of the UI
                    // state; the pull-to-refresh path passes 1 instead.
                    viewModel.loadMyDeliver(viewModel.getUiState().myDeliverParam.pageNum + 1)
                }
            }
    }

    val collectionLoadMore = remember {
        derivedStateOf {
            val layoutInfo = collectionListState.layoutInfo
            val totalCount = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisible?.index ?: 0) + 1 > totalCount - 1
        }
    }
    LaunchedEffect(collectionLoadMore) {
        snapshotFlow { collectionLoadMore.value }
            .distinctUntilChanged()
            .collect { loadMore ->
                println("onLoadMore ===> $loadMore")
                if (loadMore) {
                    // The collection and follow tabs call their loaders with no page number, so
                    // which page they fetch is decided inside the view model.
                    viewModel.loadMyCollectList()
                }
            }
    }

    val followLoadMore = remember {
        derivedStateOf {
            val layoutInfo = followListState.layoutInfo
            val totalCount = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisible?.index ?: 0) + 1 > totalCount - 1
        }
    }
    LaunchedEffect(followLoadMore) {
        snapshotFlow { followLoadMore.value }
            .distinctUntilChanged()
            .collect { loadMore ->
                println("onLoadMore ===> $loadMore")
                if (loadMore) {
                    viewModel.loadMyOrderList()
                }
            }
    }

    // The tab row reads this through a lambda, so the index is read where that lambda is called
    // rather than when JobListPage builds the tab row's arguments.
    val currentTab = remember { derivedStateOf { pagerState.currentPage } }

    Screen(
        "JobListPage",
        viewModel
    ) {
      // Stacks the fixed header (title, tabs, divider) above the pager, which fills the remaining
      // space.
      Column {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                CommonTopAppBar(
                    backgroundColor = MaterialTheme.colorScheme.background,
                    title = {
                        Box(modifier = Modifier.fillMaxWidth(0.8f), contentAlignment = Alignment.Center) {
                            // The title is centred in 80% of the bar's width and cut to one
                            // ellipsized line.
                            Text(
                                text = "求职管理",
                                color = MaterialTheme.colorScheme.primary(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    },
                    navigationIcon = BackIconButton,
                    onBack = { navCtrl.popBackStack() }
                )

                // The title order must match the pager's page indices (0 deliveries, 1
                // collections, 2 follows). A tap animates the pager in the composition's coroutine
                // scope, and the highlight follows currentTab, so taps and swipes stay in step.
                SegmentedTabs(
                    modifier = Modifier.padding(horizontal = 20.dp).height(32.dp),
                    titles = listOf("投递记录", "收藏职位", "关注企业"),
                    indexState = { currentTab.value },
                    onSelect = { index ->
                        scope.launch { pagerState.animateScrollToPage(index) }
                    }
                )

                Divider(
                    modifier = Modifier.shadow(0.5.dp),
                    thickness = 0.5.dp,
                    color = MaterialTheme.colorScheme.grayBackground
                )
            }
        // With user scrolling on, a swipe changes currentPage, which moves the tab highlight
        // through currentTab.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.grayBackground),
            userScrollEnabled = true
        ) { pageForTabIdx ->
            // Page 0 lists deliveries under date headers, page 1 collected positions, page 2
            // followed companies; each list keeps its own state for the load-more checks above.
            // Each tab pulls to reload its list from page 1 and shows EmptyState while the list is
            // empty. Delivered cards show the last delivery's date; collected cards the collect date
            // and a delete icon that removes the collection.
            val state = viewModel.getUiState()
            when (pageForTabIdx) {
                0 -> swipeRefresh(isRefreshing = { state.myDeliverParam.isRefreshing }, onRefresh = { viewModel.loadMyDeliver(1) }) {
                    if (state.myDeliverList.isEmpty()) EmptyState() else LazyColumn(state = deliveryListState, modifier = Modifier.fillMaxSize()) {
                        // The built list mixes date strings and positions. Each String becomes a
                        // header row and every other element is cast to PositionInfo, so any other
                        // element type would throw ClassCastException here. These rows carry no
                        // keys, so they are identified by their position in the list.
                        state.buildDeliverListWithDates().forEach { item ->
                            if (item is String) {
                                // StickyHeaderText returns a function that runs with this item's
                                // scope; it is added as a regular item, so it scrolls with the
                                // rows.
                                item { StickyHeaderText(item)(this) }
                            } else {
                                item as PositionInfo
                                item { PositionCard(item, onClick = { openPosition(navCtrl, it) }, time = item.lastDeliverTime) }
                            }
                        }
                        // The footer is appended after all rows, so it is the final item the
                        // load-more check above waits for.
                        addLoadMoreItem(state.myDeliverParam.isLoadMore)
                    }
                }
                1 -> swipeRefresh(isRefreshing = { state.myCollectParam.isRefreshing }, onRefresh = { viewModel.loadMyCollectList() }) {
                    if (state.myCollectList.isEmpty()) EmptyState() else LazyColumn(state = collectionListState, modifier = Modifier.fillMaxSize()) {
                        // Collected positions are listed in the order they are stored, with no
                        // date headers.
                        state.myCollectList.forEach { item ->
                            item {
                                PositionCard(item, onClick = { openPosition(navCtrl, it) }, time = item.collectTime, onDeleteClick = { id ->
                                    viewModel.viewModelScope.launch { removeCollect(viewModel, id) }
                                })
                            }
                        }
                        addLoadMoreItem(state.myCollectParam.isLoadMore)
                    }
                }
                else -> swipeRefresh(isRefreshing = { state.myFollowParam.isRefreshing }, onRefresh = { viewModel.loadMyOrderList() }) {
                    if (state.myFollowList.isEmpty()) EmptyState() else LazyColumn(state = followListState, modifier = Modifier.fillMaxSize()) {
                        state.myFollowList.forEach { item ->
                            item {
                                // Company taps go straight to the company detail route with the id
                                // as a string argument; position taps go through openPosition.
                                CompanyCard(item) { company ->
                                    navCtrl.navigateToRoute("job_company_detail", listOf("id" to company.id.toString()))
                                }
                            }
                        }
                        addLoadMoreItem(state.myFollowParam.isLoadMore)
                    }
                }
            }
        }
      }
    }
}

/**
 * Opens the post detail screen of the position.
 */
private fun openPosition(navCtrl: NavController, position: PositionInfo) {
    // Unlike company navigation, this passes navOptionsSave as the navigation options.
    navCtrl.navigateToRoute("job_post_detail", listOf("id" to position.id.toString()), navOptions(navOptionsSave))
}

/**
 * Insets the company sheet 16 dp on each side inside a shadowed card with a 6 px corner. The click
 * callback is handed to CompanyInfoSheet, whose returned composable is invoked here, instead of
 * being set on the card's modifier.
 */
@Composable
fun CompanyCard(
    info: CompanyInfo, onClick: (CompanyInfo) -> Unit
) {
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        coloredShadow(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            shadowRadius = 6f,
            cornerRadius = 6f
        ) {
            CompanyInfoSheet(onClick, info)()
        }
    }
}

@Composable
fun EmptyState() {
    // Fills the page and centres the empty image. The vertical scroll gives the otherwise static
    // box a scrollable container, so a vertical drag over the empty tab is handled as scrolling.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_empty), contentDescription = "",
        )
    }
}

/**
 * Adds one footer row with the fixed key "loadMore". Keys must be unique within a lazy list, so
 * this may be added only once per list. The row is added whether or not isLoading is true, and
 * LoadingFooterItem receives the flag.
 */
fun LazyListScope.addLoadMoreItem(isLoading: Boolean) {
    item(key = "loadMore") {
        LoadingFooterItem(isLoading)(this)
    }
}

@Composable
fun PositionCard(
    info: PositionInfo,
    selected: Boolean = true,
    onClick: (PositionInfo) -> Unit,
    // The date in the card's footer, and the delete icon's click (no icon while null)
    time: String? = info.refreshTime,
    onDeleteClick: ((Int) -> Unit)? = null,
    onIndexSelect: (PositionInfo) -> Unit = {}
) {
    // clickable comes after the 16 dp padding in the modifier chain, so taps in the side margins
    // do not open the position.
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(info) },
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        // The card itself adds only the inset, shadow and click handling. info, time and
        // onDeleteClick pass straight through to the content unchanged.
        PositionDetailContent(false, null, info, time, onDeleteClick)
    }
}
