/*
 * Fetches the detail-page banners and stores them in state as trainAd.
 */
package training.apply

import api.service.ApiService
import app.base.handleResponse

/**
 * 培训详情页Banner数据
 */
internal fun ApplyPayViewModel.getTrainDetailAd() {
    launch {
        handleResponse(ApiService.call {
            getDetailPageBanners()
        }) {
            setState(getState().copy(trainAd = it))
        }
    }
}
