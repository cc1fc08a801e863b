/*
 * Key selector that ignores the index and returns the item's id.
 */
package app.exam.ui

import com.velbetia.keeper.api.bean.tkn.CurriculumKind

object CurriculumKindIdSelector : (Int, CurriculumKind) -> Any {
    override fun invoke(index: Int, item: CurriculumKind): Any = item.id
}
