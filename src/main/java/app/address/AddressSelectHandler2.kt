package app.address

import androidx.navigation.NavController
import androidx.navigation.navOptions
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
        // Navigation options come from the shared address edit options, so this path navigates the
        // same way as other routes to that screen.
        val options = navOptions(AddressEditNavOptions)
        navigateToRoute(
            navController = navigator,
            route = "setting_address_edit",
            args = args,
            navOptions = options
        )
    }
}
