/*
 * Wraps a LazyColumn in a BoxWithConstraints, handing the box scope and every stored pager,
 * scroll, offset, navigation, view-model and coroutine handle to JobLazyColumnBuilder, which
 * supplies the list's items. The column's position lives in compositionState, so any movement
 * comes from code that drives that LazyListState.
 */
package app.job.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds two PagerStates named pagerState and lazyListState, plus three JobViewModel references and
 * two coroutine scopes, all forwarded to JobLazyColumnBuilder in the same order.
 */
class JobTabsBoxContent(
    private val compositionState: LazyListState,
    private val pagerState: PagerState,
    private val lazyListState: PagerState,
    private val scrollOffset: MutableFloatState,
    private val offsetState: State<Int>,
    private val density: Density,
    private val navController: NavHostController,
    private val mainNavController: NavHostController,
    private val viewModel: JobViewModel,
    private val postViewModel: JobViewModel,
    private val resumeViewModel: JobViewModel,
    private val tabListStates: List<LazyListState>,
    private val coroutineScope: CoroutineScope,
    private val scrollScope: CoroutineScope
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    /**
     * The Composer and int arguments are ignored. widthIn(min = scope.maxWidth) makes the column
     * at least as wide as the box's maximum width, and the builder is rebuilt on every call.
     */
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        param: Int
    ) {
        // 列表本身不响应手势滚动
        LazyColumn(
            modifier = Modifier.widthIn(min = scope.maxWidth),
            state = compositionState,
            userScrollEnabled = false,
            content = JobLazyColumnBuilder(
                scope,
                pagerState,
                lazyListState,
                scrollOffset,
                offsetState,
                density,
                navController,
                mainNavController,
                viewModel,
                postViewModel,
                resumeViewModel,
                tabListStates,
                coroutineScope,
                scrollScope
            )
        )
    }
}
