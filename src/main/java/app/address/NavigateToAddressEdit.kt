/*
 * Callback that navigates the given controller to the "setting_address_edit" route.
 */
package app.address

import androidx.navigation.NavController

class NavigateToAddressEdit(
    private val navController: NavController,
) : Function0<Unit> {
    override fun `invoke`() {
        navController.navigate("setting_address_edit")
    }
}
