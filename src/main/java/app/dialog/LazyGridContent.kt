/*
 * Fills a grid through p1.c with the item count, an optional key callback, an EmptyItemLambda and
 * a content lambda that wraps IndexedOptionRow.
 */
package app.dialog

import a0.r0_2
import y0.a_2

internal class LazyGridContent(
   private val items: List<Pair<Int, Boolean>>,
   private val selectedIndex: Int,
   private val onItemClick: (Int) -> Unit,
   ) : (r0_2) -> Unit {
   override fun invoke(p1: r0_2) {
      val keySelector = CertPayViewModel
      val size = items.size
      // The key callback exists only when CertPayViewModel is non-null; otherwise null goes in its
      // place.
      val indexedItemKey = keySelector?.let { IndexedItemCallback(it, items) }
     val  emptyItemNoOp = EmptyItemLambda(items)
    val indexedItemOptionRow= IndexedOptionRow(items, selectedIndex, onItemClick)
      // Each cell marks the item at selectedIndex and reports clicks through onItemClick.
      val itemContent = a_2(1229287273, indexedItemOptionRow, true)
      p1.c(
         size,indexedItemKey, null,emptyItemNoOp,itemContent
      )
   }
}
