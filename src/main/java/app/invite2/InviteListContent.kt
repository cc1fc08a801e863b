/*
 * Shows the invite point records as a white, full-size lazy list with 20 dp of bottom padding,
 * filled in by PointRecordListContent.
 */
package app.invite2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.invite.RecordsViewModel

@Composable
fun InviteListContent(
    viewModel: RecordsViewModel,
) {
    LazyColumn(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentPadding = PaddingValues(bottom = 20.dp),
        content = remember(viewModel) { PointRecordListContent(viewModel) },
    )
}
