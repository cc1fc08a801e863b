/*
 * Applies mapper to the item at the given index of a snapshot state list, so it reads the list's
 * contents at call time.
 */
package app.address

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class MappedItemSelector(
    private val items: SnapshotStateList<out Any>,
    private val mapper: Function1<Any, Any>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return items[p1].let(mapper)
    }
}
