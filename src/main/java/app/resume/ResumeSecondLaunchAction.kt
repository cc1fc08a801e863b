/*
 * Action that, when invoked, launches a coroutine in the given scope to call l() on the stored
 * state. It returns before that call completes.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResumeSecondLaunchAction(
    private val resumeRailBottomSheetContentAlignment: o3,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            resumeRailBottomSheetContentAlignment.l()
        }
    }
}
