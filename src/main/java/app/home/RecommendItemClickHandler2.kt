/*
 * Sends a tapped recommendation to RouteManager.onClickEvent with the captured coroutine scope,
 * the item's click event type and target, and null as the last argument.
 */
package app.home

import com.velbetia.keeper.api.bean.common.RecommendItem
import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

internal class RecommendItemClickHandler2(
    private val router: CoroutineScope
) : Function1<RecommendItem, Unit> {

    override fun invoke(item: RecommendItem) {
        RouteManager.onClickEvent(
            router,
            item.clickEventType,
            item.clickEventTarget,
            null
        )
    }
}
