/*
 * Handles a banner tap by index: it reads the current trainAd list from the view model and hands
 * that entry's click type, target and url to RouteManager, along with the held coroutine scope.
 */
package app.train

import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope
import training.apply.ApplyPayViewModel

class BannerClickHandler(val bannerState: ApplyPayViewModel, val context: CoroutineScope) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // A null list skips the click entirely; an index outside the list throws
        // IndexOutOfBoundsException from list[index].
        bannerState.getState().trainAd?.let { list ->
            val item = list[index]
            RouteManager.onClickEvent(context, item.clickEventType, item.clickEventTarget, item.url)
        }
    }
}
