/*
 * A no-argument callback that forwards each call to the held controller.
 */
package app.address

import x4.i_2

class ControllerRefreshAction(
    private val controller: i_2
) : () -> Unit {
    override fun invoke() {
        controller.m()
    }
}
