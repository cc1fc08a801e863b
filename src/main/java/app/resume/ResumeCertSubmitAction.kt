/*
 * Checks the certificate form in the view model's state and, only if it passes, launches
 * UpdateSeamanCertLambda with that form and a callback that runs the given action; a failing form
 * is shown as a toast and nothing is submitted.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import app.resume.vm.ToastStringHandler
import app.resume.vm.UpdateSeamanCertLambda
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.Job

internal class ResumeCertSubmitAction(
    private val viewModel: ResumeViewModel,
    private val action: () -> Job
) : () -> Unit {
    override fun invoke() {
        val onSuccess = ResumeDelegateRunner(action)
        val form = viewModel.state.value.seamanCertForm
        // The first empty field in this order decides the message, and an empty string means every
        // field passed; otherOtherName is required only when certName is "其他".
        var invalidMessage = when {
            form.certName.isEmpty() -> "请选择证书类型名称"
            form.certName == "其他" && form.otherCertName.isEmpty() -> "请填写其他证书类型名称"
            form.issueDate.isEmpty() -> "请选择签发日期"
            form.dueDate.isEmpty() -> "请选择到期日期"
            else -> ""
        }
        if (invalidMessage.isEmpty()) {
            val issue = TimeUtils.string2Millis(form.issueDate, "yyyy-MM-dd")
            val due = TimeUtils.string2Millis(form.dueDate, "yyyy-MM-dd")
            // Equal dates fail too: the same day for both gives due == issue, so it is rejected.
            if (due <= issue) invalidMessage = "到期日期不能为早于或等于签发日期"
        }
        val validForm = if (invalidMessage.isNotEmpty()) {
            ToastStringHandler(viewModel)(invalidMessage)
            null
        } else form
        if (validForm != null) {
            viewModel.launch { UpdateSeamanCertLambda(viewModel, validForm, onSuccess)() }
        }
    }
}
