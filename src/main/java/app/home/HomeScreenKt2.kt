/*
 * Builds the home screen's top bar and its three-page body. HomeTopBar paints a drawable behind
 * the app bar and lays out a search row and a title link; both change with the pager's current
 * page only through what they read at composition or click time. HomeScreen reads the current page
 * from the shared PagerState, takes that page's refreshing flag from the matching view model, and
 * hands TrainScaffold a banner, segmented tabs and a refresh callback keyed by page index. Index
 * 0, index 1 and any other index map to applications, schools and certificates in the same order
 * in the refresh flag, refresh callback, tab titles and body list, so these four must be changed
 * together.
 */
package app.home

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import kotlinx.coroutines.launch
import app.screen.Banner
import app.screen.SegmentedTabs
import app.screens.RouteManager
import app.theme.pageBackground
import app.theme.rounded
import app.train.CoursePage
import app.train.SchoolsPage
import app.train.certificatePage
import training.apply.ApplyOnlineViewModel
import training.apply.CertViewModel
import training.apply.SchoolsViewModel
import app.dialog.topAppBarContent

/**
 * The pagerState passed here should be the same one HomeScreen uses, so the title matches the page
 * shown.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun HomeTopBar(
    pagerState: PagerState,
    click: (String) -> Unit,
    navToSearch: () -> Unit
) {
    // The drawable is looked up on each composition and may be null; in that case drawBehind
    // paints nothing and the bar stays transparent.
    val drawable: Drawable? = LocalContext.current.getDrawable(R.mipmap.tab_bg)
    //顶部布局
    topAppBarContent(
        backgroundColor = Color.Transparent,
        modifier = Modifier
            .drawBehind {
                // Bounds are reset to the current draw size on every draw, so the image stretches
                // to the bar. Because drawBehind comes before statusBarsPadding in the chain, it
                // also covers the status bar inset.
                drawable?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                drawable?.let { background ->
                    drawIntoCanvas { canvas -> background.draw(canvas.nativeCanvas) }
                }
            }
            .statusBarsPadding(),
        elevation = 0.dp,
        actions = {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 搜索框
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 5.dp, end = 10.dp)
                    .background(Color.White.copy(alpha = 0.3f), MaterialTheme.shapes.rounded)
                    .height(38.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .composed {
                        // With indication set to null there is no ripple. The interaction source
                        // is remembered inside composed, so each element keeps one source across
                        // recompositions. A tap anywhere in the padded row, not just on the icon,
                        // calls navToSearch.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            navToSearch()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.app_px),
                    modifier = Modifier.wrapContentWidth(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(fontSize = 14.sp),
                )
                // This is a thin 2dp rounded bar used as a divider between the label and the hint
                // text.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(15.dp)
                        .width(2.dp)
                        .background(MaterialTheme.colorScheme.onPrimary, MaterialTheme.shapes.rounded)
                )
                // Weight 1 lets the hint take the remaining width, which pushes the search icon to
                // the row's end.
                Text(
                    text = "学校名称/课程名称",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
                    style = TextStyle(fontSize = 14.sp),
                )
                Image(
                    painter = painterResource(R.mipmap.tab_icon_search),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
            }
            // This is read during composition. For example, page 2 gets the certificate title,
            // while pages 0, 1 and any other index get the training title.
            val title = when (pagerState.currentPage) {
                2 -> "我的证书"
                else -> "我的培训"
            }
            Text(
                text = title,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .wrapContentWidth()
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The current page is read again at click time, so the callback gets
                            // the route of the page shown when tapped: the certificates page
                            // opens cert_my, the others apply_my.
                            click(if (pagerState.currentPage == 2) "cert_my" else "apply_my")
                        }
                    },
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        },
    )
}

/**
 * When no view models are passed in, each default comes from viewModel(), so the same instances
 * are reused for the current ViewModelStoreOwner.
 */
@Composable
fun HomeScreen(
    navCtrl: NavHostController,
    pagerState: PagerState,
    viewModel: ApplyOnlineViewModel = viewModel(),
    schoolsViewModel: SchoolsViewModel = viewModel(),
    certViewModel: CertViewModel = viewModel(),
) {
    val scope = rememberCoroutineScope()
    // Wrapping currentPage in derivedStateOf means readers recompose only when the page index
    // actually changes, not on every scroll frame.
    val pageIndex by remember { derivedStateOf { pagerState.currentPage } }
    // 当前页面的刷新状态
    val isRefreshing = when (pageIndex) {
        // Page 0 reads its flag through getState(), while the other pages read uiState.value. In
        // each case, only the visible page's flag drives the refresh indicator.
        0 -> viewModel.getState().isRefreshing
        1 -> schoolsViewModel.uiState.value.isRefreshing
        else -> certViewModel.uiState.value.isRefreshing
    }

    // 按页面下标执行刷新
    val onRefresh = remember<(Int) -> Unit>(viewModel, schoolsViewModel, certViewModel) {
        { index ->
            when (index) {
                // Each branch passes true to ask for a refresh rather than a next page. For
                // example, index 2 calls certViewModel.fetch(isRefresh = true). The lambda is
                // remembered with the three view models as keys, so it is rebuilt only when one of
                // them is replaced.
                0 -> viewModel.getTrainList(true)
                1 -> schoolsViewModel.getSchoolList(true)
                else -> certViewModel.fetch(isRefresh = true)
            }
        }
    }
    // Load-more is wired to PagerIndexNoop, so reaching a list's end does nothing here. The banner
    // auto-scrolls only when there is more than one banner. Its click lambda is keyed on the
    // banner list, so indices always refer to the list being shown. The tab indexState lambda
    // reads pageIndex each time it is called, which keeps the highlighted tab on the current page.
    TrainScaffold(
        modifier = Modifier.background(MaterialTheme.colorScheme.pageBackground),
        scrollIndex = 1,
        pagerState = pagerState,
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        onLoadMore = PagerIndexNoop,
        bannerContent = {
            val banners = viewModel.getState().banners
            // A click opens what the banner names, through RouteManager as on the other tabs.
            Banner(
                data = banners,
                onImagePath = { index: Int -> banners[index].url },
                aspectRatio = 3.3723652f,
                autoScroll = viewModel.getState().banners.size > 1,
                onPageClick = remember(banners) {
                    { index: Int ->
                        RouteManager.onClickEvent(scope, banners[index].clickEventType, banners[index].clickEventTarget, banners[index].url)
                    }
                },
            )
        },
        naviTabContent = {
            val segmentedTabs = listOf(
                "在线报名",
                "全部院校",
                "证书办理"
            )
            SegmentedTabs(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 10.dp),
                titles = segmentedTabs,
                indexState = remember { { pageIndex } },
                onSelect = { index ->
                    scope.launch {
                        // animateScrollToPage suspends, so it is launched in the remembered scope
                        // instead of being called directly. The tab highlight then follows
                        // pageIndex as currentPage changes during the scroll.
                        pagerState.animateScrollToPage(index)
                    }
                },
            )
        },
        bodyContentList = listOf<@Composable PagerScope.(LazyListState) -> Unit>(
            { listState ->
                CoursePage(navCtrl, listState)
            },
            { listState ->
                SchoolsPage(navCtrl, listState)
            },
            { listState ->
                certificatePage(navCtrl, listState)
            }
        )
    )

}
