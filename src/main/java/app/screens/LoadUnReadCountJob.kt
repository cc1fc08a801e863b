package app.screens

import api.service.ApiService
import app.base.handleResponse

/**
 * Loads the unread message count into the UI state, then calls onDone whether or not the request
 * succeeded.
 */
class LoadUnReadCountJob(
    private val viewModel: CommonViewModel,
    private val onDone: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = ApiService.call { getUnreadCount() }
        viewModel.handleResponse(response) {
            // A null count is stored as 0, so the badge never reads a null value.
            viewModel.uiState.value = viewModel.getState().copy(msgCount = it ?: 0)
        }
        // Runs after the update, so on success onDone can already read the new count.
        onDone()
    }
}
