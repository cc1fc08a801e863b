/*
 * Fetches invitation banners and, through handleResponse, copies them into the view model's state,
 * turning a null payload into an empty list.
 */
package app.invite

import api.service.ApiService
import app.base.handleResponse

class BannerLoader(
    private val vm: RecordsViewModel
) {

    suspend operator fun invoke() {
        val response = ApiService.call { getInvitationBanners() }
        vm.handleResponse(response) { list ->
            vm.state = vm.state.copy(banners = list ?: emptyList())
        }
    }
}
