/*
 * Lays out one lazy-list row from a Pair whose second value holds a title and a subtitle. Both
 * texts share one typography style but differ in color and weight, and they sit side by side in a
 * full-width row at least 20 dp tall.
 */
package app.job.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.FontWeights
import app.theme.textPrimary
import app.theme.textSecondary

class TitleSubtitleItem(private val titlePair: Pair<Int, Pair<String, String>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(modifier = Modifier.fillMaxWidth().heightIn(min = 20.dp)) {
            // The title is measured first without weight, so a long title leaves the subtitle only
            // the remaining width.
            Text(
                text = titlePair.second.first,
                style = MaterialTheme.typography.i.copy(
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontWeight = FontWeight.e
                )
            )
            // The subtitle wraps to at most 6 lines and then ends in an ellipsis, while the title
            // has no line limit.
            Text(
                text = titlePair.second.second,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
                style = MaterialTheme.typography.i.copy(
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontWeight = FontWeights.subtitle
                )
            )
        }
    }
}
