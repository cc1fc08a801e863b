/*
 * Loads the newest issue for the user's last chosen curriculum. The profile comes from
 * UserSession, and WeekIssueRequest runs on the IO dispatcher. handleResponse then passes the data
 * to WeekLoadNewestIssueUpdate.
 */
package app.exam.viewmodel

import app.session.UserSession
import app.base.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeekLoadNewestIssue(private val viewModel: WeekViewModel) {
    suspend operator fun invoke() {
        // If there is no profile or no chosen curriculum, the method returns without sending a
        // request and the state stays as it was.
        val profile = UserSession.loadUserProfile() ?: return
        val curriculumId = profile.lastChoiceCurriculum ?: return
        val response = withContext(Dispatchers.IO) {
            WeekIssueRequest(viewModel, curriculumId.toInt()).invoke()
        }
        viewModel.handleResponse(response) {
            WeekLoadNewestIssueUpdate(viewModel).invoke(it)
        }
    }
}
