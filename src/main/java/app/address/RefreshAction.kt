/*
 * Zero-argument callback that passes its CommonViewModel to CommonViewModel.loadDeliveryAddress
 * each time it runs.
 */
package app.address

import app.screens.CommonViewModel

class RefreshAction(private val refresher: CommonViewModel) : () -> Unit {
    override fun invoke() {
        CommonViewModel.loadDeliveryAddress(refresher)
    }
}
