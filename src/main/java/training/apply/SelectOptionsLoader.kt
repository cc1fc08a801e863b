/*
 * Requests the trainType, area and school option lists one after another from the API service,
 * passes each response to handleResponse to store its list in the view model's state, and then
 * loads the train list.
 */
package training.apply

import api.service.ApiService
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.train.SelOptionItem

suspend fun ApplyOnlineViewModel.getSelectOption() {


    //获取select列表
    val trainType: BaseResponse<List<SelOptionItem>> =
        ApiService.call { getService().getSelectOptions("trainType") }
    // Each update copies the current state, so lists stored by earlier steps are kept.
    handleResponse(trainType) { v: List<SelOptionItem>? ->
        setState(getState().copy(trainTypes = v))
    }

    val area: BaseResponse<List<SelOptionItem>> =
        ApiService.call { getService().getSelectOptions("area") }
    handleResponse(area) { v: List<SelOptionItem>? ->
        setState(getState().copy(areas = v))
    }

    val school: BaseResponse<List<SelOptionItem>> =
        ApiService.call { getService().getSelectOptions("school") }
    handleResponse(school) { v: List<SelOptionItem>? ->
        setState(getState().copy(schools = v))
    }

    // Reached only after all three option requests have returned.
    getTrainList(false)
}
