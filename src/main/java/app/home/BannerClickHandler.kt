/*
 * Routes a tapped banner page to RouteManager, using the click type, target and url of that banner
 * in the BannerViewModel's current ui state.
 */
package app.home

import app.banner.BannerViewModel
import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class BannerClickHandler(
    private val viewModel: BannerViewModel,
    private val scope: CoroutineScope
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val data = viewModel.uiState.banners.get(index)
        RouteManager.onClickEvent(scope, data.clickEventType, data.clickEventTarget, data.url)
    }

}
