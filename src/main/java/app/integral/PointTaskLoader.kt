/*
 * Fetches the user's point tasks through the view model's service and copies them into its state
 * when the response brings data.
 */
package app.integral

import api.service.ApiService
import app.base.handleResponse

/**
 * Reloads the user's point tasks into the view model state.
 */
class PointTaskLoader(
    private val viewModel: IntegralSignViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = ApiService.call { viewModel.getService().getMyPointTasks() }
        viewModel.handleResponse(response) { data ->
            if (data != null) {
                viewModel.state.value = viewModel.state.value.copy(pointTasks = data)
            }
        }
    }
}
