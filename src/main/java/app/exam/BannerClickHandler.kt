/*
 * Handles a banner tap. It looks up the banner at the tapped index and passes that banner's click
 * event type, target and url to RouteManager within the given scope.
 */
package app.exam

import app.exam.viewmodel.FViewState
import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class BannerClickHandler(private val state: FViewState, private val scope: CoroutineScope) : (Int) -> Unit {
    override fun invoke(index: Int) {
        state.banners?.let { banners ->
            val bannerItem = banners[index]
            RouteManager.onClickEvent(scope, bannerItem.clickEventType, bannerItem.clickEventTarget, bannerItem.url)
        }
    }
}
