/*
 * Composable section whose heading text is read from the title supplier each time it composes.
 */
package app.train

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.settings.PwdDivider
import app.theme.textPrimary

// Column with a title, a divider and one constraint-laid-out row per label/value pair.
class TrainDetailContent(
    val title: Function0<String>,
    val items: List<Pair<String, String>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            // The heading starts from detailTextStyle but replaces the color with the theme's
            // primary text color and the size with 16sp.
            Text(
                title.invoke(),
                modifier = Modifier.padding(16.dp),
                style = detailTextStyle().copy(color = MaterialTheme.colorScheme.textPrimary, fontSize = 16.sp)
            )
            PwdDivider()
            // Rows follow the list order. An empty list leaves only the heading and the divider.
            for (item in items) {
                // Each pair gets its own full-width ConstraintLayout, so the references used by
                // PairTextContent are scoped to that single row.
                ConstraintLayout(Modifier.fillMaxWidth().padding(15.dp)) {
                    PairTextContent(item)
                }
            }
        }
    }
}
