/*
 * Draws one grid option from a (number, label) pair and marks it selected when the shared text
 * state equals the label, so items with the same label all show as selected; the click is handled
 * by SelectOptionAction over that same state.
 */
package app.job.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ItemSelectionContent(
    private val item: Pair<Int, String>,
    private val selectedValue: MutableState<String>
) : @Composable LazyGridItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        val (_, second) = item
        val selected = selectedValue.value == item.second
        // remember has no keys, so the action built on first composition is kept even if a
        // different selectedValue is passed later.
        val onClick = remember { SelectOptionAction(selectedValue) }
        SelectableOption(
            text = second,
            selected = selected,
            onClick = onClick
        )
    }
}
