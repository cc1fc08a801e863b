/*
 * Navigates the stored controller to the "setting_address" route when invoked, typed as
 * Function0<Unit>.
 */
package app.pointorder

import androidx.navigation.NavController

class OpenAddressSettingsB(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("setting_address")
    }
}
