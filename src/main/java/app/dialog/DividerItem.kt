/*
 * Draws an empty lazy-list row as wide as the parent, with a height of itemPadding pixels turned
 * into dp through the given density. For example, 96f at density 3 gives 32dp.
 */
package app.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

internal class DividerItem(
    private val density: Density,
    private val itemPadding: Float
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(
            modifier = with(item) { Modifier.fillParentMaxWidth() }
                .height(with(density) { itemPadding.toDp() })
        )
    }
}
