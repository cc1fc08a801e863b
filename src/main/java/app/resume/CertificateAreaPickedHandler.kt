/*
 * Stores a picked certificate area in the resume form, then launches the coroutine body built by
 * ResumeCoroutine10 on the given scope.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 证书区域选择回调：写入简历表单并启动协程。
 */
internal class CertificateAreaPickedHandler(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val pageState: o3,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {
        println("Picker TYPE_CERTIFICATE_AREA ===> $value")
        // Only value is written and the picker index is ignored. The rest of the state is kept by
        // copy.
        viewModel.state.value = viewModel.state.value.copy(
            resumeForm = viewModel.state.value.resumeForm.copy(
                certificateArea = value,
            ),
        )
        scope.launch(block = ResumeCoroutine10(pageState))
    }
}
