/*
 * Renders ApplyPage with a new NavHostController built from the current context, not kept across
 * recompositions.
 */
package app.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

@Composable
fun ApplyPageHost() {
    ApplyPage(navCtrl = NavHostController(LocalContext.current))
}
