package app.address

import app.refresh.Refresher

class RefreshAction(private val refresher: Refresher) : () -> Unit {
    override fun invoke() {
        // Each call triggers one refresh on the given refresher.
        refresher.refresh()
    }
}
