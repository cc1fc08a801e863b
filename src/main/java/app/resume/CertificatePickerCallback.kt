/*
 * Stores a confirmed picker choice as the resume form's certificatePost, then launches
 * ResumeCoroutine6 in the given scope to call c() on pageState after the update.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CertificatePickerCallback(
    private val state: ResumeViewModel,
    private val scope: CoroutineScope,
    private val pageState: k0.o3,
) : (Int, String) -> Unit {
    /**
     * The type argument is not read; only content is used.
     */
    override fun invoke(type: Int, content: String) {
        //确定选择
        println("Picker TYPE_CERTIFICATE_POST ===> $content")

        state.state.value = state.state.value.run {
            copy(
                resumeForm = resumeForm.copy(
                    certificatePost = content
                )
            )
        }

        scope.launch(block = ResumeCoroutine6(pageState))
    }
}
