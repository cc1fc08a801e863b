/*
 * Handles a tap on a home banner page by passing that banner's click type, target and url to
 * RouteManager in the given scope.
 */
package app.home

import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class BannerClickAction(
    private val bannerState: HomeViewState,
    private val scope: CoroutineScope
) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        // While the banner list is still null, the tap is ignored.
        bannerState.banners?.let {
            val item = it[index]
            RouteManager.onClickEvent(scope, item.clickEventType, item.clickEventTarget, item.url)
        }

    }
}
