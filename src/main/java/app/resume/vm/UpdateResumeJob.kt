/*
 * Saves the resume form through the service and then reacts to the response. run() sends the form
 * fields inside ApiService.call and passes the result to handleResponse. Inside that block it
 * shows a toast, starts a reload of the resume, sends ResumeChangedEvent and calls onSuccess last.
 */
package app.resume.vm

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse

internal class UpdateResumeJob(
    private val viewModel: ResumeViewModel,
    private val request: ResumeForm,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        val response = ApiService.call {
            // The arguments are positional, so their order must match saveResume's parameter
            // order. bodyWeight and stature are converted with toInt() before they are passed.
            viewModel.getService().saveResume(
                request.id,
                request.birthday,
                request.bodyWeight.toInt(),
                request.certJob,
                request.certLevel,
                request.certRoute,
                request.domicileCity,
                request.domicileCounty,
                request.domicileProvince,
                request.educationalLevel,
                request.englishLevel,
                request.graduationSchool,
                request.idCardNo,
                request.name,
                request.nativePlace,
                request.resumeHead,
                request.sex,
                request.phoneNumber,
                request.specialCert,
                request.stature.toInt()
            )
        }

        viewModel.handleResponse(response) {
            viewModel.send(ViewEvent.ShowToast("保存成功"))
            // The resume reload is started through viewModel.launch and is not awaited here.
            viewModel.launch { LoadMyResume(viewModel)() }
            viewModel.send(ViewEvent.ResumeChangedEvent)
            onSuccess()
        }
    }
}
