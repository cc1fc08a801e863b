package app.hospital.physical

import app.base.handleResponse
import api.service.ApiService
import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import com.velbetia.keeper.api.bean.physical.PhysicalInfo

/**
 * Loads the physical exams of the hospital shown on the hospital detail screen into
 * [HospitalUiState.physicalList]; the hospital itself is the one passed to the screen.
 */
class HospitalDetailLoader(
    private val info: HospitalInfo,
    private val viewModel: HospitalViewModel
) {

    suspend operator fun invoke() {
        // Exams of this hospital only (hId); page and size are left to the server's defaults
        val response = ApiService.call { getPhysicalPage(null, info.id, null, null, null, null) }
        // Unlike the point loaders, there is no null check here, so a null list passed in is
        // stored as null.
        viewModel.handleResponse(response) { list: List<PhysicalInfo>? ->
            viewModel.state.value = viewModel.getState().copy(physicalList = list)
        }
    }
}
