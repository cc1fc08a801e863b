/*
 * Builds a banner click handler that looks up the tapped banner at click time and passes its event
 * type, target and url to RouteManager.
 */
package app.pointorder

import app.integral.IntegralRecordViewModel
import app.screens.RouteManager
import com.velbetia.keeper.api.bean.common.BannerItem
import kotlinx.coroutines.CoroutineScope

fun BannerClickAction(viewModel: IntegralRecordViewModel, scope: CoroutineScope): (Int) -> Unit {
    return { index ->
        val banner: BannerItem = viewModel.state.banners[index]
        RouteManager.onClickEvent(scope, banner.clickEventType, banner.clickEventTarget, banner.url)
    }
}
