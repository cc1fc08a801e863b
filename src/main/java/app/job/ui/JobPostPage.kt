/*
 * Builds the job board screen: a banner, a two-tab header and a horizontal pager of positions and
 * companies, all inside one outer lazy list. JobPostScreen owns the shared state: the outer list
 * state, one list state per page, the pager position and the pager's top offset. It hands that
 * state to JobTabsBoxContent, which lays out the three outer items. One vertical drag handler
 * sends each delta to either the outer list or the visible page's list, and a side effect then
 * records the outer scroll offset so the pager height is recomputed. Back-stack filters and
 * end-of-list detection both drive JobViewModel loads.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.job.viewmodel.FilterParam
import app.job.viewmodel.JobViewModel
import app.screen.Banner
import app.screen.coloredShadow
import app.screen.swipeRefresh
import app.screens.RouteManager
import app.screens.navigateToRoute
import app.theme.DividerColor
import app.theme.PriceColor
import app.theme.textPrimary
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.company.CompanyInfo
import com.velbetia.keeper.api.bean.job.PositionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Tab labels in pager order: index 0 is the position list and index 1 the company list, matching
 * the page == 0 / else branches below.
 */
val TAB_TITLES = listOf("所有职位", "合作企业")

/**
 * Hosts the two-tab job screen with pull-to-refresh. The default pagerState has exactly two pages,
 * matching the two entries of lazyListStates.
 */
