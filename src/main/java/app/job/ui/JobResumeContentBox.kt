package app.job.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content lambda for a BoxWithConstraints, written as a class so its captured states and view
 * models are fixed at construction and passed through unchanged to JobResumeListContent.
 */
class JobResumeContentBox(
    private val scaffoldState: LazyListState,
    private val listState: PagerState,
    private val pagerState: PagerState,
    private val compositionState: MutableState<*>,
    private val navigatorState: IntState,
    private val resources: Density,
    private val navController: NavHostController,
    private val navHost: NavHostController,
    private val onClickItem: JobViewModel,
    private val onRefresh: JobViewModel,
    private val onLoadMore: JobViewModel,
    private val items: List<Any>,
    private val coroutineScope: CoroutineScope,
    private val loadScope: CoroutineScope
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    /**
     * The list is at least as tall as the box's max height, so short content still fills the
     * visible area; user scrolling is off, so position changes only through scaffoldState.
     */
    @Composable
    override fun invoke(
        scope: BoxWithConstraintsScope,
        innerPadding: Composer,
        maxWidth: Int,
    ) {
        // Scrolling is driven by the surrounding pager, so the list itself does not scroll
        LazyColumn(
            modifier = Modifier.heightIn(min = scope.maxHeight),
            state = scaffoldState,
            userScrollEnabled = false,
            content = JobResumeListContent(
                scope,
                listState,
                pagerState,
                compositionState,
                navigatorState,
                resources,
                navController,
                navHost,
                onClickItem,
                onRefresh,
                onLoadMore,
                items,
                coroutineScope,
                loadScope,
            )
        )
    }

}
