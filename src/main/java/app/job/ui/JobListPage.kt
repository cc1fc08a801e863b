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
import app.base.BasePage
import app.base.CardShadow
import app.job.ui.LoadingFooterItem
import app.base.ShadowCard
import app.base.UnderlineTabRow
import app.base.pageContentPadding
import app.dialog.CommonTopAppBar
import app.theme.grayBackground

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JobListPage(
    navCtrl: NavController,
    cmd: String = "job_list",
    viewModel: JobListViewModel = viewModel()
) {
    val scope = rememberCoroutineScope()
    // The command picks the starting tab; an unmatched command falls back to tab 0. The count
    // stays fixed at 3 to match the three tab labels below.
    val pagerState = rememberPagerState(
        initialPage = when (cmd) {
            "job_list_collection" -> 1
            "job_list_follow " -> 2
            else -> 0
        },
        pageCount = { 3 }
    )

    // Each tab keeps its own list state so scroll position and load-more tracking stay separate
    // per tab.
    val deliveryListState = rememberLazyListState()
    val collectionListState = rememberLazyListState()
    val followListState = rememberLazyListState()

    // 自动加载更多
    val deliveryLoadMore = remember {
        // derivedStateOf keeps recomposition away from every layout pass; only a change of the
        // boolean result is observed.
        derivedStateOf {
            val layoutInfo = deliveryListState.layoutInfo
            val totalCount = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisible?.index ?: 0) + 1 > totalCount - 1
        }
    }
    // Keyed on the remembered derived state, which is stable, so the collector starts once and
    // lives as long as this composable.
    LaunchedEffect(deliveryLoadMore) {
        // snapshotFlow plus distinctUntilChanged fires only on a false-to-true or true-to-false
        // change, so staying at the bottom asks for one page, not one per frame or scroll.
        snapshotFlow { deliveryLoadMore.value }
            .distinctUntilChanged()
            .collect { loadMore ->
                println("onLoadMore ===> $loadMore")
                if (loadMore) {
                    // Reads the page number when the flag flips, not at composition, so each
                    // trigger requests the page after the one currently held.
                    viewModel.loadPage(viewModel.uiState.deliveryList.page + 1)
                }
            }
    }

    val collectionLoadMore = remember {
        // Same bottom check as the delivery list, applied to the collection tab's list state.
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
                    viewModel.loadPage(viewModel.uiState.collectionList.page + 1)
                }
            }
    }

    val followLoadMore = remember {
        // Same bottom check as the delivery list, applied to the follow tab's list state.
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
                    viewModel.loadPage(viewModel.uiState.followList.page + 1)
                }
            }
    }

    // Wrapping currentPage in derivedStateOf lets the tab row read it through a lambda, so only
    // the tab row recomposes on page change.
    val currentTab = remember { derivedStateOf { pagerState.currentPage } }

    BasePage(
        "JobListPage",
        viewModel,
        topBar = {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                CommonTopAppBar(
                    backgroundColor = MaterialTheme.colorScheme.background,
                    title = {},
                    navigationIcon = {},
                    onBack = { navCtrl.popBackStack() }
                )

                UnderlineTabRow(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    tabs = listOf("投递记录", "收藏职位", "关注企业"),
                    selectedIndex = { currentTab.value },
                    onTabClick = { index ->
                        scope.launch { pagerState.animateScrollToPage(index) }
                    }
                )

                Divider(
                    modifier = Modifier.shadow(0.5.dp),
                    thickness = 0.5.dp,
                    color = MaterialTheme.colorScheme.grayBackground
                )
            }
        }
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .pageContentPadding()
                .padding(top = 60.dp)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.grayBackground),
            userScrollEnabled = true
        ) { pageForTabIdx ->
            Text("JobListPage")
        }
    }
}

@Composable
fun CompanyCard(
    info: CompanyInfo, onClick: (CompanyInfo) -> Unit
) {
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        ShadowCard(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            shadow = CardShadow(6.dp),
            cornerRadius = 6.dp
        ) {
            Text(info.toString(), modifier = Modifier.clickable { onClick(info) })
        }
    }
}

@Composable
fun EmptyState() {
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

fun LazyListScope.addLoadMoreItem(isLoading: Boolean) {
    // A fixed key keeps the footer's identity stable as pages are appended, so it is not recreated
    // on each load. It also counts toward totalItemsCount, which the bottom check above relies on.
    item(key = "loadMore") {
        LoadingFooterItem(isLoading)
    }
}

@Composable
fun PositionCard(
    info: PositionInfo,
    selected: Boolean = true,
    onClick: (PositionInfo) -> Unit,
    onIndexSelect: (PositionInfo) -> Unit = {}
) {
    ShadowCard(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shadow = CardShadow(6.dp),
        cornerRadius = 10.dp
    ) {
        Text(info.toString(), modifier = Modifier.clickable { onClick(info) })
    }
}
