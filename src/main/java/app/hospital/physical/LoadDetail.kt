/*
 * Fetches the hospital record and the service notice one after another, then reports a view of the
 * given item. Each result is merged by copying the current state, which is re-read every time, so
 * the notice write keeps the hospital info written before it.
 */
package app.hospital.physical

import app.base.handleResponse
import api.service.ApiService
import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import com.velbetia.keeper.api.bean.physical.PhysicalInfo

class LoadDetail(
    private val info: PhysicalInfo,
    private val viewModel: PhysicalDetailViewModel
) {

    suspend operator fun invoke() {
        // Load hospital info
        viewModel.currentState.physicalInfo?.hid?.let { hid ->
            val response = ApiService.call { viewModel.getService().getHospitalDetail(id = hid.toInt()) }
            viewModel.handleResponse(response) { hospitalInfo: HospitalInfo? ->
                viewModel.state.value = viewModel.currentState.copy(hospitalInfo = hospitalInfo)
            }
        }

        // Load notice
        val noticeResponse = ApiService.call { viewModel.getService().getServiceNotice() }
        viewModel.handleResponse(noticeResponse) { notice: String? ->
            viewModel.state.value = viewModel.currentState.copy(notice = notice)
        }

        // Result is not used
        ApiService.call { viewModel.getService().addViewCount(id = info.id) }
    }
}
