/*
 * Lays out a 70dp bar of two equal-width buttons and one confirmation dialog, linked through the
 * loading flag. The refresh button's ResumeSubmitCheckAction receives loading, the dialog shows
 * while it is true, and confirming runs ResumeRefreshClickAction with the same flag.
 */
package app.resume

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.confirmDialog
import app.resume.vm.ResumeViewModel
import app.theme.primaryButtonColors
import app.theme.secondaryButtonColors

/**
 * The fixed bar under the resume sections: 填好简历 (ResumeEditGuard: the jobs tab once resume and
 * job intention exist) and the refresh button labelled by RefreshResumeButtonContent. Refreshing
 * is checked first (ResumeSubmitCheckAction), then confirmed (确认/取消) before
 * ResumeRefreshClickAction runs.
 */
@Composable
fun ResumeRefreshBar(viewModel: ResumeViewModel) {
    // Despite its name, loading is the dialog's visibility flag; dismissing the dialog sets it
    // back to false.
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The confirm action is remembered per viewModel, so it is not rebuilt on every recomposition.
    confirmDialog(
        show = loading.value,
        title = "刷新简历",
        message = "提升简历活跃度",
        cancelText = "取消",
        confirmText = "确认",
        onDismiss = { loading.value = false },
        onConfirm = remember(viewModel) { ResumeRefreshClickAction(viewModel, loading) },
    )
    Row(
        modifier = Modifier.fillMaxWidth().height(70.dp).padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The guard action is rebuilt only when viewModel or scope changes. Its label comes from a
        // shared cached content lambda.
        Button(
            onClick = remember(viewModel, scope) { ResumeEditGuard(viewModel, scope) },
            modifier = Modifier.weight(1f),
            colors = secondaryButtonColors(),
            content = ComposeSingletons.cachedContent,
        )
        // Both buttons use weight(1f), so they split the width left after this 12dp gap equally.
        Spacer(Modifier.width(12.dp))
        Button(
            onClick = remember(viewModel) { ResumeSubmitCheckAction(viewModel, loading) },
            modifier = Modifier.weight(1f),
            colors = primaryButtonColors(),
        ) {
            // The refresh button's label is drawn from the view model by
            // RefreshResumeButtonContent.
            RefreshResumeButtonContent(viewModel)
        }
    }
}
