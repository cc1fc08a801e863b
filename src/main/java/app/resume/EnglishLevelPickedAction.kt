/*
 * Handles a pick from the English level picker: it logs the chosen text, writes it into the resume
 * form state, then launches a coroutine that calls c on o3.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EnglishLevelPickedAction(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val state: o3,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, content: String) {
        println("Picker TYPE_ENGLISH_LEVEL ===> $content")
        val current = viewModel.state.value
        // Replaces the whole state value with a copy, changing only englishLevel.
        viewModel.state.value =
            current.copy(resumeForm = current.resumeForm.copy(englishLevel = content))
        // The launch returns at once, so c runs after invoke has finished; index is never read.
        scope.launch { state.c() }
    }
}
