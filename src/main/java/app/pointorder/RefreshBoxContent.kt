/*
 * Shows the integral record list as a full-size white LazyColumn with 20dp of bottom padding. The
 * scroll state passed in drives the list and also goes to RecordListContent. RecordListContent
 * receives it along with the view model and coroutine scope, and it builds the list's items.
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
import kotlinx.coroutines.CoroutineScope

@Composable
fun RefreshBoxContent(refreshState: LazyListState, viewModel: IntegralRecordViewModel, scope: CoroutineScope) {
    LazyColumn(
        modifier = Modifier.background(Color.White).fillMaxSize(),
        state = refreshState,
        contentPadding = PaddingValues(bottom = 20.dp),
        content = RecordListContent(refreshState, viewModel, scope)
    )
}
