/*
 * Click action that passes the first ad menu entry's event type, target and url to RouteManager.
 * adMenus must be non-null and non-empty, or the click throws.
 */
package app.home

import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class OpenFirstMenuItemAction(private val state: HomeViewState,
                              private val scope: CoroutineScope) :
    Function0<Unit> {
    override fun invoke() {
        val it = state.adMenus!!.get(0)
        RouteManager.Companion.onClickEvent(
            scope = scope,
            clickEventType = it.clickEventType,
            clickEventTarget = it.clickEventTarget,
            videoImage = it.url
        )
     }
}
