/*
 * Turns a recommend item tap into RouteManager.onClickEvent, passing its clickEventType and
 * clickEventTarget, the held scope, and null.
 */
package app.home

import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class RecommendClickHandler(private val scope: CoroutineScope) : (com.velbetia.keeper.api.bean.common.RecommendItem) -> Unit {
    override fun invoke(item: com.velbetia.keeper.api.bean.common.RecommendItem) {
        val type = item.clickEventType
        val value = item.clickEventTarget
        RouteManager.onClickEvent(scope, type, value, null)
    }
}
