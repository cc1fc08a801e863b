/*
 * Decorates a report text field: the field sits in a padded, full-size box, and a hint is laid
 * over its top-start corner while the view model's content is empty.
 */
package app.job.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobPostDetailViewModel
import app.theme.hintColor

@Composable
fun ReportContentSlot(viewModel: JobPostDetailViewModel, innerTextField: @Composable () -> Unit) {
    Box(
        modifier = Modifier.padding(15.dp).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The field is drawn first and the hint Text second, so inside the Box the hint stacks on
        // top of the field.
        innerTextField()
        // When content is non-empty the hint text becomes an empty string; the Text stays in the
        // layout but shows nothing.
        val hintText = if (viewModel.getState().content.isEmpty()) {
            "请完整描述事件过程及损失情况，并提供对应证据，以便更快为您核实处理。"
        } else {
            ""
        }
        Text(
            hintText,
            style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.hintColor)
        )
    }
}
