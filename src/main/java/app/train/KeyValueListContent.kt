/*
 * Lays out a full-width column with one padded constraint-layout row for each key/value pair, in
 * list order, so an empty list gives an empty column.
 */
package app.train

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

class KeyValueListContent(
    val items: List<Pair<String, String>>
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            // Rows have no key, so each row's composition identity follows its position in the
            // list, not its pair.
            for (item in items) {
                // One constrained row per key/value pair
                ConstraintLayout(Modifier.fillMaxWidth().padding(15.dp)) {
                    // Called inside the ConstraintLayout content so the pair is placed within that
                    // layout's scope.
                    KeyValueRow(item)
                }
            }
        }
    }
}
