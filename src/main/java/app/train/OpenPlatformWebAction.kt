/*
 * A no-argument action that navigates to the comm_web route, passing a fixed web address as its
 * url parameter.
 */
package app.train

import app.screens.navigateToRoute
import androidx.navigation.NavController

class OpenPlatformWebAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        val webUrl = "https://platform.example/h5/plain/pxbmfwxy"

        val params = listOf(
            Pair("url", webUrl)
        )

        navigator.navigateToRoute("comm_web", params)
    }
}
