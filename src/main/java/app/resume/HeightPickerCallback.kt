/*
 * Stores a confirmed picker choice as the resume form's height, then launches a coroutine in the
 * given scope that calls c() on pageState.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HeightPickerCallback(
    private val state: ResumeViewModel,
    private val scope: CoroutineScope,
    private val pageState: k0.o3,
) : (Int, String) -> Unit {
    /**
     * type is not read; content is stored as given, with no parsing.
     */
    override fun invoke(type: Int, content: String) {
        //确定选择
        println("Picker TYPE_HEIGHT ===> $content")
        state.state.value = state.state.value.run {
            copy(
                resumeForm = resumeForm.copy(
                    height = content
                )
            )
        }
        scope.launch {
            pageState.c()
        }

    }
}
