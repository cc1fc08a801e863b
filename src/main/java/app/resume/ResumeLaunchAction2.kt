/*
 * Each invocation launches `ResumeRefreshCoroutine2` on the held scope with the stored state.
 * `invoke` returns without waiting for it.
 */
package app.resume

import jf.CoroutineScope
import jf.launch
import k0.o3

class ResumeLaunchAction2(
    private val state: o3,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            ResumeRefreshCoroutine2(state)
        }
    }
}