@Composable
fun JobPostScreen(
    navCtrl: NavController,
    pagerState: PagerState = rememberPagerState(pageCount = { 2 }),
    viewModel: JobViewModel,
) {
    val scope = rememberCoroutineScope()

    // 处理过滤条件
    val filterData = navCtrl.currentBackStackEntry?.savedStateHandle?.getLiveData<FilterParam>("filter_job")?.value
    // Keyed on the filter read from the current back stack entry. A filter left there is merged
    // into positionParam, and copy keeps the other position fields. The state is set before
    // loadPositionList(1) so the reload sees the new filter, and the key is then removed so the
    // same filter is not applied again.
    LaunchedEffect(filterData) {
        snapshotFlow { filterData }.distinctUntilChanged().filterNotNull().collectLatest { filter ->
            viewModel.uiStateHolder.value = viewModel.uiState.copy(
                positionParam = viewModel.uiState.positionParam.copy(
                    jobType = filter.jobType,
                    routeType = filter.routeType,
                    shipType = filter.shipType,
                    certLevel = filter.certLevel
                )
            )
            viewModel.loadPositionList(1)
            navCtrl.currentBackStackEntry?.savedStateHandle?.remove<FilterParam>("filter_job")
        }
    }

    // derivedStateOf makes readers recompose only when the pager's page actually changes.
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }
    // Refresh indicator follows the visible tab: page 0 uses the position list's isRefreshing, and
    // any other page uses the company list's.
    val filterEnable = if (currentPage.value == 0)
        viewModel.uiState.positionParam.isRefreshing
    else
        viewModel.uiState.companyParam.isRefreshing

    // The outer list holds banner, tab header and pager. Each page keeps its own inner list state
    // in lazyListStates, so switching tabs keeps each page's scroll position.
    val listState = rememberLazyListState()
    val lazyListStates = listOf(rememberLazyListState(), rememberLazyListState())
    val dragScope = rememberCoroutineScope()
    // Inner list of the visible page; the index is clamped to 0..1 so it always maps to an
    // existing state.
    val currentListState = remember {
        derivedStateOf { lazyListStates[pagerState.currentPage.coerceIn(0, lazyListStates.size - 1)] }
    }
    // 标签栏在外层列表中的位置
    var headerIndex = 1
    val density = LocalDensity.current
    val isDragging = remember { mutableStateOf(false) }
    // Pixel offset of the tab header (outer item 1) from the outer list's top, or 0 when that item
    // is not laid out.
    val headerOffset = remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == headerIndex }?.offset ?: 0
        }
    }
    // Top of the pager region in pixels. It starts at the header offset, is overwritten by the
    // SideEffect after drags, and is subtracted from the available height in JobTabsBoxContent.
    val pagerTop = remember { mutableIntStateOf(headerOffset.value) }
    // True only when the visible page's list shows its first item with no scroll offset, so that
    // list cannot scroll further back.
    val isAtTop = remember {
        derivedStateOf {
            currentListState.value.firstVisibleItemIndex == 0 &&
                currentListState.value.firstVisibleItemScrollOffset == 0
        }
    }
    // True once the last visible row is the final item; with 20 items it turns true when index 19
    // is laid out. An empty list never triggers it.
    val shouldLoadMore = remember {
        derivedStateOf {
            val layoutInfo = currentListState.value.layoutInfo
            layoutInfo.totalItemsCount > 0 &&
                (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= layoutInfo.totalItemsCount - 1
        }
    }

    // 滑到底部时加载下一页
    LaunchedEffect(shouldLoadMore) {
        // distinctUntilChanged gives one load per false-to-true change, not one per layout pass
        // while the end stays visible. The next page requested is the visible tab's pageNum plus
        // one.
        snapshotFlow { shouldLoadMore.value }.distinctUntilChanged().collect { loadMore ->
            if (loadMore) {
                if (pagerState.currentPage == 0) {
                    viewModel.loadPositionList(viewModel.uiState.positionParam.pageNum + 1)
                } else {
                    viewModel.loadCompanyList(viewModel.uiState.companyParam.pageNum + 1)
                }
            }
        }
    }

    // Runs after each composition. If a drag happened since the last one, it clears the flag and
    // sets pagerTop to the outer list's first visible item scroll offset, which changes
    // pagerHeight in JobTabsBoxContent.
    SideEffect {
        if (isDragging.value) {
            isDragging.value = false
            dragScope.launch { pagerTop.intValue = listState.firstVisibleItemScrollOffset }
        }
    }

    // Pull-to-refresh reloads page 1 of whichever tab is current.
    swipeRefresh(
        isRefreshing = { filterEnable },
        onRefresh = {
            if (pagerState.currentPage == 0) {
                viewModel.loadPositionList(1)
            } else {
                viewModel.loadCompanyList(1)
            }
        }
    ) {
        // One drag handler drives both lists. An upward drag (negative delta), or a downward drag
        // while the inner list is at its top, scrolls the outer list; any other downward drag
        // scrolls the visible page's list. Deltas are negated because scrollBy's sign is opposite
        // to finger movement, so a 30px upward drag (delta -30) scrolls the outer list forward by
        // 30.
        BoxWithConstraints(
            modifier = Modifier.draggable(
                state = rememberDraggableState { delta ->
                    isDragging.value = true
                    dragScope.launch {
                        if (delta < 0 || isAtTop.value) {
                            listState.scrollBy(-delta)
                        } else {
                            currentListState.value.scrollBy(-delta)
                        }
                    }
                },
                orientation = Orientation.Vertical
            )
        ) {
            JobTabsBoxContent(
                navCtrl = navCtrl,
                pagerState = pagerState,
                viewModel = viewModel,
                listState = listState,
                lazyListStates = lazyListStates,
                currentPage = currentPage,
                pagerTop = pagerTop,
                density = density,
                scope = scope
            )
        }
    }
}

/**
 * Company card: a shadowed box with 16dp side margins and corner radius 6 that wraps
 * CompanyDetailContent, which gets the click callback and the company.
 */
@Composable
fun CompanyItem(info: CompanyInfo, onClick: (CompanyInfo) -> Unit) {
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
            // The row passes the company to onClick when tapped
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) { CompanyDetailContent(onClick, info) }
        }
    }
}

/**
 * Lays out the outer list: banner at index 0, tab header at index 1 (the index headerOffset looks
 * for) and the pager at index 2.
 */
