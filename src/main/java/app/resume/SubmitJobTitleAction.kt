/*
 * Validates the job-intention form on submit. An empty jobType shows a fixed prompt as a toast.
 * Otherwise UpdateJobIntentionJob is launched in the view model with the form and a dismiss
 * callback.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import app.resume.vm.ToastTextHandler
import app.resume.vm.UpdateJobIntentionJob
import kotlinx.coroutines.Job

internal class SubmitJobTitleAction(private val viewModel: ResumeViewModel, private val onConfirm: () -> Job) :
    () -> Unit {
    override fun invoke() {
        val dismiss = JobCallbackWrapper(onConfirm)
        val form = viewModel.state.value.jobIntentionForm
        val showToast = ToastTextHandler(viewModel)
        val error = if (form.jobType.isEmpty()) "请选择意向职位" else ""
        // A missing job type shows a toast instead of submitting the form
        val submitForm = if (error.isNotEmpty()) {
            showToast(error)
            null
        } else {
            form
        }
        // The form read at click time is the one passed, so later state changes do not alter this
        // submission.
        if (submitForm != null) viewModel.launch { UpdateJobIntentionJob(viewModel, submitForm, dismiss).run() }
    }
}
