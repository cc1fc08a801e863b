package app.train

import app.screens.navigateToRoute
import x4.NavController2

/**
 * Opens the fixed web page through the shared comm_web route, passing its address as the url
 * parameter.
 */
class OpenPlatformWebAction(
    private val navigator: NavController2
) : () -> Unit {
    override fun invoke() {
        val webUrl = "https://platform.example/h5/plain/pxbmfwxy"

        val params = listOf(
            Pair("url", webUrl)
        )

        navigateToRoute(navigator, "comm_web", params)
    }
}
