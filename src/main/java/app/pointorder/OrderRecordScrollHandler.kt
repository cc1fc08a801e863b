/*
 * Shows one tab of the points record as a pull-to-refresh lazy list. Every choice is keyed on
 * page: page 0 reads pointRecordIn, the isRefreshing flag and getPointRecordIn, and any other page
 * reads pointRecordOut, isRefreshing2 and getPointRecordOut.
 */
package app.pointorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.integral.IntegralRecordViewModel
import app.screen.swipeRefresh
import kotlinx.coroutines.CoroutineScope

/**
 * One page of the points record: page 0 lists the records of the selected option (with the
 * option header), page 1 the exchange records. Pulling refreshes the page from page 1.
 */
@Composable
fun OrderRecordScrollHandler(
    listState: LazyListState,
    viewModel: IntegralRecordViewModel,
    page: Int,
    scope: CoroutineScope,
) {
    // Any page other than 0 falls back to the out-records, so a page index of 2 would also show
    // exchange records.
    val records = if (page == 0) viewModel.state.pointRecordIn else viewModel.state.pointRecordOut
    // Both refresh callbacks ask for page 1, so a pull reloads the list from its first page.
    swipeRefresh(
        isRefreshing = { if (page == 0) viewModel.state.isRefreshing else viewModel.state.isRefreshing2 },
        onRefresh = { if (page == 0) viewModel.getPointRecordIn(1) else viewModel.getPointRecordOut(1) }
    ) {
        LazyColumn(
            modifier = Modifier.background(Color.White).fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 20.dp)
        ) {
            // The header is an item inside the list, so it scrolls away with the records rather
            // than staying fixed.
            if (page == 0) item { PointOrderHeaderContent(listState, viewModel, scope)(this) }
            // The empty view is added as an extra item, not in place of the list. On page 0 it
            // sits under the header, and items() below adds nothing because count is 0.
            if (records.isEmpty()) item { EmptyRecordView() }
            // Each item is keyed by its record's id, so the same id twice in one list makes
            // LazyColumn throw. The keys also let the scroll position follow a record across
            // reloads.
            items(
                count = records.size,
                key = { records[it].id },
            ) { index ->
                if (page == 0) PointRecordListContent(records)(this, index) else PointRecordItem(records)(this, index)
            }
        }
    }
}
