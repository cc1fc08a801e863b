/*
 * Shows a card with a title, the time text as passed in, and an answered/total line. Because
 * onResume is also the dismiss request, back and the button lead to the same call.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Exam pause dialog shown while [show] is true: the time so far and the answered count; only
 * its button (or back) resumes through [onResume].
 */
@Composable
fun PauseDialog(
    show: Boolean,
    time: String,
    answeredCount: Int,
    totalCount: Int,
    onResume: () -> Unit,
) {
    if (!show) return
    // dismissOnClickOutside false keeps outside taps from resuming. Back still dismisses, which
    // here calls onResume.
    Dialog(onDismissRequest = onResume, properties = DialogProperties(dismissOnClickOutside = false)) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "休息一下", style = MaterialTheme.typography.titleMedium)
                Text(text = time, modifier = Modifier.padding(top = 12.dp))
                // The counts are shown as passed in, without checks; for example, 12 and 50 read
                // 已答 12/50.
                Text(text = "已答 $answeredCount/$totalCount", modifier = Modifier.padding(top = 8.dp))
                Button(onClick = onResume, modifier = Modifier.padding(top = 16.dp)) {
                    Text(text = "继续答题")
                }
            }
        }
    }
}
