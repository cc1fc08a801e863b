/*
 * Shows resumes in two pager tabs under a header that collapses as the user scrolls. An outer list
 * state holds the header, and each tab has its own list state. A custom vertical scrollable sends
 * each drag either to the outer list or to the active tab's list. Side effects load the next page
 * when a tab's list reaches its end, and they apply a filter result taken from the back stack's
 * saved state. Swipe-to-refresh reloads page 1 of the active tab. ResumeCard and the two
 * LazyListScope extensions render the rows and open the detail route.
 */
package app.job.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.velbetia.keeper.api.bean.user.ResumeInfo
import app.job.viewmodel.FilterParam
import app.job.viewmodel.JobViewModel
import app.screen.coloredShadow
import app.screen.swipeRefresh
import app.screens.RouteManager
import app.screens.navigateToRoute
import app.theme.AppColors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

val resumeTabs = listOf("\u6d77\u5458", "\u5b66\u751f")

@Composable
fun Job_Resume(
    navCtrl: NavHostController, pagerState: PagerState, viewModel: JobViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    // Holds the pager's current page index; page 0 uses shiperParam and any other page uses
    // stuParam. Wrapping it in derivedStateOf means readers recompose only when the page changes,
    // not on every pager scroll frame.
    val resumeTopBannerCount by remember { derivedStateOf { pagerState.currentPage } }

    // Read once as a plain value during composition; the LiveData is not observed, so a change is
    // seen only when this composable recomposes.
    val resultFilter = navCtrl.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<FilterParam>("filter_resume")
        ?.value

    var isCompositionReady by remember { mutableStateOf(false) }

    // apply the filter returned by the filter page to the current tab, reload it and consume the result
    LaunchedEffect(resultFilter) {
        // resultFilter is not snapshot state, so this flow emits at most once per launch; the
        // effect restarts whenever resultFilter changes, and a null (no pending result) is
        // skipped.
        snapshotFlow { resultFilter }.distinctUntilChanged().filterNotNull().collectLatest {
            if (resumeTopBannerCount == 0) {
                val shiperParam = viewModel.uiState.shiperParam.copy(
                    jobType = it.jobType,
                    routeType = it.routeType,
                    shipType = it.shipType,
                    certLevel = it.certLevel,
                    specialCert = it.specialCert
                )
                // The new filter fields are written into uiState before the load call, and the
                // list reloads from page 1.
                viewModel.uiStateHolder.value = viewModel.uiState.copy(shiperParam = shiperParam)
                viewModel.loadShiperResumeList(1)
            } else {
                val stuParam = viewModel.uiState.stuParam.copy(
                    jobType = it.jobType,
                    routeType = it.routeType,
                    shipType = it.shipType,
                    certLevel = it.certLevel,
                    specialCert = it.specialCert
                )
                viewModel.uiStateHolder.value = viewModel.uiState.copy(stuParam = stuParam)
                viewModel.loadStudResumeList(1)
            }
            // Removing the key makes the next composition read null, so the same result is not
            // applied and reloaded again.
            navCtrl.currentBackStackEntry?.savedStateHandle?.remove<FilterParam>("filter_resume")
        }
    }

    val isRefreshing =
        if (resumeTopBannerCount == 0) viewModel.uiState.shiperParam.isRefreshing else viewModel.uiState.stuParam.isRefreshing

    // lazyListState belongs to the outer list with the header; listState holds one remembered
    // state per tab, index 0 for the first tab and 1 for the second.
    val lazyListState = rememberLazyListState()
    val listState = listOf(rememberLazyListState(), rememberLazyListState())
    val coroutineScope2 = rememberCoroutineScope()
    // The page index is clamped into the listState range, e.g. page 3 maps to index 1 and page -1
    // maps to index 0.
    val scrollIndex = remember { derivedStateOf { listState[pagerState.currentPage.coerceIn(0, listState.size - 1)] } }
    var headerItemCount = 1
    val density = LocalDensity.current

    val headerHeight = remember {
        derivedStateOf {
            // Sums the sizes of the first headerItemCount visible items of the outer list, e.g.
            // one visible item of 540 px gives 540.
            lazyListState.layoutInfo.visibleItemsInfo.take(headerItemCount).sumOf { it.size }
        }
    }
    // Takes headerHeight once, when first remembered; later changes to the header's size do not
    // update it.
    val headerOffset = remember { mutableIntStateOf(headerHeight.value) }

    val pageIndex by remember {
        // True while the active tab's list is at its top, which lets a downward drag go back to
        // the outer list.
        derivedStateOf { !scrollIndex.value.canScrollBackward }
    }

    // true once the list of the current tab has reached its end
    val loadBanner = remember {
        // A list too short to scroll, or an empty one, also counts as having reached its end.
        derivedStateOf { !scrollIndex.value.canScrollForward }
    }

    // The key is the remembered state object, so this collector starts once. distinctUntilChanged
    // fires a load only on the false-to-true edge, e.g. pageNum 2 requests page 3. Switching to a
    // tab whose list is also at its end does not emit.
    LaunchedEffect(loadBanner) {
        snapshotFlow { loadBanner.value }.distinctUntilChanged().collect {
            if (it) {
                if (pagerState.currentPage == 0) viewModel.loadShiperResumeList(viewModel.uiState.shiperParam.pageNum + 1) else viewModel.loadStudResumeList(
                    viewModel.uiState.stuParam.pageNum + 1
                )
            }
        }
    }

    // SideEffect runs after every composition; the flag limits the initial outer scroll to
    // headerOffset to the first one.
    SideEffect {
        if (!isCompositionReady) {
            isCompositionReady = true
            coroutineScope2.launch { lazyListState.scrollToItem(0, headerOffset.intValue) }
        }
    }

    // Refresh always restarts the active tab at page 1.
    swipeRefresh(
        isRefreshing = { isRefreshing }, onRefresh = {
            if (pagerState.currentPage == 0) viewModel.loadShiperResumeList(1) else viewModel.loadStudResumeList(
                1
            )
        }) {
        // The drag delta is reported as fully consumed, and the real scroll runs in a launched
        // coroutine, so no leftover delta reaches parent scrollables.
        Box(
            modifier = Modifier.scrollable(
                state = rememberScrollableState { delta ->
                    // the outer list takes the drag until the header is collapsed or the tab's list is back at its top
                    coroutineScope2.launch {
                        // A drag up (delta -30) scrolls the outer list forward by 30 until the
                        // header is gone. A drag down moves the outer list only while the tab's
                        // list is at its top; otherwise the tab's list takes it.
                        if ((delta < 0 && lazyListState.canScrollForward) || (delta > 0 && pageIndex)) {
                            lazyListState.scrollBy(-delta)
                        } else {
                            scrollIndex.value.scrollBy(-delta)
                        }
                    }
                    delta
                },
                orientation = Orientation.Vertical
            )
        ) {
            JobResumeContentBox(
                lazyListState = lazyListState,
                pagerState = pagerState,
                listState = listState,
                headerOffset = headerOffset,
                density = density,
                currentPage = resumeTopBannerCount,
                navController = navCtrl,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                bannerImage = { _ -> "https://cdn.example/static/navImg/713280960895938560.jpg" },
                onBannerClick = { index ->
                    val item = viewModel.uiState.resumeTopBanners[index]
                    RouteManager.onClickEvent(coroutineScope, item.clickEventType, item.clickEventTarget, item.url)
                },
                tabIndicator = Modifier.drawBehind {
                    // Draws a full-width divider 2 px above the bottom edge, behind the tab
                    // content.
                    drawLine(
                        AppColors.divider,
                        Offset(0f, size.height - 2f),
                        Offset(size.width, size.height - 2f)
                    )
                },
                onTabClick = { index ->
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                },
                onFilterClick = {
                    if (resumeTopBannerCount == 0) {
                        // Sends the first tab's current criteria to the filter route, with each
                        // null field as an empty string and filterJob set to false.
                        navCtrl.navigateToRoute(
                            "job_filter", listOf(
                                "filterJob" to false,
                                "jobType" to (viewModel.uiState.shiperParam.jobType ?: ""),
                                "routeType" to (viewModel.uiState.shiperParam.routeType ?: ""),
                                "shipType" to (viewModel.uiState.shiperParam.shipType ?: ""),
                                "certLevel" to (viewModel.uiState.shiperParam.certLevel ?: ""),
                                "specialCert" to (viewModel.uiState.shiperParam.specialCert ?: "")
                            )
                        )
                    } else {
                        // Same call with the student tab's criteria.
                        navCtrl.navigateToRoute(
                            "job_filter", listOf(
                                "filterJob" to false,
                                "jobType" to (viewModel.uiState.stuParam.jobType ?: ""),
                                "routeType" to (viewModel.uiState.stuParam.routeType ?: ""),
                                "shipType" to (viewModel.uiState.stuParam.shipType ?: ""),
                                "certLevel" to (viewModel.uiState.stuParam.certLevel ?: ""),
                                "specialCert" to (viewModel.uiState.stuParam.specialCert ?: "")
                            )
                        )
                    }
                }
            )
        }
    }
}

