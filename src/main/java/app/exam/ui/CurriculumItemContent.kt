package app.exam.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.velbetia.keeper.api.bean.tkn.CurriculumKind


// List row for a curriculum kind; clicking it selects that row's index
/**
 * The index comes from the lazy list and must be within kinds. Otherwise the lookup throws.
 */
@Composable
fun CurriculumItemContent(
    kinds: List<CurriculumKind>,
    selectedIndex: MutableIntState,
    i: Int,
) {
    val item = kinds[i]
    // The row shows as selected only when the shared index equals this row, so selecting one
    // row deselects the previous one.
    ChoiceChip(selectedIndex.intValue == i, item.name) {
        selectedIndex.intValue = i
    }
}
