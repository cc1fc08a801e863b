/*
 * Makes a lazy-list row key by passing the index and the item at that index to keyProvider.
 */
package app.exam

import com.velbetia.keeper.api.bean.tkn.CurriculumKind

class FormField(
    private val keyProvider: (Int, CurriculumKind) -> Any,
    private val items: List<CurriculumKind>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return keyProvider(index, items.get(index))
    }
}
