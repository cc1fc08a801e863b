/*
 * Action that opens a fixed site address inside the app's "comm_web" route.
 */
package app.settings

import androidx.navigation.NavHostController
import app.screens.navigateToRoute

class OpenBeianAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigateToRoute("comm_web",
            listOf("url" to "https://beian.miit.gov.cn"))
    }

}
