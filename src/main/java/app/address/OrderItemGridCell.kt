/*
 * Draws one grid cell per index as a full-width row: a 37dp drawable icon followed by a text label
 * padded 15dp from it. Each list entry is a pair whose first part is the label text and whose
 * second part is the drawable resource id. The label uses the theme's k typography, recoloured
 * with itemLabelColor.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.itemLabelColor

internal class OrderItemGridCell(
    private val items: List<Pair<String, Int>>,
) {
    /**
     * Looks up the pair at the grid index. The index must be below items.size, which holds when
     * the grid's item count is taken from this same list.
     */
    val content: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val it = items[index]
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(it.second), contentDescription = "", modifier = Modifier.size(37.dp))
            Text(
                text = it.first,
                modifier = Modifier.padding(start = 15.dp),
                style = MaterialTheme.typography.k.copy(color = MaterialTheme.colors.itemLabelColor),
            )
        }
    }
}
