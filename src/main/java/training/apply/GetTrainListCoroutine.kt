/*
 * Fetches the training list, then routes the response through handleResponse with
 * ApplyTrainListCoroutine as success handler.
 */
package training.apply

import app.base.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTrainListCoroutine(private val viewModel: SchoolDetailViewModel) {
	suspend operator fun invoke() {
		// The request runs on the IO dispatcher, and handling resumes afterwards.
		val response = withContext(Dispatchers.IO) {
			RequestTrainListCoroutine(viewModel)()
		}
		viewModel.handleResponse(response, onSuccess = ApplyTrainListCoroutine(viewModel)::invoke)
	}
}
