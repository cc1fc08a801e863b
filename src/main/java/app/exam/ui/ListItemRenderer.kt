package app.exam.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Calls the renderer with the index and the list element at that index.
class ListItemRenderer(
    renderer: IndexedItemRenderer,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * The renderer is stored as an untyped two-argument function, so the item is passed through as
     * Any?.
     */
    private val renderer: Function2<Int, Any?, Any?> = renderer

    override fun invoke(index: Int): Any? {
        // An index outside the list throws; nothing bounds-checks it here.
        val item = items.get(index)
        return renderer.invoke(index, item)
    }
}
