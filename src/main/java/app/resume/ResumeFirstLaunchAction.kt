/*
 * Action that, when invoked, launches a coroutine in the given scope to call c() on the stored
 * state. It returns without waiting.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResumeFirstLaunchAction(
    private val resumeBottomSheetLoadState: o3,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            resumeBottomSheetLoadState.c()
        }
    }
}
