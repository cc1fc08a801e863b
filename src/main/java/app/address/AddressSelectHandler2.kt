package app.address

import androidx.navigation.NavController
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.user.RecipientAddress

/**
 * Opens the address edit screen with the chosen address passed as the "address" argument.
 */
class AddressSelectHandler2(
    private val navigator: NavController
) : Function1<RecipientAddress, Unit> {
    override fun invoke(address: RecipientAddress) {
        val args = listOf("address" to address)
        // No navigation options, so this path navigates the same way as the other route to that
        // screen (NavigateToAddressEdit).
        navigator.navigateToRoute(
            route = "setting_address_edit",
            args = args
        )
    }
}
