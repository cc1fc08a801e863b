/*
 * Handles remark text: it rejects overlong input with a toast and otherwise stores it as
 * reasonDesc.
 */
package app.job.ui

import app.base.ViewEvent
import app.job.viewmodel.JobPostDetailViewModel

class RemarkInputHandler(val viewModel: JobPostDetailViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        // For example, 201 characters are rejected and 200 characters are stored.
        if (text.length > 200) {
            viewModel.send(ViewEvent.ShowToast("补充说明内容不能超过200个字。"))
        } else {
            viewModel.companyState.value = viewModel.reportParam.copy(reasonDesc = text)
        }
    }
}
