/*
 * Renders a blank spacer item in a lazy list at full parent width, with a height of itemPadding
 * pixels converted to dp.
 */
package app.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

internal class SpacerDividerItem(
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
