/*
 * Keeps a single web-page destination body that each graph can register, fed by the "url" route
 * argument.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.cms.WebPageScreen

/** Destination contents shared by every NavHost graph. */
object NavGraphSingletons {
    val commWebContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val url = entry.arguments?.getString("url")
        if (url != null) {
            // Nothing is composed when the entry has no url argument, so that destination shows
            // blank.
            WebPageScreen(url = url)
        }
    }
}