/**
 * Wraps ResumeInfoCard in a full-width shadowed container with 16 dp of horizontal padding;
 * isStudent defaults to false.
 */
@Composable
fun ResumeCard(
    isStudent: Boolean = false, item: ResumeInfo, onClick: (ResumeInfo) -> Unit
) {
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shadowRadius = 6f
    ) {
        ResumeInfoCard(onClick, isStudent, item)
    }
}

fun LazyListScope.ShipResumeItem(resumeList: List<ResumeInfo>, navCtrl: NavHostController) {
    // Items are keyed by id, so ids must be unique within resumeList, since Compose rejects
    // duplicate keys. The detail route gets userId, not id, and launchSingleTop stops a second tap
    // from stacking another copy when that route is already on top.
    items(resumeList, key = { it.id }, contentType = { "Ship" }) { item ->
        ResumeCard(false, item) {
            navCtrl.navigateToRoute(
                "job_resume_detail",
                listOf("id" to it.userId.toString(), "isStudent" to false),
                navOptions { launchSingleTop = true }
            )
        }

        // The 5 dp gap sits inside the item, so it counts toward the item's measured size.
        Spacer(Modifier.height(5.dp))
    }
}

fun LazyListScope.StudentResumeItem(resumeList: List<ResumeInfo>, navCtrl: NavHostController) {
    // Same as ShipResumeItem, except isStudent is true for both the card and the detail route, and
    // the separate contentType keeps student rows out of the reuse pool for ship rows.
    items(resumeList, key = { it.id }, contentType = { "Student" }) { item ->
        ResumeCard(true, item) {
            navCtrl.navigateToRoute(
                "job_resume_detail",
                listOf("id" to it.userId.toString(), "isStudent" to true),
                navOptions { launchSingleTop = true }
            )
        }

        Spacer(Modifier.height(5.dp))
    }
}
