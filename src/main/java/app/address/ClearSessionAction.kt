/*
 * Wraps a navigation controller as a callback that pops one back stack entry per call.
 */
package app.address

import nav.NavController2

internal class ClearSessionAction(
    private val session: NavController2
) : () -> Unit {
    override fun invoke() {
        session.popBackStack()
    }
}
