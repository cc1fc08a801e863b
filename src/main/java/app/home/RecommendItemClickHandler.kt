/*
 * Turns a click on a recommended item into navigation by passing the item's click event type and
 * target to RouteManager on the held scope.
 */
package app.home

import com.velbetia.keeper.api.bean.common.RecommendItem
import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class RecommendItemClickHandler(val scope: CoroutineScope) : (RecommendItem) -> Unit {

    override fun invoke(it: RecommendItem) {
        val item = it
        val type = item.clickEventType
        val target = item.clickEventTarget
        RouteManager.onClickEvent(scope, type, target, null)
    }
}
