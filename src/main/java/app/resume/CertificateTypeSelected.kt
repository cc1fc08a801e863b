/*
 * Receives a picker selection, stores its text as resumeForm.certLevel in the view model state,
 * then launches ResumeEffect12 with rh on scrop; the index argument is not used.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CertificateTypeSelected(
    private val state: ResumeViewModel,
    private val scrop: CoroutineScope,
    private val rh: o3
) : (Int, String) -> Unit {
    override fun invoke(index: Int, content: String) {
        println("Picker TYPE_CERTIFICATE_OTHER ===> $content")

        state.viewState.value = state.getState().copy(
            resumeForm = state.getState().resumeForm.copy(
                certLevel = content
            )
        )

        // The coroutine is launched only after the new certLevel has been written into the state.
        scrop.launch {
            ResumeEffect12(rh)
        }
    }
}
