/*
 * Maps a list index to the key OrderIdKey gives for the order at that index, which is the order's
 * id.
 */
package app.address

import com.velbetia.keeper.api.bean.order.OrderInfo
import kotlin.jvm.internal.Lambda

class IndexedItemLambda(
    itemContent: OrderIdKey,
    private val items: List<OrderInfo>
) : Lambda<Any>(1), Function1<Int, Any> {

    private val itemContent: Function2<Int, OrderInfo, Any> = itemContent

    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException; the index is boxed to fit the
        // Function2 signature.
        return itemContent.invoke(Integer.valueOf(index), items[index])
    }
}
