/*
 * Turns a tap on a banner page into a routing call: the page index picks the banner from the view
 * model's current state, and its click type, target and url go to RouteManager.
 */
package app.invite2

import app.invite.RecordsViewModel
import app.screens.RouteManager
import com.velbetia.keeper.api.bean.common.BannerItem
import kotlinx.coroutines.CoroutineScope

/** 处理Banner点击事件 */
class BannerClickHandler(private val viewModel: RecordsViewModel, private val scope: CoroutineScope) : (Int) -> Unit {
  override fun invoke(index: Int) {
    // The index must fall inside the current banners list, or this lookup throws.
    val item: Any? = viewModel.state.banners[index]
    val banner: BannerItem = item as BannerItem
    val eventType: String? = banner.clickEventType
    val eventTarget: String? = banner.clickEventTarget
    val bannerUrl: String = banner.url
    RouteManager.Companion.onClickEvent(scope, eventType, eventTarget, bannerUrl)
  }
}
