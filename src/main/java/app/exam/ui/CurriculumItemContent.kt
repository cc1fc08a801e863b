package app.exam.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

// List row for a curriculum kind; clicking it selects that row's index
class CurriculumItemContent(
    val kinds: List<CurriculumKind>,
    val selectedIndex: MutableIntState
) : Function4<LazyItemScope?, Int, Composer?, Int, Unit> {


    /**
     * The index comes from the lazy list and must be within kinds. Otherwise the lookup throws.
     */
    override fun invoke(listItemScope: LazyItemScope?, i: Int, composer: Composer?, i2: Int) {
        val item = kinds[i]
        // The row shows as selected only when the shared index equals this row, so selecting one
        // row deselects the previous one.
        CurriculumItem(selectedIndex.intValue == i, item.name) {
            selectedIndex.intValue = i
        }
    }
}
