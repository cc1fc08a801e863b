/*
 * Click action that passes the second ad menu entry's event type, target and url to
 * RouteManager.onClickEvent together with scope.
 */
package app.home

import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class OpenSecondMenuItemAction(private val state: HomeViewState,
                               private val scope: CoroutineScope) :
    Function0<Unit> {
    override fun invoke() {
        val adMenus = state.adMenus
        // With a null list or fewer than two entries the click does nothing, unlike the first-item
        // action, which throws in that case.
        if (adMenus != null && adMenus.size>=2){
            val menuItem = adMenus.get(1)
            RouteManager.Companion.onClickEvent(
                scope = scope,
                clickEventType = menuItem.clickEventType,
                clickEventTarget = menuItem.clickEventTarget,
                videoImage = menuItem.url
            )
        }
     }
}
