/*
 * Calls LanguageChip on the supplied RowScope, passing icon, color, selection flag and click
 * handler unchanged.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun ActionButtonContent(
    rowScope: RowScope,
    iconRes: Int,
    color: Long,
    selected: Boolean,
    onClick: () -> Unit
) {
    rowScope.LanguageChip(iconRes, color, selected, onClick)
}
