/*
 * Stores a picked weight in the resume form as the picker's string, then launches pageState.c() in
 * the given scope.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 体重选择回调：写入简历表单并启动协程。
 */
internal class WeightPickedHandler(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val pageState: o3,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {
        println("Picker TYPE_WEIGHT ===> $value")
        // The index is ignored. Only the weight field changes, and the rest of the state is
        // copied.
        viewModel.state.value = viewModel.state.value.copy(
            resumeForm = viewModel.state.value.resumeForm.copy(
                weight = value,
            ),
        )
        scope.launch { pageState.c() }
    }
}
