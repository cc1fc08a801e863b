/*
 * Gives every lazy-list row the same content type, "item", so rows can reuse each other's
 * composition.
 */
package app.exam

import com.velbetia.keeper.api.bean.tkn.CurriculumKind

class ContentTypeProvider(private val items: List<CurriculumKind>) : (Int) -> String {
    override fun invoke(index: Int): String {
        (items.get(index))
        return "item"
    }
}
