/*
 * Validates the basic-info form before saving it. Fields are checked in a fixed order, and only
 * the first empty one is shown as a toast before the method returns. When every check passes, it
 * launches UpdateResumeJob on the view model with the form, using a DelegateSecondAction that
 * wraps onComplete as the success handler.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import app.resume.vm.ToastMessageHandler
import app.resume.vm.UpdateResumeJob
import kotlinx.coroutines.Job

class ResumeSaveAction(
    private val viewModel: ResumeViewModel,
    private val onComplete: () -> Job
) : () -> Unit {
    override fun invoke() {
        val handler = DelegateSecondAction(onComplete)
        val form = viewModel.getState().resumeForm
        val errorMessage = when {
            form.resumeHead.isEmpty() -> "请上传真实照片"
            form.name.isEmpty() -> "请输入姓名"
            form.sex.isEmpty() -> "请选择性别"
            form.birthday.isEmpty() -> "请选择出生年月"
            form.idCardNo.isEmpty() -> "请输入身份证号"
            form.nativePlace.isEmpty() -> "请输入籍贯"
            // Residence fails only when city, county and province are all null or empty, so
            // filling any one of them is enough.
            form.domicileCity.isNullOrEmpty() && form.domicileCounty.isNullOrEmpty() && form.domicileProvince.isNullOrEmpty() -> "请选择现居住地"
            form.stature.isEmpty() -> "请选择身高"
            form.bodyWeight.isEmpty() -> "请选择体重"
            form.phoneNumber.isEmpty() -> "请填写手机号"
            else -> ""
        }
        if (errorMessage.isNotEmpty()) {
            ToastMessageHandler(viewModel).invoke(errorMessage)
            return
        }
        viewModel.launch {
            UpdateResumeJob(
                viewModel = viewModel,
                request = form,
                onSuccess = handler
            ).run()
        }
    }
}
