package app.resume.vm

import api.service.ApiServices
import app.base.ViewEvent
import base.handleResponse

internal class UpdateJobIntentionJob(
    private val viewModel: ResumeViewModel,
    private val request: JobIntentionForm,
    private val onSuccess: () -> Unit
) {

    /**
     * The form fields are passed positionally, so their order must match the service method's
     * parameter order.
     */
    suspend fun run() {
        val response = ApiServices.call {
            viewModel.getService().updateJobIntention(
                request.id,
                request.boardPlace,
                request.jobType,
                request.otherRequirements,
                request.routeType,
                request.salary,
                request.shipType,
                request.tonnage,
                request.workArea
            )
        }

        // On success the steps run in this order: toast, launch a reload of the job intention,
        // send the logout event, then the caller's callback.
        viewModel.handleResponse(response) {
            viewModel.send(ViewEvent.ShowToast("保存成功"))
            viewModel.launch(LoadJobIntention(viewModel))
            viewModel.send(ViewEvent.LogoutEvent)
            onSuccess()
        }
    }
}
