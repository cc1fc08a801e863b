package app.resume.vm

import api.service.ApiService
import app.base.handleResponse

class LoadMyResume(private val viewModel: ResumeViewModel) {
    /**
     * Operator invoke lets callers run this as a plain function call.
     */
    suspend operator fun invoke() {
        // Runs the request on the IO dispatcher; failures come back as an error response
        val response = ApiService.call { viewModel.getService().getResume() }
        // Copying the current state replaces only the resume field, so other loaded fields such as
        // the certificate or experience stay intact.
        viewModel.handleResponse(response) { resume ->
            viewModel.state.value = viewModel.state.value.copy(resume = resume)
        }
    }
}
