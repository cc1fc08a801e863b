package app.resume.vm

import api.service.ApiService
import app.base.handleResponse

class LoadSeamanCert(private val viewModel: ResumeViewModel) {
    /**
     * Operator invoke lets callers run this as a plain function call.
     */
    suspend operator fun invoke() {
        // Runs the request on the IO dispatcher; failures come back as an error response
        val response = ApiService.call { viewModel.getService().getSeamanCertList() }
        // Copying the current state replaces only seamanCert, so other loaded fields such as the
        // resume or work experience stay intact.
        viewModel.handleResponse(response) { cert ->
            viewModel.state.value = viewModel.state.value.copy(seamanCert = cert)
        }
    }
}
