package app.resume.vm

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse

internal class RefreshResumeJob(
    private val viewModel: ResumeViewModel
) {

    suspend fun run() {
        // call() switches to the IO dispatcher and turns request failures into an error response
        val response = ApiService.call {
            viewModel.getService().refreshResume()
        }

        // A null payload leaves the state unchanged and shows no toast, so the success message
        // appears only when a resume was actually received.
        viewModel.handleResponse(response) { data ->
            data?.let {
                viewModel.state.value = viewModel.state.value.copy(resume = it)
                viewModel.send(ViewEvent.ShowToast("刷新成功"))
            }
        }
    }
}
