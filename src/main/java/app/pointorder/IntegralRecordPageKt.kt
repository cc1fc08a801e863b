package app.pointorder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.SimpleTopAppBar
import app.integral.IntegralRecordViewModel
import app.screen.Banner
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.theme.dividerColor
import app.theme.hintTextColor
import app.theme.menuTextColor
import com.velbetia.keeper.R
import kotlinx.coroutines.flow.distinctUntilChanged
import x4.i_2

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IntegralRecordPage(
    navCtrl: i_2,
    viewModel: IntegralRecordViewModel = viewModel()
) {
    // Scope tied to this composition; the segmented button uses it to animate the pager, and the
    // banner click action receives it too.
    val coroutineScope = rememberCoroutineScope()
    // Page count comes from PageCountProvider, fixed at 2; the pager's when block only handles
    // pages 0 and 1, so both must change together.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = PageCountProvider
    )
    // Derived so the segmented button recomposes only when the current page changes, not on every
    // scroll offset.
    val indexState = remember { derivedStateOf { pagerState.currentPage } }

    val listState1 = rememberLazyListState()
    val listState2 = rememberLazyListState()
    // true once the last visible item reaches the end of the list
    val loadMoreState = remember {
        // Worked example: 10 items, last visible index 8 gives 9 > 9, false; last visible index 9
        // gives 10 > 9, true. With an empty list, 0 + 1 > -1 is true, so the first page load also
        // triggers here.
        derivedStateOf {
            val layoutInfo = listState1.layoutInfo
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastItem?.index ?: 0) + 1 > layoutInfo.totalItemsCount - 1
        }
    }
    // Same end-of-list test as above, but for the second tab's list state.
    val loadMoreState2 = remember {
        derivedStateOf {
            val layoutInfo = listState2.layoutInfo
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastItem?.index ?: 0) + 1 > layoutInfo.totalItemsCount - 1
        }
    }
    // distinctUntilChanged makes a load fire only on a false-to-true transition, so resting at the
    // bottom does not request pages repeatedly.
    LaunchedEffect(loadMoreState) {
        snapshotFlow(LoadMoreFlagGetter(loadMoreState)).distinctUntilChanged().collect { shouldLoadMore ->
            println("onLoadMore ===> $shouldLoadMore")
            if (shouldLoadMore) {
                // Requests the page after the last loaded one; the page counter lives in view
                // model state, so the next request follows it.
                viewModel.getPointRecordIn(viewModel.state.pointInPage + 1)
            }
        }
    }
    // Mirrors the first collector for the second list, advancing pointOutPage instead of
    // pointInPage.
    LaunchedEffect(loadMoreState2) {
        snapshotFlow(RefreshFlagGetter(loadMoreState2)).distinctUntilChanged().collect { shouldLoadMore ->
            println("onLoadMore ===> $shouldLoadMore")
            if (shouldLoadMore) {
                viewModel.getPointRecordOut(viewModel.state.pointOutPage + 1)
            }
        }
    }
    Screen(
        title = "IntegralRecordPage",
        viewModel = viewModel,
        topBar = {
            SimpleTopAppBar(
                title = "积分记录",
                onBack = PopBackStackAction2(navCtrl)
            )
        }
    ) {
        Column(
            modifier = Modifier
                .withTopPadding()
                .fillMaxSize()
        ) {
            val urls = viewModel.state.bannerList
            // The banner is omitted entirely when there are no URLs, so no empty pager space is
            // reserved.
            if (urls.isNotEmpty()) {
                val density = LocalDensity.current
                // Indicator dots appear only with more than one image; horizontal padding is zero
                // so the banner spans full width.
                Banner(
                    urls,
                    onPageChange = BannerPageChangeAction(viewModel),
                    aspectRatio = 3.3962264f,
                    horizontalPadding = with(density) { 0.toDp() },
                    hasIndicator = urls.size > 1,
                    onClick = BannerClickAction(viewModel, coroutineScope)
                )
            }

            coloredShadow(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                SegmentedButton(
                    selectedIndex = indexState.value,
                    onClick = SegmentedButtonClickAction(coroutineScope, pagerState)
                )
                // Page index 0 maps to listState1 and 1 to listState2; each list keeps its own
                // scroll position and load-more trigger.
                HorizontalPager(state = pagerState) { page ->
                    when (page) {
                        0 -> OrderRecordScrollHandler(listState1, viewModel)
                        1 -> OrderRecordScrollHandler(listState2, viewModel)
                    }
                }
            }
        }
    }
}

@Composable
fun OptionDropdownMenu(
    optionData: List<Triple<String, List<Int>, List<Int>>>,
    expanded: Boolean = false,
    onClick: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    androidx.compose.foundation.layout.Box(modifier = Modifier) {
        androidx.compose.material3.DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismiss() },
            modifier =  Modifier
                .background(MaterialTheme.colorScheme.background)
                .width(90.dp)
        ) {
            optionData.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = {
                        Text(text = option.first)
                    },
                    onClick = IndexClickAction(index, onClick),
                    modifier = Modifier.width(90.dp),
                    colors = MenuDefaults.itemColors(textColor = MaterialTheme.colorScheme.menuTextColor),
                    contentPadding = PaddingValues(horizontal = 8.dp)
                )
                // Dividers go between items only, so no line follows the last option; an empty
                // list draws nothing.
                if (index < optionData.size -1) {
                    Divider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.dividerColor
                    )
                }
            }
        }
    }
}

@Composable
fun EmptyRecordView() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed spacing places the empty-state image near the top rather than centred vertically.
        Spacer(modifier = Modifier.height(47.dp))
        Image(
            painter = painterResource(R.mipmap.ic_empty_order),
            contentDescription = "",
            modifier = Modifier.width(185.dp).wrapContentHeight()
        )
        Spacer(modifier = Modifier.height(26.dp))
        Text(
            text = "暂无相关记录",
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.hintTextColor
        )
    }
}
