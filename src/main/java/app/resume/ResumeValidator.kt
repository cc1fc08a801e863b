/*
 * Validates the work experience form before saving. An empty start date, end date or job type,
 * checked in that order, or an end date not after the start date, produces a toast. Otherwise
 * UpdateWorkExperienceLambda is launched through state.launch, with onDone wrapped so that its Job
 * is dropped.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import app.resume.vm.ToastLambda
import app.resume.vm.UpdateWorkExperienceLambda
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.Job

internal class ResumeValidator(
    private val state: ResumeViewModel,
    private val onDone: () -> Job,
) : () -> Unit {
    override fun invoke() {
        val doneAction = JobCallbackWrapper(onDone)
        val form = state.state.value.workExperienceForm
        val toast = ToastLambda(state)
        val message = when {
            form.startDate.isEmpty() -> "请选择任职日期"
            form.endDate.isEmpty() -> "请选择解职日期"
            form.jobType.isEmpty() -> "请选择职位"
            else -> ""
        }.ifEmpty {
            if (TimeUtils.string2Millis(form.startDate, "yyyy-MM-dd") >= TimeUtils.string2Millis(
                    form.endDate, "yyyy-MM-dd"
                )
            ) {
                "解职日期不能为早于或等于任职日期"
            } else ""
        }
        // On a validation error show it and skip the update
        val formTakeIf = if (message.isNotEmpty()) {
            toast.invoke(message)
            null
        } else form
        if (formTakeIf != null) {
            state.launch { UpdateWorkExperienceLambda(state, formTakeIf, doneAction)() }
        }
    }
}
