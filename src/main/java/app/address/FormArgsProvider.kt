/*
 * Returns the back stack entry captured at construction and reads no snapshot state.
 */
package app.address

import androidx.navigation.NavBackStackEntry

class FormArgsProvider(
    private val entry: NavBackStackEntry?,
) : Function0<NavBackStackEntry?> {
    override fun invoke(): NavBackStackEntry? {
        return entry
    }
}
