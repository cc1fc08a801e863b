/*
 * Lets an index-based callback reuse a PointOrder function by passing it items[index]; the index
 * must be in range.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.point.PointOrder

internal class IndexedOrderMapper(
    private val items: List<PointOrder>,
    private val delegate: Function1<PointOrder, Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return delegate(items[index])
    }
}
