/*
 * Click callback that navigates the stored controller to the "setting_address" route.
 */
package app.pointorder

import androidx.navigation.NavController

class OpenAddressSettings(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("setting_address")
    }
}
