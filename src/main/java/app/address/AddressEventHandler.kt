package app.address

import androidx.navigation.NavController
import app.base.ViewEvent
import app.screens.BaseViewModel

internal class AddressEventHandler(
    private val presenter: NavController,
    private val session: BaseViewModel,
) : Function1<ViewEvent, Unit> {
    /**
     * Dismiss calls m on the navigator, Confirm reloads the session, and any other event is
     * ignored.
     */
    override fun invoke(p1: ViewEvent) {
        when (p1) {
            ViewEvent.DismissEvent -> {
                presenter.m()
            }
            ViewEvent.ConfirmEvent -> {
                session.reload()
            }
            else -> {}
        }
    }
}
