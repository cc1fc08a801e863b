/*
 * Key function for indexed lists that ignores the index and returns the item's id.
 */
package app.exam.ui

import com.velbetia.keeper.api.bean.tkn.CurriculumKind

object CurriculumKeySelector : (Int, CurriculumKind.Curriculum) -> Any { override fun invoke(index: Int, item: CurriculumKind.Curriculum) = item.id }
