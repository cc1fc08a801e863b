package app.exam.ui

import com.velbetia.keeper.api.bean.tkn.CurriculumKind

/** Forwards the (index, item) → Any selector to the given lambda against `items[index]`. */
class IndexedItemSelector(
    private val selector: (Int, CurriculumKind) -> Any,
    private val items: List<CurriculumKind>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        // Throws if i is outside items; the selector gets both index and item.
        val item = items[i]
        return selector(i, item)
    }
}
