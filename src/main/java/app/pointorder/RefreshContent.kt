/*
 * Page body for the refresh box: a full-size list on the given state with 20dp of bottom padding,
 * filled by PointListContent.
 */
package app.pointorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.integral.IntegralRecordViewModel

fun RefreshContent(
    listState: LazyListState,
    viewModel: IntegralRecordViewModel
): @Composable BoxScope.() -> Unit {
    return {
        LazyColumn(
            modifier = Modifier.background(i1.v_2.f).fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 20.dp),
            content = remember(viewModel) { PointListContent(viewModel) }
        )
    }
}
