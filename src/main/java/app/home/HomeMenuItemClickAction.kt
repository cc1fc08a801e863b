package app.home

import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler for the third ad menu in the home ad block.
 */
class HomeMenuItemClickAction(private val state: HomeViewState, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        val adMenus = state.adMenus
        // Does nothing while the list is null or has fewer than three entries.
        if (adMenus != null && adMenus.size >= 3) {
            val adMenu = adMenus[2]
            RouteManager.onClickEvent(
                scope,
                adMenu.clickEventType,
                adMenu.clickEventTarget,
                adMenu.url
            )
        }
    }
}
