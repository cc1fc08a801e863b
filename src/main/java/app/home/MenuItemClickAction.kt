/*
 * A click callback for one home menu item that passes the item's click type, target and url to
 * RouteManager in the given scope.
 */
package app.home

import app.screens.RouteManager
import com.velbetia.keeper.api.bean.common.HomeMenuItem
import kotlinx.coroutines.CoroutineScope

class MenuItemClickAction(private val scope: CoroutineScope, private val item: HomeMenuItem) :
    () -> Unit {

    override fun invoke() {
        RouteManager.onClickEvent(scope, item.clickEventType, item.clickEventTarget, item.url)
    }

}
