/*
 * Returns the pager's page content. Page 0 shows one refreshable list and every other page shows
 * another, each with its own refresh state and refresh action from the view model.
 */
package app.pointorder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.integral.IntegralRecordViewModel
import kotlinx.coroutines.CoroutineScope

fun PointCurrent(
    viewModel: IntegralRecordViewModel,
    listState: LazyListState,
    scope: CoroutineScope,
    pagerListState: LazyListState
): @Composable PagerScope.(Int) -> Unit {
    return { page ->
        when (page) {
            // remember keyed on viewModel keeps the state and action objects the same across
            // recompositions and rebuilds them only when the view model changes; the content
            // lambda is created anew each time.
            0 -> RefreshBox(
                isRefreshing = remember(viewModel) { PointsValueProvider(viewModel) },
                onRefresh = remember(viewModel) { RefreshAction(viewModel) },
                content = RefreshBoxContent(listState, viewModel, scope)
            )

            else -> RefreshBox(
                isRefreshing = remember(viewModel) { GetRemarkState(viewModel) },
                onRefresh = remember(viewModel) { SelectTabAction(viewModel) },
                content = RefreshContent(pagerListState, viewModel)
            )
        }
    }
}
