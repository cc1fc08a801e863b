/*
 * Routes an ad click by passing the first ad's click event type and target to RouteManager. When
 * the ad list is null or empty, both are null.
 */
package app.home

import app.screens.RouteManager
import app.mine.vm.MineViewModel
import kotlinx.coroutines.CoroutineScope

class AdClickAction(
    val scope: CoroutineScope,
    val viewModel: MineViewModel,
) : () -> Unit {

    override fun invoke() {
        val type = viewModel.adState.value.adList?.firstOrNull()?.clickEventType
        val target = viewModel.adState.value.adList?.firstOrNull()?.clickEventTarget
        RouteManager.onClickEvent(scope, type, target, null)
    }
}
