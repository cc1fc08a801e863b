/*
 * Returns holder.form on each call, so callers always get its current value, possibly null.
 */
package app.address

import app.mine.vm.AddressForm
import app.mine.vm.AddressFormHolder

class ValueGetter(
    private val holder: AddressFormHolder
) : Function0<AddressForm?> {
    override fun invoke(): AddressForm? {
        return holder.form
    }
}
