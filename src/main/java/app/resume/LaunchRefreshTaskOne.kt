/*
 * Callable object: each `invoke` starts ResumeRefreshCoroutine with the stored o3 state in the
 * given scope and returns without waiting for it.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRefreshTaskOne(
    state: o3,
    scope: CoroutineScope,
) : () -> Unit {
    private val state = state
    private val scope = scope
    override fun invoke() {
        scope.launch { ResumeRefreshCoroutine(state) }
    }
}
