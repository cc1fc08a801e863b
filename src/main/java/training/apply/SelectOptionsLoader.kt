package training.apply

import app.base.handleResponse
import api.service.ApiService
import com.velbetia.keeper.api.bean.BaseResponse

suspend fun ApplyOnlineViewModel.getSelectOption() {


    //获取select列表
    val trainType: BaseResponse<MutableList<SelectOption>> =
        ApiService.call { getService().getSelectOptions("trainType") }
    // A null or failed response skips the update, so the previous training types stay in state.
    handleResponse(trainType) { v: MutableList<SelectOption>? ->
        setState {
            copy(trainTypes = v)
        }
    }

    val area: BaseResponse<MutableList<SelectOption>> =
        ApiService.call { getService().getSelectOptions("area") }
    handleResponse(area) { v: MutableList<SelectOption>? ->
        setState {
            copy(areas = v)
        }
    }

    val school: BaseResponse<MutableList<SelectOption>> =
        ApiService.call { getService().getSelectOptions("school") }
    handleResponse(school) { v: MutableList<SelectOption>? ->
        setState {
            copy(schools = v)
        }
    }

    // The train list loads only after all three option lists have been requested, one after
    // another.
    getTrainList(false)
}
