/*
 * Fetches the banner list and then the menu list when the view model is created, and publishes
 * each result into a Compose state object. Each success builds a new state that keeps the other
 * list.
 */
package home.menu

import api.service.ApiService
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.common.HomeMenuItem

class MenuViewModel : BaseViewModel() {
    val state = mutableStateOf(MenuViewState())
    val getState: MenuViewState
        get() = state.value

    init {
        launch {
            // The menus are copied from the current state, so the banners can land without
            // clearing any menus already set.
            handle(ApiService.call { getService().getFrequentlyLinksBanner() }, {
                state.value = MenuViewState(
                    banners = it,
                    menus = getState.menus
                )
            }) { errorCode, errorMessage ->
                send(ViewEvent.DismissEvent)
                false
            }
            handle(ApiService.call { getService().getFrequentlyLinks() }, {
                state.value = MenuViewState(
                    banners = getState.banners,
                    menus = it
                )
            }) { errorCode, errorMessage ->
                send(ViewEvent.DismissEvent)
                false
            }
        }
    }

    /**
     * Each list stays null until its own call succeeds.
     */
    data class MenuViewState(
        val banners: List<BannerItem>? = null,
        val menus: List<HomeMenuItem>? = null
    )
}
