/*
 * Callable object that starts LaunchedRefreshCoroutineTwo with the stored o3 state in the given
 * scope; the caller never waits for it to finish.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRefreshTaskTwo(
    state: o3,
    scope: CoroutineScope,
) : () -> Unit {
    private val state = state
    private val scope = scope
    override fun invoke() {
        scope.launch { LaunchedRefreshCoroutineTwo(state) }
    }
}
