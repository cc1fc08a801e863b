package app.address

import androidx.navigation.NavController
import app.base.ViewEvent
import app.screens.CommonViewModel

internal class AddressEventHandler(
    private val presenter: NavController,
    private val session: CommonViewModel,
) : Function1<ViewEvent, Unit> {
    /**
     * Dismiss pops the back stack, Confirm reloads the address list, and any other event is
     * ignored.
     */
    override fun invoke(p1: ViewEvent) {
        when (p1) {
            ViewEvent.DismissEvent -> {
                presenter.popBackStack()
            }
            ViewEvent.ConfirmEvent -> {
                CommonViewModel.loadDeliveryAddress(session)
            }
            else -> {}
        }
    }
}
