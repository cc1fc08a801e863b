/*
 * Renders AddressPage with a NavController made from the current context and a new
 * CommonViewModel, neither kept across recompositions.
 */
package app.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.screens.CommonViewModel

@Composable
fun AddressScreenWrapper() {
    AddressPage(navCtrl = NavController(LocalContext.current), commonViewModel = CommonViewModel())
}
