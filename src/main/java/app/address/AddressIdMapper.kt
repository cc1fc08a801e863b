/*
 * Turns a recipient address into the string form of its id, so an id of 42 gives "42".
 */
package app.address

import com.velbetia.keeper.api.bean.user.RecipientAddress

object AddressIdMapper : Function1<RecipientAddress, String> {
    override fun invoke(p1: RecipientAddress): String {
        return p1.id.toString()
    }
}
