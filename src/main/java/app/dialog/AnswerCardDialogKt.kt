/*
 * Shows a titled dialog with a six-column grid that holds one cell per entry of answers. Each cell
 * is drawn by IndexedOptionRow, which is built once per composition from answers, currentPage and
 * onItemClick and then called with the cell index. Nothing is composed while show is false, and a
 * dismiss request calls onDismiss.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Answer card shown while [show] is true: one numbered circle per question (answered ones
 * marked, [currentPage] selected); a tap reports the question index through [onItemClick].
 */
@Composable
fun AnswerCardDialog(
    show: Boolean,
    answers: List<Pair<Int, Boolean>>,
    currentPage: Int,
    onDismiss: () -> Unit,
    onItemClick: (Int) -> Unit,
) {
    if (!show) return
    val optionRow = IndexedOptionRow(answers, currentPage, onItemClick)
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "答题卡", style = MaterialTheme.typography.titleMedium)
                // The grid is at most 400 dp tall, so a long list scrolls inside the dialog. For
                // example, 40 answers fill 7 rows of 6, and the last row holds 4.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(6),
                    modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp).padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The cell count follows answers.size, so an empty list leaves only the title.
                    items(answers.size) { index -> optionRow(index) }
                }
            }
        }
    }
}