@Composable
private fun BoxWithConstraintsScope.JobTabsBoxContent(
    navCtrl: NavController,
    pagerState: PagerState,
    viewModel: JobViewModel,
    listState: LazyListState,
    lazyListStates: List<LazyListState>,
    currentPage: State<Int>,
    pagerTop: MutableIntState,
    density: Density,
    scope: CoroutineScope,
) {
    // Box maximum height minus pagerTop, with a negative pagerTop treated as 0, converted to dp. A
    // 2000px box with pagerTop 300 gives a 1700px pager.
    val pagerHeight = with(density) { (constraints.maxHeight - pagerTop.intValue.coerceAtLeast(0)).toDp() }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        item {
            // A banner tap looks up that banner by index and passes its click event type, target
            // and url to RouteManager with the screen's scope.
            Banner(
                data = viewModel.uiState.jobTopBanners,
                onImagePath = { index -> viewModel.uiState.jobTopBanners[index].url },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                aspectRatio = 3.3723652f,
                onPageClick = { index ->
                    val item = viewModel.uiState.jobTopBanners[index]
                    RouteManager.onClickEvent(scope, item.clickEventType, item.clickEventTarget, item.url)
                }
            )
        }
        item {
            // JobDetailTabContent returns a composable lambda that is invoked here with the item
            // scope and a modifier. drawBehind draws a full-width divider 2px above the header's
            // bottom edge.
            JobDetailTabContent(pagerState, currentPage, navCtrl, viewModel, scope)(
                this,
                Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        drawLine(
                            DividerColor,
                            Offset(0f, size.height - 2f),
                            Offset(size.width, size.height - 2f)
                        )
                    }
            )
        }
        item {
            // Each page has its own nested LazyColumn bound to the matching lazyListStates entry,
            // so shouldLoadMore and isAtTop read the page being shown.
            HorizontalPager(state = pagerState, modifier = Modifier.height(pagerHeight)) { page ->
                LazyColumn(state = lazyListStates[page], modifier = Modifier.fillMaxSize()) {
                    // Page 0 lists positions; every other page lists companies.
                    if (page == 0) {
                        viewModel.uiState.positionList.forEach { info ->
                            item {
                                PositionItem(info, navCtrl)
                            }
                        }
                    } else {
                        viewModel.uiState.companyList.forEach { info ->
                            item {
                                // Tapping a company opens the company detail route with its id as
                                // a string argument.
                                CompanyItem(info) { company ->
                                    navCtrl.navigateToRoute("job_company_detail", listOf("id" to company.id.toString()))
                                }
                                Spacer(modifier = Modifier.size(2.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The Box stacks the shadowed detail card and then the header Row, so the white 58dp Row is drawn
 * over the card's top.
 */
@Composable
private fun PositionItem(info: PositionInfo, navCtrl: NavController) {
    val onItemClick: (PositionInfo) -> Unit = { position ->
        navCtrl.navigateToRoute("job_post_detail", listOf("id" to position.id.toString()))
    }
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
            cornerRadius = 10f
        ) {
            // The whole card is clickable and opens the position detail route with the position's
            // id as a string.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(info) }
            ) { PositionDetailContent(false, null, info) }
        }
        // 卡片上方的职位标题栏
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 27.dp)
                .fillMaxWidth()
                .background(Color.White)
                .height(58.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Recommended positions show a label image; others get an 11dp spacer so the job type
            // text stays indented.
            if (info.isRecommend) {
                Image(
                    painter = painterResource(R.mipmap.ic_tuijian_label),
                    contentDescription = "",
                    modifier = Modifier
                        .size(44.dp, 29.dp)
                        .offset(y = 4.dp)
                )
            } else {
                Spacer(modifier = Modifier.size(11.dp, 0.dp))
            }
            // Weight gives the job type the remaining width and pushes salary and currency to the
            // right end; a null job type shows as empty text.
            Text(
                text = info.jobType ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 7.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = info.salary2,
                style = MaterialTheme.typography.body1.copy(
                    color = PriceColor,
                    fontWeight = FontWeight.Medium
                )
            )
            Text(
                text = info.salaryCurrency ?: "",
                modifier = Modifier.offset(y = 0.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = PriceColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
    // Emitted outside the Box, as a separate node in the caller's layout.
    Spacer(modifier = Modifier.size(5.dp))
}
