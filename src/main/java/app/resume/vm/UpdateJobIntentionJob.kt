/*
 * Saves a job-intention form through the service and then reacts to the response. run() makes the
 * request inside ApiService.call and passes the result to handleResponse. Inside that block it
 * shows a toast, starts a reload of the job intention, sends ResumeChangedEvent and calls
 * onSuccess last.
 */
package app.resume.vm

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse

internal class UpdateJobIntentionJob(
    private val viewModel: ResumeViewModel,
    private val request: JobIntentionForm,
    private val onSuccess: () -> Unit
) {

    /**
     * The form fields are passed by name to the service method.
     */
    suspend fun run() {
        val response = ApiService.call {
            viewModel.getService().saveJobIntention(
                id = request.id,
                boardPlace = request.boardPlace,
                jobType = request.jobType,
                otherRequirements = request.otherRequirements,
                routeType = request.routeType,
                salary = request.salary,
                salaryCurrency = request.salaryCurrency,
                shipType = request.shipType,
                tonnage = request.tonnage
            )
        }

        viewModel.handleResponse(response) {
            viewModel.send(ViewEvent.ShowToast("保存成功"))
            // The reload is handed to viewModel.launch rather than awaited, so the change event
            // and onSuccess go out without waiting for it.
            viewModel.launch(LoadJobIntention(viewModel))
            viewModel.send(ViewEvent.ResumeChangedEvent)
            onSuccess()
        }
    }
}
