package app.settings

import app.navigation.navigateToRoute
import x4.m0_2

/**
 * Opens the filing lookup site in the shared in-app web route.
 */
class OpenBeianAction(private val navController: m0_2) : () -> Unit {

    override fun invoke() {
        navigateToRoute(navController, "comm_web",
            listOf("url" to "https://beian.miit.gov.cn"))
    }

}
