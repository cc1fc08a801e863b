/*
 * Forwards index, total and the selection callback unchanged to SelectCurriculumAction.
 */
package app.exam

import androidx.compose.runtime.Composable

@Composable
fun IndexedSelectionContent(
        index: kotlin.Int,
        total: kotlin.Int,
        onSelect: (kotlin.Int) -> Unit,
) {
    SelectCurriculumAction(
        index = index,
        total = total,
        onSelect = onSelect
    )
}
