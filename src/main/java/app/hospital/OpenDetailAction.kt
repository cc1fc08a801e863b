/*
 * Click handler that opens the "hospital_detail" route with single-top navigation, passing the
 * view model's current hospital as the "info" argument.
 */
package app.hospital

import androidx.navigation.navOptions

import androidx.navigation.NavController

import app.screens.navigateToRoute

import app.hospital.physical.PhysicalDetailViewModel

class OpenDetailAction(
    private val viewModel: PhysicalDetailViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // While hospitalInfo is null, the click does nothing.
        viewModel.currentState.hospitalInfo?.let { info ->
            val args = listOf("info" to info)
            val options = navOptions(DetailNavOptions)
            navController.navigateToRoute("hospital_detail", args, options)
        }
    }
}
