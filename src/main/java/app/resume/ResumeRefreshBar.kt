package app.resume

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resume.vm.ResumeViewModel
import app.theme.primaryButtonColors

/**
 * The fixed bar under the resume sections: the refresh button (ResumeRefreshClickAction) labelled
 * by RefreshResumeButtonContent.
 */
@Composable
fun ResumeRefreshBar(viewModel: ResumeViewModel) {
    val loading = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().height(70.dp).padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Button(
            onClick = remember(viewModel) { ResumeRefreshClickAction(viewModel, loading) },
            modifier = Modifier.weight(1f),
            colors = primaryButtonColors(),
        ) {
            RefreshResumeButtonContent(viewModel)
        }
    }
}
