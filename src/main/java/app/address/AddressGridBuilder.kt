/*
 * Fills a lazy grid with the entries of featureList(selectable), using per-index key and
 * content-type lookups, and draws each entry with OrderItemGridCell.
 */
package app.address

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal class AddressGridBuilder(
    private val selectable: Boolean,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {
        val list = featureList(selectable)
        p1.items(
            count = list.size,
            key = ItemKeyLambda(IndexIdentityLambda, list),
            contentType = ItemAccessor(list),
            itemContent = OrderItemGridCell(list).content,
        )
    }
}
