/*
 * Looks up the address at an index and passes both the index and the item to the selector,
 * returning its result.
 */
package app.address

import com.velbetia.keeper.api.bean.user.RecipientAddress

class AddressItemProvider(
    private val selector: OrderIdSelector,
    private val items: List<RecipientAddress>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return selector.invoke(p1, items[p1])
    }
}
