/*
 * Callback for an address entry that reports the address id to onSelect unless that address is
 * already the first choice.
 */
package app.address

import com.velbetia.keeper.api.bean.user.RecipientAddress

internal class SelectAddressAction(
    private val address: RecipientAddress,
    private val onSelect: (id: Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // firstChoice is compared with true, so both null and false trigger onSelect; only true
        // does nothing.
        when (address.firstChoice != true) {
            true -> this@SelectAddressAction.onSelect(address.id)
            else -> {}
        }
    }
}
