/*
 * Fetches the sign-in calendar through the view model's service and stores it as signDays in the
 * view model's state.
 */
package app.integral

import api.service.ApiService
import app.base.handleResponse

/**
 * Reloads the sign-in calendar into the view model state.
 */
class SignCalendarLoader(
    private val viewModel: IntegralSignViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = ApiService.call { viewModel.getService().getSignInCalendar() }
        viewModel.handleResponse(response) { data ->
            if (data != null) {
                viewModel.state.value = viewModel.state.value.copy(signDays = data)
            }
        }
    }
}
