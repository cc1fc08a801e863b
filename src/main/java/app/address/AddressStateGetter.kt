/*
 * Supplies the message view model's recipientAddress, read afresh on every call.
 */
package app.address

import app.mine.vm.MessageViewModel

class AddressStateGetter(
    private val address: MessageViewModel,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return address.getState().recipientAddress
    }
}
