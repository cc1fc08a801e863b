/*
 * A no-argument callback that, on each call, launches the ResumeCoroutine7 body for pageState in
 * the given scope.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResumeLaunchAction(
    private val pageState: o3,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = ResumeCoroutine7(pageState))
    }
}
