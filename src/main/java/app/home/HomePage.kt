/*
 * Builds the home screen. HomeScreen reads the state from HomeViewModel and makes a pager whose
 * page count comes from TabCountProvider, which is four. It then passes everything by position to
 * homeScaffold inside Screen. Each callback object is wrapped in remember, keyed on its inputs, so
 * it is rebuilt only when those inputs change. The rest of the file provides helpers for the
 * staggered grid that add full-line spacer and footer items and one single-lane item per recommend
 * entry. It also has a card top bar that resolves its item at click time and a four-title tab row
 * whose look depends on the selectedTab predicate.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.DefaultFontWeight
import app.screen.Screen
import app.screen.throttledClickable
import app.theme.cardShape
import app.theme.indicatorShape
import app.theme.textSecondary
import com.velbetia.keeper.api.bean.common.RecommendItem

@Composable
fun HomeScreen(
    onScroll: (Float) -> Unit,
    viewModel: HomeViewModel = viewModel()
) {
    // The same state object goes to every banner, menu and list builder below, so they all render
    // from one source.
    val uiState = viewModel.state
    // This scope is tied to the composable's lifetime and is handed to the content builders for
    // their suspend work.
    val coroutineScope = rememberCoroutineScope()
    // The page count of four must match the four titles in TabRow, or pages and tabs go out of
    // step.
    val pagerState = rememberPagerState(pageCount = TabCountProvider)

    Screen("HomePage", viewModel) {
        // The content lambdas call each builder object with the scaffold's receiver through
        // (this). The four list section builders are passed in the fixed order shown.
        homeScaffold(
            Modifier.fillMaxSize(),
            3,
            pagerState,
            StateValueProvider(uiState),
            remember(viewModel, pagerState) { TrackTabClickAction(viewModel, pagerState) },
            remember(viewModel) { TabSwitchListener(viewModel) },
            remember(onScroll) { AlphaClamp(onScroll) },
            { HomeScaffoldBannerContent(uiState, 1.7560976f, coroutineScope)(this) },
            { HomeMenuContent(uiState, coroutineScope)(this) },
            { HomeScaffoldContent(uiState, coroutineScope)(this) },
            { HomeScaffoldContent2(pagerState, coroutineScope) },
            listOf(
                RecommendSectionBuilder(uiState, coroutineScope),
                ListScopeInit(uiState, coroutineScope),
                HomeListBuilder(uiState, coroutineScope),
                ListContentBuilder(uiState, coroutineScope)
            )
        )
    }
}

@Composable
fun HomeTopBar(
    itemGetter: () -> RecommendItem,
    onClick: (RecommendItem) -> Unit
) {
    // The card has zero elevation and fills the width. Its remembered click action calls
    // itemGetter only when tapped, so onClick gets the item current at that moment, not the one at
    // composition.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable(onClick = remember(itemGetter, onClick) { ItemClickAction(itemGetter, onClick) }),
        shape = MaterialTheme.shapes.cardShape,
        colors = CardDefaults.cardColors(),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The content receives the getter rather than a fixed item, so it reads the latest entry
        // on each recomposition.
        TopBarContent(itemGetter)
    }
}

/**
 * The spacer spans every lane. For example, boxHeight 12 gives a 12.dp gap across the full grid
 * width.
 */
fun LazyStaggeredGridScope.addSpacerItem(boxHeight: Int) {
    item(span = StaggeredGridItemSpan.FullLine) {
        Spacer(modifier = Modifier.height(boxHeight.dp))
    }
}

/**
 * The recommend list's footer across every lane: 加载中... while a page loads (loadState 1), else
 * 已经加载全部.
 */
fun LazyStaggeredGridScope.addLoadMoreFooter(loadState: Int) {
    item(span = StaggeredGridItemSpan.FullLine) {
        // The footer content object is built from loadState and run with the grid item's scope as
        // receiver.
        LoadMoreFooterItem(loadState)(this)
    }
}

@Composable
fun TabRow(selectedTab: (Int) -> Boolean, onTabClick: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 7.dp)
            .wrapContentHeight()
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indices 0 to 3 follow this list order and are the values passed to onTabClick.
        val tabs = listOf("精选", "热点资讯", "行业知识", "船员动态")
        // Each tab's throttled click invoker is remembered per index and onTabClick, so a tab
        // keeps the same handler across recompositions.
        tabs.forEachIndexed { index, title ->
            Column(
                modifier = Modifier
                    .throttledClickable(remember(onTabClick, index) { IntCallbackInvoker(index, onTabClick) })
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A selected tab is primary-coloured, 17sp and bold. Any other tab uses
                // textSecondary at 16sp and the default weight. The indicator below is transparent
                // but still takes up its 20×5dp, so the titles do not shift when the selection
                // changes.
                Text(
                    text = title,
                    modifier = Modifier.wrapContentWidth(),
                    color = if (selectedTab(index)) MaterialTheme.colorScheme.primary else
                        MaterialTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontSize = if (selectedTab(index)) 17.sp else 16.sp,
                        fontWeight = if (selectedTab(index)) FontWeight.Bold else DefaultFontWeight
                    ),
                )
                // Indicator bar under the selected tab
                Spacer(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .width(20.dp)
                        .height(5.dp)
                        .background(
                            if (selectedTab(index)) MaterialTheme.colorScheme.primary else Color.Transparent,
                            MaterialTheme.shapes.indicatorShape
                        )
                )
            }
        }
    }
}

fun LazyStaggeredGridScope.addRecommendItems(
    items: SnapshotStateList<RecommendItem>?,
    onItemClick: (RecommendItem) -> Unit
) {
    // A null list adds nothing, as does an empty one. Otherwise each entry becomes one single-lane
    // item, in list order, read once when the grid content is built.
    items?.forEach { item ->
        item(span = StaggeredGridItemSpan.SingleLane) {
            // The click handler and item are bound into a content object that is then run with the
            // item scope.
            RecommendItemContent(onItemClick, item)(this)
        }
    }
}
