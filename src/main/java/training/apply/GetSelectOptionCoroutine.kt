package training.apply

import api.service.ApiService
import app.base.handleResponse

class GetSelectOptionCoroutine(private val viewModel: SchoolsViewModel) {
    suspend fun run() {
        // call switches to the IO dispatcher and maps network errors to a failed response
        val it = ApiService.call {
            viewModel.getService().getSelectOptions("area")
        }
        // A null or empty list leaves the state unchanged and skips the school list load.
        viewModel.handleResponse(it) { list ->
            if (!list.isNullOrEmpty()) {
                // aId must be set before getSchoolList runs, so that the load uses the first
                // option's key.
                viewModel.setUiState(viewModel.getUiState().copy(
                    options = list,
                    aId = list.first().key
                ))
                viewModel.getSchoolList(false)
            }
        }
    }

}
