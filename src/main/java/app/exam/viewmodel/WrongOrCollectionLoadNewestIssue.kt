/*
 * Loads the newest issue for the user's last chosen curriculum into a MissedOrCollectedViewModel.
 * The request runs on the IO dispatcher, and handleResponse routes the data to
 * WrongOrCollectionLoadNewestIssueUpdate.
 */
package app.exam.viewmodel

import app.session.UserSession
import app.base.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WrongOrCollectionLoadNewestIssue(private val viewModel: MissedOrCollectedViewModel) {
    suspend operator fun invoke() {
        // A missing profile or a missing chosen curriculum ends the load silently, so no request
        // is made.
        val profile = UserSession.loadUserProfile() ?: return
        val curriculumId = profile.lastChoiceCurriculum ?: return
        val response = withContext(Dispatchers.IO) {
            WrongOrCollectionIssueRequest(viewModel, curriculumId.toInt()).invoke()
        }
        viewModel.handleResponse(response) {
            WrongOrCollectionLoadNewestIssueUpdate(viewModel).invoke(it)
        }
    }
}
