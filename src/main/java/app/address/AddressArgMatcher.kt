/*
 * Yields a Boolean key that is true only when the captured back stack entry's route is
 * "setting_address_edit".
 */
package app.address

import androidx.navigation.NavBackStackEntry

class AddressArgMatcher(
    private val entry: NavBackStackEntry?,
) : Function1<NavBackStackEntry?, Boolean> {
    override fun invoke(it: NavBackStackEntry?): Boolean {
        return entry?.destination?.route == "setting_address_edit"
    }
}
