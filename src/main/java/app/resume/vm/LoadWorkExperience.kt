package app.resume.vm

import api.service.ApiService
import app.base.handleResponse

class LoadWorkExperience(private val viewModel: ResumeViewModel) {
    /**
     * Operator invoke lets callers run this as a plain function call.
     */
    suspend operator fun invoke() {
        // Runs the request on the IO dispatcher; failures come back as an error response
        val response = ApiService.call { viewModel.getService().getWorkExperienceList() }
        // Copying the current state replaces only workExperience, so other loaded fields such as
        // the resume or certificate stay intact.
        viewModel.handleResponse(response) { workExperience ->
            viewModel.state.value = viewModel.state.value.copy(workExperience = workExperience)
        }
    }
}
